/*
 * Supplies an OkHttpClient that ApiModule.provideTwilioOkHttpClient derives from the client the
 * injected provider returns. Each get() fetches that base client and calls the module again, with
 * no caching of its own, and a null result throws NullPointerException. create() does the same as
 * the constructor.
 */
package com.valneza.RedLight.data.api;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTwilioOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideTwilioOkHttpClientFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideTwilioOkHttpClient(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideTwilioOkHttpClientFactory(module, clientProvider);
  }
}
