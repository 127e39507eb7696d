/*
 * Injects a RedLightFragment's tracker and DataManager fields, and each value is taken fresh from
 * its provider on every injectMembers call. The constructor and create only keep the providers.
 */
package com.valneza.RedLight.ui.redlight;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightFragment_MembersInjector implements MembersInjector<RedLightFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RedLightFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise a null provider fails
    // later, at injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RedLightFragment> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new RedLightFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(RedLightFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
