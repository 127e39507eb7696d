/*
 * Supplies the HttpLoggingInterceptor built by the module's providesLoggingInterceptor; it needs
 * no other dependency, so only the module is stored.
 */
package com.valneza.RedLight.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvidesLoggingInterceptorFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {  
    // Calls the module again on every get without caching; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(ApiModule module) {  
    return new ApiModule_ProvidesLoggingInterceptorFactory(module);
  }
}
