/*
 * Dagger members injector for CityFragment that sets its tracker and its dataManager from two
 * providers passed to the constructor or to create. injectMembers throws NullPointerException on a
 * null fragment and assigns tracker before dataManager, fetching a value from each provider on
 * every call.
 */
package com.valneza.RedLight.ui.city;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFragment_MembersInjector
    implements MembersInjector<CityFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CityFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CityFragment> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new CityFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets only dataManager, with no null check on instance; tracker is left as it was.
   */
  public static void injectDataManager(
      CityFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
