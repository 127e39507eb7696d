/*
 * Decides what one setup page shows and where its buttons lead, based on the mode it is given.
 * onCreate picks one of three layouts, and each one sets the text or visibility of every widget
 * through the view. The click handlers then either ask for the next page or start the connect or
 * reset screen. Each method does nothing while view is null.
 */
package com.valneza.RedLight.ui.redlight.setup.instruction;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BasePresenter;

public class RedLightSetupInstructionPresenter extends BasePresenter<RedLightSetupInstructionView> {

    private RedLightSetupInstructionFragment.InstructionMode mode;
    private DataManager dataManager;

    protected RedLightSetupInstructionPresenter(@NonNull RedLightSetupInstructionView view, RedLightSetupInstructionFragment.InstructionMode mode, DataManager dataManager) {
        super(view);
        this.mode = mode;
        this.dataManager = dataManager;
    }

    protected void onCreate() {
        if (view != null) {
            // A null mode makes this switch throw; STEP2 and STEP3 share one layout that differs
            // only in the number shown.
            switch (mode) {
                case STEP2:
                case STEP3:
                    setStepMode();
                    break;
                case START:
                    setStartMode();
                    break;
                case RESET:
                    setResetMode();
                    break;
            }
        }
    }

    private void setStepMode() {
        if (view != null) {
            view.showInstructionWarning(false);
            view.setStepText(mode.num());
            view.setInstructionText(mode.num());
            view.setImage(mode.num());
            view.showNextButton(true);
            view.showStartButton(false);
            view.showResetButton(false);
        }
    }

    private void setStartMode() {
        if (view != null) {
            view.showInstructionWarning(true);
            // START.num() equals mode.num() here, because only START reaches this method.
            view.setStepText(RedLightSetupInstructionFragment.InstructionMode.START.num());
            view.setInstructionText(mode.num());
            view.setImage(mode.num());
            view.showNextButton(false);
            view.showStartButton(true);
            view.showResetButton(false);
        }
    }

    private void setResetMode() {
        if (view != null) {
            view.setStepTextReset();
            view.showInstructionWarning(true);
            // Instruction text uses 4 + 1 = 5, so this is the only page whose text suffix differs
            // from its image suffix, which stays 4.
            view.setInstructionText(RedLightSetupInstructionFragment.InstructionMode.RESET.num() + 1);
            view.setImage(mode.num());
            view.showNextButton(false);
            view.showStartButton(false);
            view.showResetButton(true);
        }
    }

    protected void onNextClicked() {
        if (view != null) {
            // Only STEP2 and STEP3 move forward; START and RESET do nothing here, and their
            // layouts hide the next button.
            switch (mode) {
                case STEP2:
                    view.showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode.STEP3);
                    break;
                case STEP3:
                    view.showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode.START);
                    break;
            }
        }
    }

    protected void onStartClicked() {
        if (view != null) {
            // The stored pair is read as ssid first and password second; a null pair would throw
            // on this line.
            Pair<String, String> wifiDetails = dataManager.getStoredUserWifiDetails();
            view.startBlinkUpConnectScreen(wifiDetails.first, wifiDetails.second);
        }
    }

    protected void onResetDeviceClicked() {
        if (view != null) {
            view.startBlinkupResetScreen();
        }
    }
}
