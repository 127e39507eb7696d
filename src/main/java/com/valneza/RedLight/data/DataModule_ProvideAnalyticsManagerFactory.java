/*
 * Supplies an AnalyticsManager by calling DataModule.provideAnalyticsManager with a Tracker taken
 * fresh from its provider on each get.
 */
package com.valneza.RedLight.data;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final DataModule module;

  private final Provider<Tracker> trackerProvider;

  public DataModule_ProvideAnalyticsManagerFactory(
      DataModule module, Provider<Tracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The provides method is not marked Nullable, so checkNotNull turns a null return into a
    // NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.provideAnalyticsManager(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(
      DataModule module, Provider<Tracker> trackerProvider) {
    return new DataModule_ProvideAnalyticsManagerFactory(module, trackerProvider);
  }
}
