/*
 * Fills a SplashActivity's injected fields from two providers. The analytics tracker goes through
 * the base activity's injector, and the DataManager is assigned directly. create and the
 * constructor only store the providers, and each injectMembers call asks them for values at that
 * point.
 */
package com.valneza.RedLight.ui.onboarding;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.AbsBaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new SplashActivity_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbsBaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Assigns only the DataManager field and leaves the tracker untouched.
   */
  public static void injectDataManager(
      SplashActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
