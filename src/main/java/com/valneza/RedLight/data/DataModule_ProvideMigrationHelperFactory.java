/*
 * Supplies a MigrationHelper. On each get it resolves the Application and DataManager providers
 * and passes both to DataModule.provideMigrationHelper, then rejects a null result.
 */
package com.valneza.RedLight.data;

import android.app.Application;

import com.valneza.RedLight.data.migration.MigrationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideMigrationHelperFactory
    implements Factory<MigrationHelper> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Whether this gives the same DataManager every time depends on the provider passed in, not on
   * this factory.
   */
  private final Provider<DataManager> dataManagerProvider;

  public DataModule_ProvideMigrationHelperFactory(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MigrationHelper get() {
    // Application is fetched before DataManager, in the module method's parameter order. A null
    // result throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMigrationHelper(applicationProvider.get(), dataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MigrationHelper> create(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DataModule_ProvideMigrationHelperFactory(
        module, applicationProvider, dataManagerProvider);
  }
}
