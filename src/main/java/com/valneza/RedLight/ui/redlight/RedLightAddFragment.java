/*
 * Fills the red light tab when no light is paired: it titles the action bar without an up arrow,
 * and its single button opens RedLightSetupActivity.
 */
package com.valneza.RedLight.ui.redlight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneza.RedLight.R;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.redlight.setup.RedLightSetupActivity;

/**
 * Shown on the red light tab while no light is paired; its button starts the light setup.
 */
public class RedLightAddFragment extends BaseFragment {

    public static RedLightAddFragment newInstance() {
        return new RedLightAddFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.redlight_title).toUpperCase());
            // This screen is a tab's root, so there is nothing for an up arrow to return to.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Uses start() rather than startForReset, so the setup opens on its normal first screen;
        // this fragment remains in the tab underneath the setup activity.
        view.findViewById(R.id.redlight_add_add).setOnClickListener(v -> RedLightSetupActivity.start(getActivity()));
        return view;
    }

    @Override
    protected int layout() {
        return R.layout.fragment_redlight_add;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    @Override
    protected String getAnalyticsName() {
        return "AddRedLight";
    }
}
