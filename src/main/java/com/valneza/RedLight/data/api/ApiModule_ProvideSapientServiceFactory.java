/*
 * Supplies a SapientService by taking a Retrofit instance from its provider and handing it to the
 * module's provideSapientService; construction only stores both, and the work happens in get.
 */
package com.valneza.RedLight.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSapientServiceFactory implements Factory<SapientService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSapientServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SapientService get() {  
    // Nothing is cached here: each call asks the provider and the module again, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSapientService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SapientService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideSapientServiceFactory(module, retrofitProvider);
  }
}
