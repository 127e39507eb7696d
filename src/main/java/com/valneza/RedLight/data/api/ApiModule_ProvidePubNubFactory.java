/*
 * Wraps ApiModule.providePubNub(). Each get() builds a new PubNub from the string-resource
 * settings and rejects null through Preconditions.checkNotNull.
 */
package com.valneza.RedLight.data.api;

import com.pubnub.api.PubNub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePubNubFactory implements Factory<PubNub> {
  private final ApiModule module;


  public ApiModule_ProvidePubNubFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PubNub get() {  
    return Preconditions.checkNotNull(
        module.providePubNub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubNub> create(ApiModule module) {  
    return new ApiModule_ProvidePubNubFactory(module);
  }
}
