/*
 * Sets the `tracker` field of a `RegisterFragmentFacebook` from a stored Dagger provider and
 * rejects a null target. No other field is injected here.
 */
package com.valneza.RedLight.ui.register;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragmentFacebook_MembersInjector
    implements MembersInjector<RegisterFragmentFacebook> {
  private final Provider<Tracker> trackerProvider;

  public RegisterFragmentFacebook_MembersInjector(Provider<Tracker> trackerProvider) {
    // Checked only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegisterFragmentFacebook> create(
      Provider<Tracker> trackerProvider) {
    return new RegisterFragmentFacebook_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RegisterFragmentFacebook instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection.
    instance.tracker = trackerProvider.get();
  }
}
