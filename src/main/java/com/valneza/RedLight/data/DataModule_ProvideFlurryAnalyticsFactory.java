/*
 * Supplies a FlurryAnalytics from DataModule.provideFlurryAnalytics, which needs no other
 * dependencies.
 */
package com.valneza.RedLight.data;

import com.valneza.RedLight.data.analytics.FlurryAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideFlurryAnalyticsFactory
    implements Factory<FlurryAnalytics> {
  private final DataModule module;

  public DataModule_ProvideFlurryAnalyticsFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FlurryAnalytics get() {
    // Each get calls the module again and rejects a null result with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFlurryAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlurryAnalytics> create(DataModule module) {
    return new DataModule_ProvideFlurryAnalyticsFactory(module);
  }
}
