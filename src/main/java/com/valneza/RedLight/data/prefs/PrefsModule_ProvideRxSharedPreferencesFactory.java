/*
 * Builds RxSharedPreferences for the dependency graph. On each get() it takes a SharedPreferences
 * from its provider, wraps it through the module, and rejects a null result.
 */
package com.valneza.RedLight.data.prefs;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final PrefsModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefsModule_ProvideRxSharedPreferencesFactory(PrefsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {  
    // A null return from provideRxSharedPreferences throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideRxSharedPreferences(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor and lets callers hold the instance as a plain Factory.
   */
  public static Factory<RxSharedPreferences> create(PrefsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new PrefsModule_ProvideRxSharedPreferencesFactory(module, sharedPreferencesProvider);
  }
}
