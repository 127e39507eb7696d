/*
 * Builds PrefsManager instances for the dependency graph. It holds the module and two providers,
 * and on each get() it pulls an RxSharedPreferences and an Application from them and hands both to
 * providePrefsManager. Any singleton caching is done by whatever wraps this factory, not here.
 */
package com.valneza.RedLight.data.prefs;

import android.app.Application;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvidePrefsManagerFactory implements Factory<PrefsManager> {
  private final PrefsModule module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;
  private final Provider<Application> applicationProvider;

  public PrefsModule_ProvidePrefsManagerFactory(PrefsModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Application> applicationProvider) {  
    // These asserts run only when assertions are enabled, so a null argument otherwise gets
    // through until get() dereferences it.
    assert module != null;
    this.module = module;
    assert rxSharedPreferencesProvider != null;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrefsManager get() {  
    // The provider values are fetched on every call. A null result throws a NullPointerException
    // with the given message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.providePrefsManager(rxSharedPreferencesProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that gives the same result as calling the constructor directly.
   */
  public static Factory<PrefsManager> create(PrefsModule module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Application> applicationProvider) {  
    return new PrefsModule_ProvidePrefsManagerFactory(module, rxSharedPreferencesProvider, applicationProvider);
  }
}
