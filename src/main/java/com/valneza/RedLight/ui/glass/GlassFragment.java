/*
 * Shows the screen for managing connected glasses and hands its button clicks to a GlassPresenter
 * built from the injected GlassManager. Test and remove clicks first ask for confirmation in a
 * dialog and reach the presenter only on OK; delay and add go straight to it. The presenter calls
 * back into startConnectionScreen or startDelayScreen, which open the connection activity or swap
 * in a delay fragment.
 */
package com.valneza.RedLight.ui.glass;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.delay.DelayFragment;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class GlassFragment extends BaseFragment implements GlassView {

    @Inject
    GlassManager glassManager;

    private GlassPresenter presenter;

    public static GlassFragment newInstance() {
        return new GlassFragment();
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

        getComponent().inject(this);
        // Injection must come first because the presenter takes glassManager in its constructor.
        // Until onCreateView has run, presenter() returns null.
        presenter = new GlassPresenter(this, glassManager);

        return view;
    }

    @Override
    protected int layout() {
        return R.layout.fragment_glass;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @OnClick(R.id.glass_test)
    public void testClicked() {
        // Cancel has a null listener and only dismisses, so the glasses flash only after OK.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.glass_test_text))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.onTestClicked())
                .show();
    }

    @OnClick(R.id.glass_delay)
    public void delayClicked() {
        presenter.onDelayClicked();
    }

    @OnClick(R.id.glass_remove)
    public void removeClicked() {
        // The same confirmation guards removal, which calls the manager's disconnect-all method
        // through the presenter.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.glass_remove_text))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.onRemoveClicked())
                .show();
    }

    @OnClick(R.id.glass_add)
    public void addClicked() {
        presenter.onAddClicked();
    }

    @Override
    public void startConnectionScreen() {
        Timber.d("### start connection screen");
        GlassConnectionActivity.start(getActivity(), true);
    }

    @Override
    public void startDelayScreen() {
        Timber.d("### start delay screen");
        // Uses the activity's framework FragmentManager, so the swap targets fragment_holder in
        // the hosting activity's layout.
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_holder, DelayFragment.newInstance(DelayFragment.DelayMode.GLASS));
        // Adding the transaction to the back stack lets Back return from the delay screen to this
        // one.
        transaction.addToBackStack(null);
        // The commit goes ahead even after the activity has saved its state, but then the swap can
        // be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected String getAnalyticsName() {
        return "Glass";
    }

}
