/*
 * Supplies a TwilioService by giving a Retrofit instance from its provider to the module's
 * provideTwilioService; the constructor and create only store these two.
 */
package com.valneza.RedLight.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTwilioServiceFactory implements Factory<TwilioService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTwilioServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TwilioService get() {  
    // Each call asks the provider and the module afresh, with no caching, and a null service
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTwilioService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TwilioService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideTwilioServiceFactory(module, retrofitProvider);
  }
}
