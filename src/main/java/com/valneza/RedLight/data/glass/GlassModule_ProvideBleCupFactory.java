/*
 * Dagger factory that yields the BLECup binding by calling GlassModule.provideBleCup on each
 * get().
 */
package com.valneza.RedLight.data.glass;

import com.valneza.blecup.BLECup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlassModule_ProvideBleCupFactory implements Factory<BLECup> {
  private final GlassModule module;

  public GlassModule_ProvideBleCupFactory(GlassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BLECup get() {
    // A null from the module becomes a NullPointerException with this message, because the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideBleCup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BLECup> create(GlassModule module) {
    return new GlassModule_ProvideBleCupFactory(module);
  }
}
