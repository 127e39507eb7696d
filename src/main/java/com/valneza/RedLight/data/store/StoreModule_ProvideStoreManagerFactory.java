/*
 * A factory that builds a StoreManager on each get. It takes the Application, PlayServices and
 * StoreDao from their providers and passes them to StoreModule.provideStoreManager. A null result
 * raises a NullPointerException with the given message instead of being returned. The factory
 * holds no instance of its own, so each get call builds a new StoreManager.
 */
package com.valneza.RedLight.data.store;

import android.app.Application;

import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.db.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  private final StoreModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<PlayServices> playServicesProvider;
  private final Provider<StoreDao> storeDaoProvider;

  public StoreModule_ProvideStoreManagerFactory(
      StoreModule module,
      Provider<Application> applicationProvider,
      Provider<PlayServices> playServicesProvider,
      Provider<StoreDao> storeDaoProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert playServicesProvider != null;
    this.playServicesProvider = playServicesProvider;
    assert storeDaoProvider != null;
    this.storeDaoProvider = storeDaoProvider;
  }

  @Override
  public StoreManager get() {
    return Preconditions.checkNotNull(
        module.provideStoreManager(
            applicationProvider.get(), playServicesProvider.get(), storeDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreManager> create(
      StoreModule module,
      Provider<Application> applicationProvider,
      Provider<PlayServices> playServicesProvider,
      Provider<StoreDao> storeDaoProvider) {
    return new StoreModule_ProvideStoreManagerFactory(
        module, applicationProvider, playServicesProvider, storeDaoProvider);
  }
}
