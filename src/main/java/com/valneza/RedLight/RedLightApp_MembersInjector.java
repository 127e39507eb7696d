/*
 * Fills the six @Inject fields of RedLightApp from providers handed in at construction.
 * injectMembers sets all six, asking each provider once per call in declaration order. The static
 * helpers set one field each and exist only for analyticsManager, flurryAnalytics and dataManager.
 * The fields are package-private in RedLightApp, which lets this class, in the same package,
 * assign them directly.
 */
package com.valneza.RedLight;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.data.store.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightApp_MembersInjector implements MembersInjector<RedLightApp> {
  /**
   * There is one provider per field. Whether get() returns a shared or a fresh object is decided
   * by the provider, not by this class.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FlurryAnalytics> flurryAnalyticsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PlayServices> playServicesProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<GlassManager> glassManagerProvider;

  public RedLightApp_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FlurryAnalytics> flurryAnalyticsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PlayServices> playServicesProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<GlassManager> glassManagerProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider fails
    // at its first get().
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert flurryAnalyticsProvider != null;
    this.flurryAnalyticsProvider = flurryAnalyticsProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert playServicesProvider != null;
    this.playServicesProvider = playServicesProvider;
    assert storeManagerProvider != null;
    this.storeManagerProvider = storeManagerProvider;
    assert glassManagerProvider != null;
    this.glassManagerProvider = glassManagerProvider;
  }

  /**
   * Static factory used in place of the constructor; it only forwards its arguments.
   */
  public static MembersInjector<RedLightApp> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FlurryAnalytics> flurryAnalyticsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PlayServices> playServicesProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<GlassManager> glassManagerProvider) {
    return new RedLightApp_MembersInjector(
        analyticsManagerProvider, flurryAnalyticsProvider, dataManagerProvider,
        playServicesProvider, storeManagerProvider, glassManagerProvider);
  }

  @Override
  public void injectMembers(RedLightApp instance) {
    // A null target is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a provider throws, the fields after it stay unset on
    // the instance.
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.flurryAnalytics = flurryAnalyticsProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.playServices = playServicesProvider.get();
    instance.storeManager = storeManagerProvider.get();
    instance.glassManager = glassManagerProvider.get();
  }

  /**
   * Sets just this one field, using the provider passed in rather than one held by an injector
   * instance.
   */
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
