/*
 * Adds copy-with methods to Glass: each builds a new AutoValue_Glass from the current deviceName
 * and deviceAddress plus one replaced property, keeping the other.
 */
package com.valneza.RedLight.data.model;

abstract class $$AutoValue_Glass extends $$$AutoValue_Glass {

  $$AutoValue_Glass(String deviceName, String deviceAddress, Boolean connected, Boolean master) {
    super(deviceName, deviceAddress, connected, master);
  }

  @Override public final Glass withMaster(Boolean master) {
    return new AutoValue_Glass(deviceName(), deviceAddress(), connected(), master);
  }

  @Override public final Glass withConnected(Boolean connected) {
    return new AutoValue_Glass(deviceName(), deviceAddress(), connected, master());
  }

}
