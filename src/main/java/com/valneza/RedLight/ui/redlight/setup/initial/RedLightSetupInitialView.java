/*
 * Callback through which the presenter prefills the SSID and password fields.
 */
package com.valneza.RedLight.ui.redlight.setup.initial;

import com.valneza.RedLight.ui.BaseMvp;

public interface RedLightSetupInitialView extends BaseMvp.View {

    void showWifiDetails(String ssid, String pwd);
}
