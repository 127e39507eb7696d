/*
 * Fills a GlassConnectionActivity's injected fields from four Dagger providers. The constructor or
 * create stores the providers once, and each injectMembers call asks every provider for a value,
 * so whether an instance is shared or fresh depends on the provider. The tracker goes through the
 * base activity's injector first, and the three managers are then written straight into the
 * activity's fields. The static inject methods each set one field, for callers that inject piece
 * by piece.
 */
package com.valneza.RedLight.ui.glass.connection;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.ui.AbsBaseActivity_MembersInjector;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassConnectionActivity_MembersInjector implements MembersInjector<GlassConnectionActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GlassManager> glassManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public GlassConnectionActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider, Provider<GlassManager> glassManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These checks run only when assertions are enabled. Without them a null provider is stored,
    // and the failure appears as a NullPointerException at the first get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert glassManagerProvider != null;
    this.glassManagerProvider = glassManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<GlassConnectionActivity> create(Provider<Tracker> trackerProvider,
      Provider<DataManager> dataManagerProvider, Provider<GlassManager> glassManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GlassConnectionActivity_MembersInjector(trackerProvider, dataManagerProvider, glassManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(GlassConnectionActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled before this class's own. The base injector receives the
    // provider itself rather than a value.
    AbsBaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    instance.dataManager = dataManagerProvider.get();
    instance.glassManager = glassManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on instance, so a null
   * target throws on the field write.
   */
  public static void injectDataManager(GlassConnectionActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectGlassManager(GlassConnectionActivity instance, Provider<GlassManager> glassManagerProvider) {
    instance.glassManager = glassManagerProvider.get();
  }

  public static void injectAnalyticsManager(GlassConnectionActivity instance, Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
