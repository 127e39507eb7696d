/*
 * Fills a DeviceActivity's injected fields from two providers: the analytics Tracker is set
 * through the base-activity injector, and the DataManager is set directly. Callers get an instance
 * from create and call injectMembers once the activity exists. injectDataManager sets only the
 * DataManager field.
 */
package com.valneza.RedLight.ui.device;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.AbsBaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceActivity_MembersInjector implements MembersInjector<DeviceActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DeviceActivity_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws when get() is called.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DeviceActivity> create(
      Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {
    return new DeviceActivity_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DeviceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbsBaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // Each injection calls get() again, so the provider's scope decides whether activities share
    // one DataManager.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      DeviceActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
