/*
 * Supplies a NotificationUtil. On each get it resolves an Application and a DataManager from their
 * providers, passes them to DataModule.provideNotificationUtil, and rejects a null result.
 */
package com.valneza.RedLight.data;

import android.app.Application;

import com.valneza.RedLight.data.notifications.NotificationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideNotificationUtilFactory
    implements Factory<NotificationUtil> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Sharing of the DataManager across NotificationUtil objects comes from this provider, since the
   * factory itself caches nothing.
   */
  private final Provider<DataManager> dataManagerProvider;

  public DataModule_ProvideNotificationUtilFactory(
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
  public NotificationUtil get() {
    // The providers are called in the module method's parameter order on every get. A null from
    // the module fails with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideNotificationUtil(applicationProvider.get(), dataManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationUtil> create(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DataModule_ProvideNotificationUtilFactory(
        module, applicationProvider, dataManagerProvider);
  }
}
