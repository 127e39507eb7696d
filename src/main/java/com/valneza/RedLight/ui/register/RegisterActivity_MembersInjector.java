/*
 * Fills the injected fields of a `RegisterActivity` from four Dagger providers: tracker, data
 * manager, analytics manager and migration helper. The tracker is set through
 * `AbsBaseActivity_MembersInjector`, which handles the base class, and the other three fields are
 * assigned directly. Static helpers can set any one of those three fields on its own.
 */
package com.valneza.RedLight.ui.register;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.migration.MigrationHelper;
import com.valneza.RedLight.ui.AbsBaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<MigrationHelper> migrationProvider;

  public RegisterActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MigrationHelper> migrationProvider) {
    // These asserts only guard when assertions are enabled; otherwise a null provider causes a
    // failure at injection time.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert migrationProvider != null;
    this.migrationProvider = migrationProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MigrationHelper> migrationProvider) {
    return new RegisterActivity_MembersInjector(
        trackerProvider, dataManagerProvider, analyticsManagerProvider, migrationProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegated to the base class injector so that field stays set in one place.
    AbsBaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // Each provider's `get()` runs on every injection, and its scope decides whether instances are
    // shared.
    instance.dataManager = dataManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.migration = migrationProvider.get();
  }

  /**
   * Sets one field only; the other fields are left as they are.
   */
  public static void injectDataManager(
      RegisterActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      RegisterActivity instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectMigration(
      RegisterActivity instance, Provider<MigrationHelper> migrationProvider) {
    instance.migration = migrationProvider.get();
  }
}
