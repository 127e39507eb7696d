/*
 * Sets the `tracker` field of a `RegisterBaseFragment` from a Dagger provider and rejects a null
 * target. The provider's `get()` runs on every injection.
 */
package com.valneza.RedLight.ui.register;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterBaseFragment_MembersInjector
    implements MembersInjector<RegisterBaseFragment> {
  private final Provider<Tracker> trackerProvider;

  public RegisterBaseFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    // Checked only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegisterBaseFragment> create(Provider<Tracker> trackerProvider) {
    return new RegisterBaseFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RegisterBaseFragment instance) {
    // A null fragment fails with an explicit message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }
}
