/*
 * Fills the tracker, dataManager and analyticsManager fields of a VideoFragment from three
 * providers. create wraps the providers in a new injector. injectMembers takes one value from each
 * provider per call and writes it straight into the fragment's fields, so those fields cannot be
 * private. The two static helpers each set a single field from a given provider.
 */
package com.valneza.RedLight.ui.video;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public VideoFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These checks only run when the JVM has assertions enabled. Otherwise a null provider is kept
    // and fails later, at its first get call.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new VideoFragment_MembersInjector(
        trackerProvider, dataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectDataManager(
      VideoFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      VideoFragment instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
