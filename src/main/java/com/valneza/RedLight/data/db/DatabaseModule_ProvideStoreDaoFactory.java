/*
 * Creates StoreDao instances for dependency injection by passing the application from its provider
 * to DatabaseModule.provideStoreDao, building a new DAO on each get().
 */
package com.valneza.RedLight.data.db;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final DatabaseModule module;

  private final Provider<Application> contextProvider;

  public DatabaseModule_ProvideStoreDaoFactory(DatabaseModule module,
      Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreDao get() {
    // Throws NullPointerException with the given message if the module returns null, so callers
    // never receive a null StoreDao.
    return Preconditions.checkNotNull(
        module.provideStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreDao> create(DatabaseModule module,
      Provider<Application> contextProvider) {
    return new DatabaseModule_ProvideStoreDaoFactory(module, contextProvider);
  }
}
