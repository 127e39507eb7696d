package com.valneza.RedLight;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightApp_MembersInjector implements MembersInjector<RedLightApp> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FlurryAnalytics> flurryAnalyticsProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RedLightApp_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FlurryAnalytics> flurryAnalyticsProvider,
      Provider<DataManager> dataManagerProvider) {
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert flurryAnalyticsProvider != null;
    this.flurryAnalyticsProvider = flurryAnalyticsProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RedLightApp> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FlurryAnalytics> flurryAnalyticsProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RedLightApp_MembersInjector(
        analyticsManagerProvider, flurryAnalyticsProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(RedLightApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.flurryAnalytics = flurryAnalyticsProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      RedLightApp instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectFlurryAnalytics(
      RedLightApp instance, Provider<FlurryAnalytics> flurryAnalyticsProvider) {
    instance.flurryAnalytics = flurryAnalyticsProvider.get();
  }

  public static void injectDataManager(
      RedLightApp instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
