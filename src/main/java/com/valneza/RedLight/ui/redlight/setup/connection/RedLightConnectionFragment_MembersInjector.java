/*
 * Dagger members injector for the connection fragment. It holds one provider per injected field;
 * injectMembers pulls a value from each provider into the fragment's tracker, dataManager and
 * analyticsManager fields. The static helpers set a single field from its provider without a full
 * injection.
 */
package com.valneza.RedLight.ui.redlight.setup.connection;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedLightConnectionFragment_MembersInjector implements MembersInjector<RedLightConnectionFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RedLightConnectionFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    // These asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider fails later, when get is called.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RedLightConnectionFragment> create(Provider<Tracker> trackerProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
      return new RedLightConnectionFragment_MembersInjector(trackerProvider, dataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RedLightConnectionFragment instance) {  
    // A null instance is rejected with an explicit message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment declares only dataManager and analyticsManager itself, so tracker is a field it
    // inherits.
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectDataManager(RedLightConnectionFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectAnalyticsManager(RedLightConnectionFragment instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
