/*
 * Shows the add-glass screen. It sets the action-bar title, injects the DataManager, dims the buy
 * button while the current time is before a fixed release timestamp, and routes the two buttons.
 * The add button opens the connection screen or the setup screen, depending on whether glasses
 * have already been synced. The buy button opens an informational dialog. No presenter is
 * supplied.
 */
package com.valneza.RedLight.ui.glass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;
import com.valneza.RedLight.ui.glass.setup.GlassSetupActivity;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class GlassAddFragment extends BaseFragment {

    @Inject
    DataManager dataManager;

    @BindView(R.id.glass_add_buy)
    Button buyGlassButton;

    /**
     * Milliseconds since the epoch for a fixed wall-clock time in the device's default time zone,
     * compared with System.currentTimeMillis in onCreateView.
     */
    private long glassReleaseDate = new DateTime(2017, 10, 1, 0, 1).getMillis();
    private boolean beforeRelease;

    public static GlassAddFragment newInstance() {
        return new GlassAddFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.glass_title).toUpperCase());
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // Injection has to happen here, before any add click reads dataManager.
        getComponent().inject(this);
        // Dim the buy button until the glass release date
        beforeRelease = System.currentTimeMillis() < glassReleaseDate;
        // Dimming changes only the alpha: the button stays clickable and still opens the buy
        // dialog.
        if (beforeRelease) {
            buyGlassButton.setAlpha(0.3f);
        }

        return view;
    }

    @Override
    protected int layout() {
        return R.layout.fragment_glass_add;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    @OnClick(R.id.glass_add_add)
    public void addClicked() {
        // If glasses have already been synced, the user goes straight to the connection screen;
        // otherwise the setup flow starts first.
        if (dataManager.hasGlassBeenSynced()) {
            GlassConnectionActivity.start(getActivity(), true);
        } else {
            GlassSetupActivity.start(getActivity(), true, false);
        }
    }

    @OnClick(R.id.glass_add_buy)
    public void buyClicked() {
        showBuyGlassDialog();
    }

    /**
     * The dialog message is the same whether or not the release time has passed. Passing a null
     * listener makes OK just dismiss the dialog.
     */
    public void showBuyGlassDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("");

        builder.setMessage(R.string.glass_buy_before_Release);
        builder.setPositiveButton(R.string.glass_dismiss_ok, null);
        builder.show();
    }

    @Override
    protected String getAnalyticsName() {
        return "AddGlass";
    }
}
