/*
 * Builds the DaoManager for dependency injection by fetching the application and the user, city
 * and store DAOs from their providers and passing them to DatabaseModule.provideDaoManager. Each
 * get() call asks every provider again and builds a new manager; the factory keeps no instance of
 * its own.
 */
package com.valneza.RedLight.data.db;

import android.app.Application;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDaoManagerFactory implements Factory<DaoManager> {
  private final DatabaseModule module;

  private final Provider<Application> contextProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<StoreDao> storeDaoProvider;

  public DatabaseModule_ProvideDaoManagerFactory(DatabaseModule module,
      Provider<Application> contextProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<StoreDao> storeDaoProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert storeDaoProvider != null;
    this.storeDaoProvider = storeDaoProvider;
  }

  @Override
  public DaoManager get() {
    // A null return from the module becomes a NullPointerException carrying this message rather
    // than a null manager.
    return Preconditions.checkNotNull(
        module.provideDaoManager(contextProvider.get(), userDaoProvider.get(), cityDaoProvider.get(), storeDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoManager> create(DatabaseModule module,
      Provider<Application> contextProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<StoreDao> storeDaoProvider) {
    return new DatabaseModule_ProvideDaoManagerFactory(module, contextProvider, userDaoProvider, cityDaoProvider, storeDaoProvider);
  }
}
