/*
 * Fills a MainMenuActivity's injected fields from four providers and throws NullPointerException
 * if the activity is null. The tracker goes through the base-class injector helper, and the other
 * three are assigned directly. The `create` factory and the constructor take the same providers in
 * the same order. The static per-field methods let a caller set one dependency without building
 * the whole injector.
 */
package com.valneza.RedLight.ui.main;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.notifications.NotificationUtil;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.RedLight.ui.AbsBaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrefsManager> prefsManagerProvider;
  private final Provider<NotificationUtil> notificationUtilProvider;

  public MainMenuActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    // The asserts only take effect when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at the first `get()` inside `injectMembers`.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
    assert notificationUtilProvider != null;
    this.notificationUtilProvider = notificationUtilProvider;
  }

  public static MembersInjector<MainMenuActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    return new MainMenuActivity_MembersInjector(
        trackerProvider, dataManagerProvider, prefsManagerProvider, notificationUtilProvider);
  }

  @Override
  public void injectMembers(MainMenuActivity instance) {
    // Guarding here gives a clear message instead of a NullPointerException from the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker field belongs to the base activity, so its injection is delegated to that
    // class's injector and the same code path serves every subclass.
    AbsBaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // `get()` is called on each injection, so each provider's own scoping decides whether the
    // activity gets a shared or a fresh instance.
    instance.dataManager = dataManagerProvider.get();
    instance.prefsManager = prefsManagerProvider.get();
    instance.notificationUtil = notificationUtilProvider.get();
  }

  /**
   * These static setters write the same fields as `injectMembers` and need no null check, so a
   * null instance fails with a plain NullPointerException.
   */
  public static void injectDataManager(
      MainMenuActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectPrefsManager(
      MainMenuActivity instance, Provider<PrefsManager> prefsManagerProvider) {
    instance.prefsManager = prefsManagerProvider.get();
  }

  public static void injectNotificationUtil(
      MainMenuActivity instance, Provider<NotificationUtil> notificationUtilProvider) {
    instance.notificationUtil = notificationUtilProvider.get();
  }
}
