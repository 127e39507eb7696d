/*
 * Supplies the SharedPreferences that PrefsModule.provideSharedPreferences opens for the
 * Application from the injected provider. get() queries the provider and calls the module on every
 * call, holding nothing itself, and a null from the module throws NullPointerException with the
 * message shown. The constructor's null checks are asserts, so they act only when assertions are
 * enabled.
 */
package com.valneza.RedLight.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PrefsModule module;
  private final Provider<Application> applicationProvider;

  public PrefsModule_ProvideSharedPreferencesFactory(PrefsModule module,
      Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(PrefsModule module,
      Provider<Application> applicationProvider) {  
    return new PrefsModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }
}
