/*
 * Supplies a UserDao from DatabaseModule.provideuserDao, which needs only the Application from the
 * injected provider. get() calls the module each time, with no caching here, and turns a null
 * result into a NullPointerException. create() simply wraps the constructor.
 */
package com.valneza.RedLight.data.db;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideuserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<Application> contextProvider;

  public DatabaseModule_ProvideuserDaoFactory(DatabaseModule module,
      Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDao get() {
    return Preconditions.checkNotNull(
        module.provideuserDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(DatabaseModule module,
      Provider<Application> contextProvider) {
    return new DatabaseModule_ProvideuserDaoFactory(module, contextProvider);
  }
}
