/*
 * Fills a MoreFragment's injected fields, tracker and analyticsManager, from two providers.
 * injectMembers asks each provider for a value on every call and sets both fields, and it throws
 * on a null target. injectAnalyticsManager sets only analyticsManager, from a provider passed in
 * on each call.
 */
package com.valneza.RedLight.ui.more;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector
    implements MembersInjector<MoreFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MoreFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Active only when assertions are enabled; otherwise a null provider surfaces at the first
    // get() call.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MoreFragment_MembersInjector(trackerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance, so a null target fails on the field
   * write.
   */
  public static void injectAnalyticsManager(
      MoreFragment instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
