/*
 * Contract through which the try-again presenter asks its screen to open the instructions in reset
 * or start mode.
 */
package com.valneza.RedLight.ui.redlight.setup.tryagain;

import com.valneza.RedLight.ui.BaseMvp;

public interface RedLightTryAgainView extends BaseMvp.View {
  void showRedLightInstructionFragmentForReset();

  void showRedLightInstructionFragment();
}
