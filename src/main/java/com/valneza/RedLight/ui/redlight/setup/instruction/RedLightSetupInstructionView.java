/*
 * Lists the calls the presenter makes on its page: setters for the step, text and image, switches
 * for which widgets are visible, and three navigation requests that the fragment passes on to its
 * host.
 */
package com.valneza.RedLight.ui.redlight.setup.instruction;

import com.valneza.RedLight.ui.BaseMvp;

public interface RedLightSetupInstructionView extends BaseMvp.View {

    void setStepText(int num);

    void setStepTextReset();

    void setInstructionText(int step);

    void setImage(int step);

    void showInstructionWarning(boolean show);

    void showNextButton(boolean show);

    void showStartButton(boolean show);

    void showResetButton(boolean show);

    void showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode mode);

    void startBlinkUpConnectScreen(String ssid, String pwd);

    void startBlinkupResetScreen();
}
