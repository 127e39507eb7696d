/*
 * Turns the device screen's two add buttons into navigation: each handler only tells the view to
 * open the matching setup screen and keeps no state of its own.
 */
package com.valneza.RedLight.ui.device;

import android.support.annotation.NonNull;

import com.valneza.RedLight.ui.BasePresenter;

public class DevicePresenter extends BasePresenter<DeviceView> {

    protected DevicePresenter(@NonNull DeviceView view) {
        super(view);
    }

    protected void onAddLightClicked() { view.startRedLightSetupScreen(); }

    protected void onAddGlassClicked() { view.startGlassSetupScreen(); }
}
