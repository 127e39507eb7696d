/*
 * Supplies the Retrofit that ApiModule.provideTwilioRetrofit builds from an OkHttpClient and a
 * Gson. Both providers are queried on every get() and nothing is held here, so how often a new
 * Retrofit is built depends on the providers and the scope around this factory. A null from the
 * module raises NullPointerException, and the constructor's null checks run only with assertions
 * enabled.
 */
package com.valneza.RedLight.data.api;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTwilioRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideTwilioRetrofitFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {  
    return Preconditions.checkNotNull(
        module.provideTwilioRetrofit(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {  
    return new ApiModule_ProvideTwilioRetrofitFactory(module, clientProvider, gsonProvider);
  }
}
