/*
 * Screen shown while a device finishes joining after BlinkUp. Once the view exists, it polls the
 * BlinkUp controller for a token for up to 30 seconds. The callback stores the reported agent URL
 * and hands the token and plan to the presenter for registration. The presenter answers through
 * the view methods, which swap the animation for a tick or route to the host's try-again screen
 * and optionally a help dialog. The host must implement RedLightFragmentController, or navigation
 * calls are skipped; polling is cancelled on cancel and on destroy.
 */
package com.valneza.RedLight.ui.redlight.setup.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.redlight.setup.RedLightFragmentController;
import com.drarevel.blinkup.BlinkupController;
import com.drarevel.blinkup.TokenStatusCallback;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

public class RedLightConnectionFragment extends BaseFragment implements RedLightConnectionView {

    /**
     * Poll timeout in milliseconds: 1000 * 30 = 30000, passed to getTokenStatus.
     */
    private final static int STATUS_TIMEOUT = 1000 * 30;//30 secs
    private RedLightConnectionPresenter presenter;
    private BlinkupController blinkupController;
    private RedLightFragmentController redLightFragmentController;
    /**
     * Receives the polling result: success extracts the fields and starts registration, error
     * shows a snackbar, and timeout takes the retry path.
     */
    private TokenStatusCallback callback = new TokenStatusCallback() {
        @Override
        public void onSuccess(JSONObject tokenInfo) {
            try {
                // getString throws JSONException when a key is missing, which lands in the catch
                // below; each value that is present is trimmed of surrounding whitespace.
                String token = tokenInfo.getString("impee_id");
                if (token != null) {
                    token = token.trim();
                }
                String plan = tokenInfo.getString("plan_id");
                if (plan != null) {
                    plan = plan.trim();
                }
                String agent = tokenInfo.getString("agent_url");
                if (agent != null) {
                    agent = agent.trim();
                }
                Timber.d("### Blinkup token ok: %s", token);
                // The agent URL is stored before registration starts, so it is kept even if
                // registration then fails.
                presenter.storeRedLightVersion(agent);
                presenter.registerRedLight(token,plan);
            } catch (JSONException e) {
                // Both parse failures go through onError, which ignores the message and shows the
                // generic registration error.
                onError(e.getMessage());
            } catch (ParseException e) {
                onError(e.getMessage());
            }
        }

        @Override
        public void onError(String message) {
            showError(getString(R.string.redlight_registration_error));
        }

        @Override
        public void onTimeout() {
            Timber.d("Timeout in red light connection");
            redlightTimeout();
        }
    };
    @BindView(R.id.redlight_connection_content)
    View content;
    @BindView(R.id.redlight_connection_connecting)
    TextView connecting;
    @BindView(R.id.redlight_connection_success)
    TextView connectionSuccess;
    @BindView(R.id.redlight_connection_animation)
    GifImageView connectingAnimation;
    @BindView(R.id.redlight_connection_tick)
    ImageView connectedTick;
    @BindView(R.id.redlight_connection_cancel)
    Button cancelBtn;
    @Inject
    DataManager dataManager;
    @Inject
    AnalyticsManager analyticsManager;

    public static RedLightConnectionFragment newInstance() {
        RedLightConnectionFragment fragment = new RedLightConnectionFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads capture the host as controller, so whichever one the platform
        // calls sets it; a host that doesn't implement the interface leaves the field null.
        if (activity instanceof RedLightFragmentController) {
            this.redLightFragmentController = (RedLightFragmentController) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RedLightFragmentController) {
            this.redLightFragmentController = (RedLightFragmentController) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before the presenter is built, because the presenter's constructor
        // uses analyticsManager at once.
        getComponent().inject(this);
        presenter = new RedLightConnectionPresenter(this, dataManager, analyticsManager);

        // Casts the host to BaseActivity and hides the home and up buttons from its action bar for
        // this screen.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // The success text and tick start hidden and are revealed only by redLightConnected.
        connectionSuccess.setVisibility(View.INVISIBLE);
        connectedTick.setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Polling starts only after the view exists, so callbacks that update views find them in
        // place.
        blinkupController = BlinkupController.getInstance();
        blinkupController.getTokenStatus(callback, STATUS_TIMEOUT);
    }

    @Override
    protected int layout() {
        return R.layout.fragment_redlight_connection;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    private void stopConnectionAnimation() {
        if (connectingAnimation != null) {
            // Stops the GIF and seeks to its frame count; nothing happens when the view is unbound
            // or has no drawable.
            GifDrawable gif = (GifDrawable) connectingAnimation.getDrawable();
            if (gif != null) {
                gif.stop();
                gif.seekToFrame(gif.getNumberOfFrames());
            }
        }
    }

    @Override
    public void showHelpDialog() {
        // Three choices: FAQs opens the FAQ URL with ACTION_VIEW, Back just closes, and Call opens
        // the dialer with the help number.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.more_help_summary))
                .setNegativeButton(R.string.more_faqs_title, (dialog, which) -> showFaqs())
                .setNeutralButton(R.string.back, null)
                .setPositiveButton(R.string.more_call_title, (dialog, which) -> callForHelp())
                .show();
    }

    @Override
    public void startMainMenuScreen() {
        MainMenuActivity.start(getActivity());
    }

    @Override
    public void redLightConnected() {
        stopConnectionAnimation();
        connecting.setText(getString(R.string.redlight_connection_connected));
        connectionSuccess.setVisibility(View.VISIBLE);
        connectedTick.setVisibility(View.VISIBLE);
        // The cancel button now reads as finish, and the presenter's connected flag makes a tap on
        // it open the main menu instead of retrying.
        cancelBtn.setText(getString(R.string.redlight_connection_finish));
        presenter.onRedLightConnection();
    }

    private void showFaqs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.url_faqs)));
        startActivity(intent);
    }

    private void callForHelp() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(getString(R.string.tel_help)));
        startActivity(intent);
    }

    @Override
    public void redLightRetry() {
        // The try-again screen is always requested first, and the help dialog appears on top only
        // when a controller exists and reports that help is needed.
        showRedLightTryAgainFragment();
        boolean help = false;
        if (redLightFragmentController != null) {
            help = redLightFragmentController.isHelpNeeded();
        }
        if (help) {
            showHelpDialog();
        }
    }

    private void redlightTimeout() {
        // A timeout freezes the animation, then takes the same retry path as a cancel before
        // connecting.
        stopConnectionAnimation();
        redLightRetry();
    }

    @OnClick(R.id.redlight_connection_cancel)
    public void cancelClicked() {
        // Polling is stopped before the presenter picks where to go, so no token result starts
        // registration after the user has left.
        if (blinkupController != null) {
            blinkupController.cancelTokenStatusPolling();
        }
        presenter.onCancelClicked();
    }

    @Override
    public void onDestroy() {
        // blinkupController stays null if the view was never created, so the cancel is skipped
        // then.
        if (blinkupController != null) {
            blinkupController.cancelTokenStatusPolling();
        }
        super.onDestroy();
    }

    private void showError(String error) {
        // content is null once views are unbound, and then the error is dropped.
        if (content != null) {
            Snackbar.make(content, error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showRedLightTryAgainFragment() {
        if (redLightFragmentController != null) {
            redLightFragmentController.showRedLightTryAgainFragment();
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "ConnectRedLight";
    }
}
