/*
 * Fills RegistrationIntentService's prefsManager and analyticsManager fields from Dagger
 * providers. injectMembers sets both, while the static helpers set one at a time. Each assignment
 * calls the provider's get().
 */
package com.valneza.RedLight.data.notifications;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.prefs.PrefsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<PrefsManager> prefsManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationIntentService_MembersInjector(
       Provider<PrefsManager> prefsManagerProvider, 
       Provider<AnalyticsManager> analyticsManagerProvider) {  
    // These checks act only with assertions enabled. Otherwise a null provider fails later, at
    // injection time.
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;  
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(
       Provider<PrefsManager> prefsManagerProvider, 
       Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new RegistrationIntentService_MembersInjector(prefsManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {  
    // A null service fails fast with a NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefsManager = prefsManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Each helper sets one field through its provider's get(), matching what injectMembers does for
   * that field.
   */
  public static void injectPrefsManager(RegistrationIntentService instance, Provider<PrefsManager> prefsManagerProvider) {
    instance.prefsManager = prefsManagerProvider.get();
  }

  public static void injectAnalyticsManager(RegistrationIntentService instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
