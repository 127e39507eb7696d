/*
 * Dagger factory for the GlassManager binding. It holds the module and one Provider per
 * constructor dependency. On get() it pulls each dependency and hands them to
 * GlassModule.provideGlassManager. The static create method builds it from the same arguments.
 */
package com.valneza.RedLight.data.glass;

import android.app.Application;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.blecup.BLECup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlassModule_ProvideGlassManagerFactory implements Factory<GlassManager> {
  private final GlassModule module;
  /**
   * Each Provider is asked for its value only when get() runs, not at construction, so
   * dependencies are resolved per call.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<BLECup> bleCupProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrefsManager> prefsManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<FlurryAnalytics> flurryAnalyticsProvider;

  public GlassModule_ProvideGlassManagerFactory(
      GlassModule module,
      Provider<Application> applicationProvider,
      Provider<BLECup> bleCupProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FlurryAnalytics> flurryAnalyticsProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider shows up later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert bleCupProvider != null;
    this.bleCupProvider = bleCupProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert flurryAnalyticsProvider != null;
    this.flurryAnalyticsProvider = flurryAnalyticsProvider;
  }

  @Override
  public GlassManager get() {
    // Argument order must match provideGlassManager's parameters: Application, BLECup,
    // DataManager, PrefsManager, AnalyticsManager, then FlurryAnalytics. A null result is rejected
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideGlassManager(
            applicationProvider.get(),
            bleCupProvider.get(),
            dataManagerProvider.get(),
            prefsManagerProvider.get(),
            analyticsManagerProvider.get(),
            flurryAnalyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the result typed as the
   * Factory interface.
   */
  public static Factory<GlassManager> create(
      GlassModule module,
      Provider<Application> applicationProvider,
      Provider<BLECup> bleCupProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FlurryAnalytics> flurryAnalyticsProvider) {
    return new GlassModule_ProvideGlassManagerFactory(
        module,
        applicationProvider,
        bleCupProvider,
        dataManagerProvider,
        prefsManagerProvider,
        analyticsManagerProvider,
        flurryAnalyticsProvider);
  }
}
