/*
 * Supplies the base OkHttpClient. get() asks the interceptor provider for the logging interceptor,
 * passes it to ApiModule.provideOkHttpClient and null-checks the result. Nothing is cached, so
 * each call yields a new client unless the holder of this factory caches it.
 */
package com.valneza.RedLight.data.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {  
    assert module != null;
    this.module = module;
    // This assert checks only when Java assertions are enabled.
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider);
  }
}
