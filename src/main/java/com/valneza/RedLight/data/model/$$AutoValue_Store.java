/*
 * Holds a Store's id, latitude, longitude and type in final fields, rejecting a null id or type at
 * construction, and gives toString, equals and hashCode based on all four values.
 */
package com.valneza.RedLight.data.model;

abstract class $$AutoValue_Store extends Store {

  private final String id;

  private final double latitude;

  private final double longitude;

  private final String type;

  $$AutoValue_Store(
      String id,
      double latitude,
      double longitude,
      String type) {
    // The checks run in assignment order, so when both are null the exception names id; latitude
    // and longitude are primitives and need no check.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.latitude = latitude;
    this.longitude = longitude;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "Store{"
        + "id=" + id + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Store) {
      Store that = (Store) o;
      // Doubles are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
      // which keeps equals consistent with hashCode.
      return (this.id.equals(that.id()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each field mixes in its position, so swapping two values
    // changes the hash; overflow simply wraps.
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // The high and low halves of the long bits are XORed, and the compound ^= narrows the long
    // result to int.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

}
