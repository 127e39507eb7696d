/*
 * Rendering and navigation calls used by GlassSetupPresenter: the step counter, the text and image
 * for a step, which button shows, opening the connection screen, and finishing.
 */
package com.valneza.RedLight.ui.glass.setup;

import com.valneza.RedLight.ui.BaseMvp;

public interface GlassSetupView extends BaseMvp.View {

  void setSetupStep(int step, int maxSteps);

  void setSetupText(int step);

  void setSetupImage(int step);

  void showNextButton(boolean value);

  void showStartConnectionButton(boolean value);

  void startGlassConnectionScreen(boolean isFromMainActivity);

  void finishActivity();
}
