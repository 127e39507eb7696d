/*
 * Builds a PubNubService from four providers: PubNub, Gson, AnalyticsManager and PrefsManager.
 * get() asks each provider once, in that order, passes the results to
 * ApiModule.providePubNubService, and throws a NullPointerException if the module returns null.
 * The factory keeps no instance, so any sharing of the service depends on how the component wraps
 * it.
 */
package com.valneza.RedLight.data.api;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.google.gson.Gson;
import com.pubnub.api.PubNub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePubNubServiceFactory implements Factory<PubNubService> {
  private final ApiModule module;

  private final Provider<PubNub> pubNubProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  /**
   * The asserts check only when Java assertions are enabled; with them off, a null provider fails
   * at the first get().
   */
  public ApiModule_ProvidePubNubServiceFactory(ApiModule module, Provider<PubNub> pubNubProvider, Provider<Gson> gsonProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PrefsManager> prefsManagerProvider) {  
    assert module != null;
    this.module = module;
    assert pubNubProvider != null;
    this.pubNubProvider = pubNubProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public PubNubService get() {  
    // If a provider throws, the call stops before the module runs, so no partly built service is
    // returned.
    return Preconditions.checkNotNull(
        module.providePubNubService(pubNubProvider.get(), gsonProvider.get(), analyticsManagerProvider.get(), prefsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubNubService> create(ApiModule module, Provider<PubNub> pubNubProvider, Provider<Gson> gsonProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PrefsManager> prefsManagerProvider) {  
    return new ApiModule_ProvidePubNubServiceFactory(module, pubNubProvider, gsonProvider, analyticsManagerProvider, prefsManagerProvider);
  }
}
