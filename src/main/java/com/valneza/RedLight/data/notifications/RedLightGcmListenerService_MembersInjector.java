/*
 * Fills the three @Inject fields of RedLightGcmListenerService from Dagger providers.
 * injectMembers sets all of them in one call, while each static helper sets a single field. Every
 * assignment calls the provider's get(), so whether an instance is shared or fresh depends on the
 * provider.
 */
package com.valneza.RedLight.data.notifications;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightGcmListenerService_MembersInjector implements MembersInjector<RedLightGcmListenerService> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<NotificationUtil> notificationUtilProvider;
  private final Provider<FlurryAnalytics> flurryAnalyticsProvider;

  public RedLightGcmListenerService_MembersInjector(
       Provider<AnalyticsManager> analyticsManagerProvider, 
       Provider<NotificationUtil> notificationUtilProvider, 
       Provider<FlurryAnalytics> flurryAnalyticsProvider) {  
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;  
    assert notificationUtilProvider != null;
    this.notificationUtilProvider = notificationUtilProvider;  
    assert flurryAnalyticsProvider != null;
    this.flurryAnalyticsProvider = flurryAnalyticsProvider;
  }

  /**
   * A static factory equal to calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<RedLightGcmListenerService> create(
       Provider<AnalyticsManager> analyticsManagerProvider, 
       Provider<NotificationUtil> notificationUtilProvider, 
       Provider<FlurryAnalytics> flurryAnalyticsProvider) {  
    return new RedLightGcmListenerService_MembersInjector(analyticsManagerProvider, notificationUtilProvider, flurryAnalyticsProvider);
  }

  @Override
  public void injectMembers(RedLightGcmListenerService instance) {  
    // A null service fails fast here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.notificationUtil = notificationUtilProvider.get();
    instance.flurryAnalytics = flurryAnalyticsProvider.get();
  }

  /**
   * Each static helper sets one field through its provider's get(), the same way injectMembers
   * does for that field.
   */
  public static void injectAnalyticsManager(RedLightGcmListenerService instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectNotificationUtil(RedLightGcmListenerService instance, Provider<NotificationUtil> notificationUtilProvider) {
    instance.notificationUtil = notificationUtilProvider.get();
  }

  public static void injectFlurryAnalytics(RedLightGcmListenerService instance, Provider<FlurryAnalytics> flurryAnalyticsProvider) {
    instance.flurryAnalytics = flurryAnalyticsProvider.get();
  }
}
