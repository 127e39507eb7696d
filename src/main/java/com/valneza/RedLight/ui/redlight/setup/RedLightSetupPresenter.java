/*
 * Presenter for the setup screen whose only logic picks the first setup fragment: the reset-mode
 * instruction screen when a reset is requested, otherwise the initial screen.
 */
package com.valneza.RedLight.ui.redlight.setup;

import android.support.annotation.NonNull;

import com.valneza.RedLight.ui.BasePresenter;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;

public class RedLightSetupPresenter extends BasePresenter<RedLightSetupView> {

    protected RedLightSetupPresenter(@NonNull final RedLightSetupView view) {
        super(view);
    }

    /**
     * When the controller is null nothing is shown at all.
     */
    protected void onCreate(RedLightFragmentController redLightListener, boolean reset) {
        if (redLightListener != null) {
            if (reset) {
                redLightListener.showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode.RESET);
            } else {
                redLightListener.showRedLightInitialFragment();
            }
        }
    }
}
