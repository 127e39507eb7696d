/*
 * Fills the fragment's injected tracker and dataManager fields from two providers. injectMembers
 * rejects a null instance and calls get on each provider once per injection, tracker first.
 * injectDataManager sets only dataManager from the provider it is given. The constructor asserts
 * both providers are non-null; these checks run only when Java assertions are enabled.
 */
package com.valneza.RedLight.ui.redlight.setup.initial;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightSetupInitialFragment_MembersInjector implements MembersInjector<RedLightSetupInitialFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataManager> dataManagerProvider;

  public RedLightSetupInitialFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RedLightSetupInitialFragment> create(Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {  
      return new RedLightSetupInitialFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(RedLightSetupInitialFragment instance) {  
    // Fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = this.trackerProvider.get();
    instance.dataManager = this.dataManagerProvider.get();
  }

  public static void injectDataManager(RedLightSetupInitialFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
