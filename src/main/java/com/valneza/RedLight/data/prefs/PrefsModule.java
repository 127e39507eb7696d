/*
 * Supplies dependency-injection bindings for the preferences stack as singletons. The
 * SharedPreferences comes from the application's default store, RxSharedPreferences wraps it, and
 * PrefsManager is built from that wrapper and the Application.
 */
package com.valneza.RedLight.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PrefsModule {


  /**
   * Passes the Application as the Context, so the manager never holds a shorter-lived Context.
   */
  @Provides
  @Singleton PrefsManager providePrefsManager(RxSharedPreferences rxSharedPreferences, Application application){
    return new PrefsManager(rxSharedPreferences, application);
  }

  @Provides
  @Singleton RxSharedPreferences provideRxSharedPreferences(SharedPreferences sharedPreferences){
    return RxSharedPreferences.create(sharedPreferences);
  }

  @Provides
  @Singleton SharedPreferences provideSharedPreferences(Application application){
    return PreferenceManager.getDefaultSharedPreferences(application);
  }
}
