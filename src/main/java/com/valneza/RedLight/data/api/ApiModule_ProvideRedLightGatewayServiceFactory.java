/*
 * Produces the RedLightGatewayService. get() takes a Retrofit from its provider, lets
 * ApiModule.provideRedLightGatewayService create the interface implementation from it, and
 * null-checks the result.
 */
package com.valneza.RedLight.data.api;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRedLightGatewayServiceFactory implements Factory<RedLightGatewayService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRedLightGatewayServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedLightGatewayService get() {  
    return Preconditions.checkNotNull(
        module.provideRedLightGatewayService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedLightGatewayService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideRedLightGatewayServiceFactory(module, retrofitProvider);
  }
}
