/*
 * Supplies GoogleData by taking the Application from its provider and passing it to the module's
 * providesGoogleData; the constructor and create only store the module and the provider.
 */
package com.valneza.RedLight.data.api;

import android.app.Application;

import com.valneza.RedLight.data.GoogleData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesGoogleDataFactory implements Factory<GoogleData> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvidesGoogleDataFactory(ApiModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleData get() {  
    // Runs on every call with no caching, so each get can yield a new GoogleData; a null from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesGoogleData(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleData> create(ApiModule module, Provider<Application> applicationProvider) {  
    return new ApiModule_ProvidesGoogleDataFactory(module, applicationProvider);
  }
}
