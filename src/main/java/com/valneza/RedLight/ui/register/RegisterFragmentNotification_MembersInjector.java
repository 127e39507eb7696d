/*
 * Sets the `tracker` field of a `RegisterFragmentNotification` from a stored Dagger provider and
 * rejects a null target. It injects nothing else.
 */
package com.valneza.RedLight.ui.register;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragmentNotification_MembersInjector
    implements MembersInjector<RegisterFragmentNotification> {
  private final Provider<Tracker> trackerProvider;

  public RegisterFragmentNotification_MembersInjector(Provider<Tracker> trackerProvider) {
    // Checked only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegisterFragmentNotification> create(
      Provider<Tracker> trackerProvider) {
    return new RegisterFragmentNotification_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RegisterFragmentNotification instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so whether the tracker is shared depends on its
    // scope.
    instance.tracker = trackerProvider.get();
  }
}
