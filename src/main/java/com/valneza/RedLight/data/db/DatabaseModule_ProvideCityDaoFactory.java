/*
 * Supplies a CityDao that DatabaseModule.provideCityDao builds from the Application and a Gson,
 * both read from their providers on each get(). Nothing is cached here, so whether callers share
 * one CityDao depends on the module and the scope around this factory. A null from the module
 * throws NullPointerException, and the constructor's asserts act only with assertions enabled.
 */
package com.valneza.RedLight.data.db;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final DatabaseModule module;

  private final Provider<Application> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatabaseModule_ProvideCityDaoFactory(DatabaseModule module,
      Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CityDao get() {
    return Preconditions.checkNotNull(
        module.provideCityDao(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityDao> create(DatabaseModule module,
      Provider<Application> contextProvider, Provider<Gson> gsonProvider) {
    return new DatabaseModule_ProvideCityDaoFactory(module, contextProvider, gsonProvider);
  }
}
