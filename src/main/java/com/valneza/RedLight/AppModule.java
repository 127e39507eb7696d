/*
 * Binds the Application handed in by RedLightApp and builds the Google Analytics singleton and its
 * Tracker from it. The Tracker provider receives the GoogleAnalytics binding, so both rest on the
 * same Application.
 */
package com.valneza.RedLight;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the Application and the Google Analytics objects built from it.
 */
@Module
public class AppModule {

  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  Application application() {
    return application;
  }

  @Provides
  @Singleton
  GoogleAnalytics provideGoogleAnalytics() {
    return GoogleAnalytics.getInstance(application);
  }

  @Provides
  @Singleton
  Tracker provideTracker(GoogleAnalytics googleAnalytics) {
    // The tracking id comes from the ga_tracking_id string resource, so the analytics property can
    // change without code changes.
    return googleAnalytics.newTracker(application.getString(R.string.ga_tracking_id));
  }
}
