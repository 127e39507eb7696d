/*
 * Fills the fragment's injected fields from two providers. injectMembers sets both the tracker and
 * the data manager, while injectDataManager sets only the data manager. Each provider is asked
 * again on every injection.
 */
package com.valneza.RedLight.ui.redlight.setup.instruction;

import com.valneza.RedLight.data.DataManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightSetupInstructionFragment_MembersInjector implements MembersInjector<RedLightSetupInstructionFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataManager> dataManagerProvider;

  public RedLightSetupInstructionFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {  
    // These asserts check for null only when assertions are enabled; otherwise a null provider is
    // stored and fails at the first injection.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RedLightSetupInstructionFragment> create(Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider) {  
      return new RedLightSetupInstructionFragment_MembersInjector(trackerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(RedLightSetupInstructionFragment instance) {  
    // A null instance is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
  
  public static void injectDataManager(RedLightSetupInstructionFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
