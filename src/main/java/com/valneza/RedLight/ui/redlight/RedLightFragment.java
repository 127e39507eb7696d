/*
 * Shows the red light settings screen and passes its input to a RedLightPresenter, which decides
 * what to show back through the RedLightView methods. onCreateView sets the action bar title,
 * injects dependencies, builds the presenter and hooks up the warning switch. Resume and stop are
 * forwarded so the presenter can refresh the switch or send the config. Clicks open confirmation
 * dialogs or navigation, and confirmed dialogs call back into the presenter.
 */
package com.valneza.RedLight.ui.redlight;

import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.delay.DelayFragment;
import com.valneza.RedLight.ui.redlight.setup.RedLightSetupActivity;

import javax.inject.Inject;

public class RedLightFragment extends BaseFragment implements RedLightView {

    /**
     * Created in onCreateView, so every handler below assumes the view was already built.
     */
    private RedLightPresenter presenter;
    @BindView(R.id.GameTimeWarning) SwitchCompat gameTimeWarning;
    @Inject public DataManager dataManager;

    public static RedLightFragment newInstance() {
        return new RedLightFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // gameTimeWarning is dereferenced a few lines down, so it must already be bound when this
        // call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Assumes the host is a BaseActivity, and the cast fails for any other activity.
        ActionBar actionBar = ((BaseActivity)getActivity()).getSupportActionBar();
        if (actionBar !=null ){
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.redlight_title).toUpperCase());
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // Injection has to come before the presenter, which receives the injected dataManager.
        getComponent().inject(this);
        presenter = new RedLightPresenter(this, dataManager);
        // Each toggle stores the value and sends the config, including a change made by
        // setGameTimeWarning from the presenter.
        gameTimeWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onWarningChanged(isChecked);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter shows the add screen when no device is stored, and otherwise syncs the
        // switch.
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping sends the current config when a device id is stored.
        presenter.onStop();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_redlight;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @OnClick(R.id.redlight_delay)
    public void delayClicked(){
        presenter.onDelayClicked();
    }

    @OnClick(R.id.redlight_test)
    public void testClicked() {
        presenter.onTestClicked();
    }

    @OnClick(R.id.redlight_remove)
    public void removeClicked() {
        presenter.onRemoveClicked();
    }

    @Override
    public void showTestDialog() {
        // Cancel only closes the dialog, while OK makes the presenter send a test request.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.redlight_test_dialog))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.testRedLight();
                    }
                }).show();
    }

    @Override
    public void showRemoveDialog() {
        // OK clears the stored device and opens setup for a reset.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.redlight_remove_dialog))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.removeRedLight();
                    }
                }).show();
    }

    @Override
    public void showInstructionFragmentForReset() {
        RedLightSetupActivity.startForReset(getActivity());
    }

    @Override
    public void showRedLightAddFragment() {
        // Swaps this fragment out without a back stack entry. commitAllowingStateLoss lets the
        // swap run even after state is saved, at the cost of losing it on restore.
        getFragmentManager().beginTransaction().replace(R.id.fragment_holder, RedLightAddFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public void startDelayScreen() {
        // Uses the activity's fragment manager and adds to the back stack, so Back returns to this
        // screen.
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_holder, DelayFragment.newInstance(DelayFragment.DelayMode.LIGHT));
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setGameTimeWarning(boolean checked) {
        gameTimeWarning.setChecked(checked);
    }

    @Override
    protected String getAnalyticsName() {
        return "RedLight";
    }
}
