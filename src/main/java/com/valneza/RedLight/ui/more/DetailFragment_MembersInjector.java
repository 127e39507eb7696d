/*
 * Fills a DetailFragment's injected fields from two providers. injectMembers asks each provider
 * for a value on every call and sets tracker and dataManager. injectDataManager sets only
 * dataManager, from a provider passed in on each call.
 */
package com.valneza.RedLight.ui.more;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector
    implements MembersInjector<DetailFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DetailFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DetailFragment> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new DetailFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // A null target fails at once, before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      DetailFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
