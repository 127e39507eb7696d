/*
 * Operations the connection presenter drives on its screen: showing success, retrying or offering
 * help, and moving to the main menu or the try-again screen.
 */
package com.valneza.RedLight.ui.redlight.setup.connection;

import com.valneza.RedLight.ui.BaseMvp;

public interface RedLightConnectionView extends BaseMvp.View {

    void startMainMenuScreen();

    void redLightConnected();

    void showHelpDialog();

    void redLightRetry();

    void showRedLightTryAgainFragment();
}
