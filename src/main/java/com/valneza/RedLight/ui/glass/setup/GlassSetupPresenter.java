package com.valneza.RedLight.ui.glass.setup;

import android.support.annotation.NonNull;

import com.valneza.RedLight.ui.BasePresenter;

/**
 * Tracks the current setup step, from 1 to maxSteps (5). onCreate sets only the counter and
 * buttons, not the step 1 text or image.
 */
public class GlassSetupPresenter extends BasePresenter<GlassSetupView> {

  private int step = 1;
  private int maxSteps = 5;
  private final boolean isFromMainActivity;
  private final boolean isFromConnectionScreen;

  protected GlassSetupPresenter(@NonNull GlassSetupView view, boolean isFromMainActivity, boolean isFromConnectionScreen) {
    super(view);
    this.isFromMainActivity = isFromMainActivity;
    this.isFromConnectionScreen = isFromConnectionScreen;
  }

  public void onCreate() {
    view.setSetupStep(step, maxSteps);
    view.showNextButton(true);
    view.showStartConnectionButton(false);
  }

  public void onNextClicked() {
    // On step 5, a click moves step to 6, which leaves the steps. Either the connection screen
    // opens, with step back at 5, or, when entered from it, this screen finishes.
    step++;
    if (step > maxSteps) {
      // Go to connection page
      if (!isFromConnectionScreen) {
        view.startGlassConnectionScreen(isFromMainActivity);
        // Back from the connection screen finds the last step again.
        step = maxSteps;
      } else {
        view.finishActivity();
      }
    } else {
      showStep(step);
    }
  }

  public void onBackClicked() {
    // Going back from step 1 gives 0, which finishes the screen.
    step--;
    if (step < 1) {
      view.finishActivity();
    } else {
      showStep(step);
    }
  }

  private void showStep(int step) {
    if (view != null) {
      view.setSetupStep(step, maxSteps);
      view.setSetupText(step);
      view.setSetupImage(step);

      // Only the last step shows the start-connection button instead of the next button.
      if (step == maxSteps) {
        view.showStartConnectionButton(true);
        view.showNextButton(false);
      } else {
        view.showStartConnectionButton(false);
        view.showNextButton(true);
      }

    }
  }
}
