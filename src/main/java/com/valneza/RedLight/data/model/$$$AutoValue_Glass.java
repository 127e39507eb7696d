/*
 * Holds a Glass value made of a required device name and address and two optional Boolean flags,
 * and supplies the accessors, equals, hashCode and toString. The nested Builder gathers the
 * values, and build() rejects only a missing name or address, so the flags may stay null. A
 * Builder made from an existing Glass copies all four values, so one can be changed and the rest
 * kept.
 */
package com.valneza.RedLight.data.model;

import android.support.annotation.Nullable;

abstract class $$$AutoValue_Glass extends Glass {

  private final String deviceName;
  private final String deviceAddress;
  private final Boolean connected;
  private final Boolean master;

  /**
   * Both flags are stored as given, null included; only deviceName and deviceAddress are checked.
   */
  $$$AutoValue_Glass(
      String deviceName,
      String deviceAddress,
      @Nullable Boolean connected,
      @Nullable Boolean master) {
    if (deviceName == null) {
      throw new NullPointerException("Null deviceName");
    }
    this.deviceName = deviceName;
    if (deviceAddress == null) {
      throw new NullPointerException("Null deviceAddress");
    }
    this.deviceAddress = deviceAddress;
    this.connected = connected;
    this.master = master;
  }

  @Override
  public String deviceName() {
    return deviceName;
  }

  @Override
  public String deviceAddress() {
    return deviceAddress;
  }

  @Nullable
  @Override
  public Boolean connected() {
    return connected;
  }

  @Nullable
  @Override
  public Boolean master() {
    return master;
  }

  @Override
  public String toString() {
    return "Glass{"
         + "deviceName=" + deviceName + ", "
         + "deviceAddress=" + deviceAddress + ", "
         + "connected=" + connected + ", "
         + "master=" + master
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Glass) {
      Glass that = (Glass) o;
      // The flag comparisons treat null as a value of its own: two Glass objects with connected
      // null are equal on that property, but null never equals false.
      return (this.deviceName.equals(that.deviceName()))
           && (this.deviceAddress.equals(that.deviceAddress()))
           && ((this.connected == null) ? (that.connected() == null) : this.connected.equals(that.connected()))
           && ((this.master == null) ? (that.master() == null) : this.master.equals(that.master()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= deviceName.hashCode();
    h$ *= 1000003;
    h$ ^= deviceAddress.hashCode();
    h$ *= 1000003;
    // A null flag contributes 0 while false and true contribute 1237 and 1231, so the three states
    // hash differently, matching how equals tells them apart.
    h$ ^= (connected == null) ? 0 : connected.hashCode();
    h$ *= 1000003;
    h$ ^= (master == null) ? 0 : master.hashCode();
    return h$;
  }

  static final class Builder extends Glass.Builder {
    private String deviceName;
    private String deviceAddress;
    private Boolean connected;
    private Boolean master;
    Builder() {
    }
    Builder(Glass source) {
      this.deviceName = source.deviceName();
      this.deviceAddress = source.deviceAddress();
      this.connected = source.connected();
      this.master = source.master();
    }
    @Override
    public Glass.Builder deviceName(String deviceName) {
      this.deviceName = deviceName;
      return this;
    }
    @Override
    public Glass.Builder deviceAddress(String deviceAddress) {
      this.deviceAddress = deviceAddress;
      return this;
    }
    @Override
    public Glass.Builder connected(@Nullable Boolean connected) {
      this.connected = connected;
      return this;
    }
    @Override
    public Glass.Builder master(@Nullable Boolean master) {
      this.master = master;
      return this;
    }
    @Override
    public Glass build() {
      // Only the two strings are checked, so a Builder with just deviceName and deviceAddress set
      // builds a Glass whose connected and master are null.
      String missing = "";
      if (deviceName == null) {
        missing += " deviceName";
      }
      if (deviceAddress == null) {
        missing += " deviceAddress";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Glass(
          this.deviceName,
          this.deviceAddress,
          this.connected,
          this.master);
    }
  }

}
