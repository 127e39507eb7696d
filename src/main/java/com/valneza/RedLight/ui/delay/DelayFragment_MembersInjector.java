/*
 * Fills a DelayFragment's tracker and dataManager fields from two providers. The constructor and
 * create only store the providers, and each injectMembers call asks them for values at that
 * moment.
 */
package com.valneza.RedLight.ui.delay;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelayFragment_MembersInjector implements MembersInjector<DelayFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DelayFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    // A Java assert checks only when assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DelayFragment> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new DelayFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DelayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether it hands back a shared instance depends on the
    // provider.
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
