/*
 * Injects an InStoreService by setting its dataManager field from a Provider. injectMembers
 * rejects a null instance, and the static injectDataManager makes the same assignment without that
 * check. Each call takes a new get() from the provider, so whether services share one DataManager
 * depends on the provider's scope.
 */
package com.valneza.RedLight.data.store;

import com.valneza.RedLight.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStoreService_MembersInjector implements MembersInjector<InStoreService> {
  private final Provider<DataManager> dataManagerProvider;

  public InStoreService_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<InStoreService> create(
      Provider<DataManager> dataManagerProvider) {
    return new InStoreService_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(InStoreService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(InStoreService instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
