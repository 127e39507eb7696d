/*
 * Adapts AppModule.provideGoogleAnalytics() to Dagger's Factory. get() calls the module on every
 * request and rejects a null instance through Preconditions.checkNotNull; create() is the static
 * way to build the factory.
 */
package com.valneza.RedLight;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final AppModule module;

  public AppModule_ProvideGoogleAnalyticsFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleAnalytics get() {  
    return Preconditions.checkNotNull(
        module.provideGoogleAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleAnalytics> create(AppModule module) {  
    return new AppModule_ProvideGoogleAnalyticsFactory(module);
  }
}
