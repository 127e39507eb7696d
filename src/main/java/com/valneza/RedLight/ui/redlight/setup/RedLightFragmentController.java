/*
 * Callbacks a host activity implements so setup fragments can switch screens, store Wi-Fi details
 * and ask whether help should be offered; the connection fragment looks for it in onAttach.
 */
package com.valneza.RedLight.ui.redlight.setup;

import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;

public interface RedLightFragmentController {
    void startBlinkUpConnectScreen();

    void startBlinkupResetScreen();

    void showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode mode);

    void storeWifiDetails(String ssid, String pass);

    void showRedLightInitialFragment();

    void showRedLightTryAgainFragment();

    boolean isHelpNeeded();
}
