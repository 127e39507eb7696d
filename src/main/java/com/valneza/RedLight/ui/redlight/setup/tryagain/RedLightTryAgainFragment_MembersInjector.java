/*
 * Fills the injected fields of a `RedLightTryAgainFragment`, namely `tracker` and
 * `analyticsManager`, from two Dagger providers. The providers are checked and stored at
 * construction, and then `get()` is called on each one at every injection.
 */
package com.valneza.RedLight.ui.redlight.setup.tryagain;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightTryAgainFragment_MembersInjector
    implements MembersInjector<RedLightTryAgainFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RedLightTryAgainFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Asserts only run when assertions are enabled, so a null provider may instead surface later
    // as an exception in `injectMembers`.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RedLightTryAgainFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RedLightTryAgainFragment_MembersInjector(
        trackerProvider, analyticsManagerProvider);
  }

  /**
   * Sets both fields; each call asks the providers again, so whether the instances are shared
   * depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(RedLightTryAgainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Sets only `analyticsManager`, for callers that inject that field on its own.
   */
  public static void injectAnalyticsManager(
      RedLightTryAgainFragment instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
