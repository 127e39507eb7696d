/*
 * Supplies PlayServices by passing the Application from its provider to the module's
 * providesPlayServices; construction stores only the module and the provider.
 */
package com.valneza.RedLight.data.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesPlayServicesFactory implements Factory<PlayServices> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvidesPlayServicesFactory(ApiModule module, Provider<Application> applicationProvider) {  
    // These asserts reject null only when assertions are enabled; otherwise a null is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayServices get() {  
    // Nothing is cached here: each get asks the provider and the module again, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesPlayServices(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayServices> create(ApiModule module, Provider<Application> applicationProvider) {  
    return new ApiModule_ProvidesPlayServicesFactory(module, applicationProvider);
  }
}
