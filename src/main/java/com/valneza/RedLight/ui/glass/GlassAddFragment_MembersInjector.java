/*
 * Sets a GlassAddFragment's tracker and DataManager fields from the two providers held since
 * construction. Callers get an instance from create and call injectMembers on an existing
 * fragment; injectDataManager sets only the DataManager field.
 */
package com.valneza.RedLight.ui.glass;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassAddFragment_MembersInjector implements MembersInjector<GlassAddFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public GlassAddFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only with assertions enabled, so a null provider can be stored and
    // fail later when get() is called.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GlassAddFragment> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new GlassAddFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(GlassAddFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the fragment receives whatever the provider yields at
    // that moment.
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      GlassAddFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
