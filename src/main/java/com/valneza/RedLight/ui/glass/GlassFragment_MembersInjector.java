/*
 * Sets a GlassFragment's tracker and GlassManager fields from two providers held since
 * construction. injectMembers rejects a null fragment, and injectGlassManager sets only the
 * GlassManager field.
 */
package com.valneza.RedLight.ui.glass;

import com.valneza.RedLight.data.glass.GlassManager;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassFragment_MembersInjector implements MembersInjector<GlassFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<GlassManager> glassManagerProvider;

  public GlassFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<GlassManager> glassManagerProvider) {
    // These asserts check for null only when assertions are enabled at runtime.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert glassManagerProvider != null;
    this.glassManagerProvider = glassManagerProvider;
  }

  public static MembersInjector<GlassFragment> create(
      Provider<Tracker> trackerProvider, Provider<GlassManager> glassManagerProvider) {
    return new GlassFragment_MembersInjector(trackerProvider, glassManagerProvider);
  }

  @Override
  public void injectMembers(GlassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one GlassManager.
    instance.glassManager = glassManagerProvider.get();
  }

  public static void injectGlassManager(
      GlassFragment instance, Provider<GlassManager> glassManagerProvider) {
    instance.glassManager = glassManagerProvider.get();
  }
}
