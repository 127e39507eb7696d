/*
 * Turns AppModule.provideTracker into a Factory whose only input is a GoogleAnalytics provider.
 * Each get() first asks that provider for an instance, then has the module build a Tracker from
 * it, and throws a NullPointerException if the module returns null. Nothing is cached here.
 */
package com.valneza.RedLight;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  public AppModule_ProvideTrackerFactory(
      AppModule module, Provider<GoogleAnalytics> googleAnalyticsProvider) {  
    assert module != null;
    this.module = module;
    // Like the module check above, this assert runs only when Java assertions are enabled.
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
  }

  @Override
  public Tracker get() {  
    return Preconditions.checkNotNull(
        module.provideTracker(googleAnalyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(
      AppModule module, Provider<GoogleAnalytics> googleAnalyticsProvider) {  
    return new AppModule_ProvideTrackerFactory(module, googleAnalyticsProvider);
  }
}
