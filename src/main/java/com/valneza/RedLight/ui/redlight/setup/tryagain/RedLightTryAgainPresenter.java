/*
 * Tracks whether the user chose to reset or to try again on the try-again screen, and tells the
 * view which instruction mode to open. If neither choice was made by the time `onStop` runs, it
 * logs the connection as abandoned.
 */
package com.valneza.RedLight.ui.redlight.setup.tryagain;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.ui.BasePresenter;

public class RedLightTryAgainPresenter extends BasePresenter<RedLightTryAgainView> {

  /**
   * Starts true and only the two button handlers set it false, so it can only move from true to
   * false; every `onStop` while it is still true logs one abandonment event.
   */
  boolean cancelled = true;
  private final AnalyticsManager analyticsManager;

  protected RedLightTryAgainPresenter(@NonNull RedLightTryAgainView view,
      AnalyticsManager analyticsManager) {
    super(view);
    this.analyticsManager = analyticsManager;
  }

  protected void onResetClicked() {
    cancelled = false;
    // The view can be null here, so a click still updates the flag even when there is nothing to
    // navigate.
    if (view != null) {
      view.showRedLightInstructionFragmentForReset();
    }
  }

  protected void onTryAgainClicked() {
    cancelled = false;
    if (view != null) {
      view.showRedLightInstructionFragment();
    }
  }

  protected void onStop() {
    if (cancelled) {
      analyticsManager.trackRedLightConnectionAbandoned();
    }
  }
}
