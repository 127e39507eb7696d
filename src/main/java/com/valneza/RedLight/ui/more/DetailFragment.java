/*
 * Shows and edits the stored user name and email, along with the app version. onCreateView fills
 * the fields from DataManager, sets the action bar for this screen, and watches the email field to
 * flag invalid text as it is typed. onStop saves both values only when the email matches the
 * platform email pattern, and onDestroyView restores the action bar for the More tab. Taps on the
 * version text are counted in a static field that onCreateView resets, and the seventh tap
 * subscribes to debug messages.
 */
package com.valneza.RedLight.ui.more;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.util.Pair;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.util.DataUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class DetailFragment extends BaseFragment {

    @Inject
    DataManager dataManager;

    @BindView(R.id.details_name)
    EditText nameEditText;

    @BindView(R.id.details_email)
    EditText emailEditText;

    @BindView(R.id.details_name_layout)
    TextInputLayout nameTextLayout;

    @BindView(R.id.details_email_layout)
    TextInputLayout emailTextLayout;

    @BindView(R.id.version)
    TextView versionText;

    /**
     * Shared by the live check in onCreateView and the save check in onStop, so both accept the
     * same emails.
     */
    private Pattern pattern = Patterns.EMAIL_ADDRESS;

    private ActionBar actionBar;
    /**
     * Static, so the count belongs to the class rather than to an instance; onCreateView zeroes it
     * each time the view is made.
     */
    private static int versionClickCount;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        versionClickCount = 0;

        ((RedLightApp) getActivity().getApplication()).component().inject(this);

        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.more_my_details).toUpperCase());
        }

        Pair<String, String> usernameEmail = dataManager.getStoredUserUsernameEmail();

        // Hint animation is off while the stored text is put in, so the labels start raised
        // instead of animating up as the screen opens; it is turned back on for the user's own
        // edits.
        nameTextLayout.setHintAnimationEnabled(false);
        emailTextLayout.setHintAnimationEnabled(false);
        nameEditText.setText(usernameEmail.first);
        emailEditText.setText(usernameEmail.second);
        nameTextLayout.setHintAnimationEnabled(true);
        emailTextLayout.setHintAnimationEnabled(true);

        try {
            // A missing package only prints the stack trace, and the version text keeps whatever
            // the layout gives it.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText("Version: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // textChanges emits the current text on subscribe, and skip(1) drops that first value, so
        // the stored email is only checked once the user edits it.
        RxTextView.textChanges(emailEditText).skip(1).subscribe(charSequence -> {
            String email = charSequence.toString();
            if (!pattern.matcher(email).matches()) {
                emailEditText.setError(getString(R.string.register_email_error));
            }
        });

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();

        String name = nameEditText.getText().toString();
        String email = emailEditText.getText().toString();

        // The name is stored without any check, and an empty name is accepted. Only a matching
        // email stores both values, and the saved user is then registered. Otherwise nothing is
        // stored and the snackbar is shown.
        if (pattern.matcher(email).matches()) {
            dataManager.storeUserPrefDetails(name, email);
        }
        else {
            // The snackbar is anchored to getView(), which still exists during onStop.
            Snackbar.make(getView(), R.string.details_error, Snackbar.LENGTH_LONG).show();
        }

        // The soft keyboard is closed whether or not the values were stored.
        DataUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Undoes the up arrow and title set in onCreateView, before super tears the view down.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(getString(R.string.tab_more).toUpperCase());
        }
        super.onDestroyView();
    }

    @Override
    protected String getAnalyticsName() {
        return null;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    @Override
    protected int layout() {
        return R.layout.fragment_detail;
    }


    /**
     * Subscribes to debug messages after seven taps on the version text
     */
    @OnClick(R.id.version)
    public void versionOnClick(View view) {
        // Example: taps one to six only count; the seventh calls subscribeToDebug and shows the
        // toast; an eighth makes the count 8, so the subscription is not repeated until
        // onCreateView resets the count. Because the listener is debounced, very quick taps may
        // not all reach here.
        versionClickCount++;
        if (versionClickCount == 7) {
            dataManager.subscribeToDebug();
            Toast.makeText(getActivity(), "Subscribing to Android.Debug", Toast.LENGTH_LONG).show();
        }
    }
}
