/*
 * Dagger members injector that fills AbsBaseActivity's tracker field from the Provider given to
 * the constructor or to create. injectMembers rejects a null activity with a NullPointerException
 * before assigning. Each call asks the provider again, so whether instances share one Tracker
 * depends on that provider.
 */
package com.valneza.RedLight.ui;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsBaseActivity_MembersInjector
    implements MembersInjector<AbsBaseActivity> {
  private final Provider<Tracker> trackerProvider;

  public AbsBaseActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AbsBaseActivity> create(
      Provider<Tracker> trackerProvider) {
    return new AbsBaseActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AbsBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }

  /**
   * Unlike injectMembers there is no explicit null check, so a null instance fails at the field
   * assignment instead.
   */
  public static void injectTracker(
      AbsBaseActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
