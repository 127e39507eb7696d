/*
 * Final registration step: its done button opens the device screen and closes the registration
 * activity.
 */
package com.valneza.RedLight.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneza.RedLight.R;
import com.valneza.RedLight.ui.device.DeviceActivity;

/**
 * Last registration step: ends the flow in the device screen.
 */
public class RegisterFragmentNotification extends RegisterBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getComponent().inject(this);
        // The activity is finished after DeviceActivity starts, so back from the device screen
        // does not return to registration.
        view.findViewById(R.id.register_notification_done).setOnClickListener(v -> {
            DeviceActivity.start(getActivity());
            getActivity().finish();
        });
        return view;
    }

    @Override
    protected int layout() { return R.layout.fragment_register_notification; }
}
