/*
 * Navigation callbacks the device presenter calls on its view to open either setup screen.
 */
package com.valneza.RedLight.ui.device;

import com.valneza.RedLight.ui.BaseMvp;

public interface DeviceView extends BaseMvp.View {

    void startRedLightSetupScreen();

    void startGlassSetupScreen();

}
