/*
 * Sets the tracker field of a RegisterFragmentSignup from the Provider given at creation; create
 * and the constructor only store the provider, and nothing is assigned until injectMembers is
 * called.
 */
package com.valneza.RedLight.ui.register;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragmentSignup_MembersInjector implements MembersInjector<RegisterFragmentSignup> {
  private final Provider<Tracker> trackerProvider;

  public RegisterFragmentSignup_MembersInjector(Provider<Tracker> trackerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegisterFragmentSignup> create(Provider<Tracker> trackerProvider) {  
      return new RegisterFragmentSignup_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RegisterFragmentSignup instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether fragments share one Tracker
    // depends on how it is bound.
    instance.tracker = trackerProvider.get();
  }

}
