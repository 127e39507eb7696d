/*
 * Immutable geographic fence with a required id, double latitude and longitude, and a float
 * radius. The floating-point properties are compared by bit pattern, so NaN equals NaN while 0.0
 * and -0.0 differ, and hashCode follows the same bits.
 */
package com.valneza.RedLight.data.model;

final class AutoValue_Fence extends Fence {

  private final String id;
  private final double latitude;
  private final double longitude;
  private final float radius;

  /**
   * Only id is null-checked; the coordinates and radius are stored without range checks.
   */
  AutoValue_Fence(
      String id,
      double latitude,
      double longitude,
      float radius) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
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
  public float radius() {
    return radius;
  }

  @Override
  public String toString() {
    return "Fence{"
        + "id=" + id
        + ", latitude=" + latitude
        + ", longitude=" + longitude
        + ", radius=" + radius
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof Fence) {
        Fence that = (Fence) o;
        if (!(this.id.equals(that.id())
            && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
            && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
            && Float.floatToIntBits(this.radius) == Float.floatToIntBits(that.radius()))) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // The long's high half is XORed with the whole long, and the compound ^= narrows the result to
    // int, keeping the low 32 bits. The result is the high word XOR the low word, as
    // Double.hashCode computes.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    h *= 1000003;
    // floatToIntBits already returns an int, so radius is mixed in without folding.
    h ^= Float.floatToIntBits(this.radius);
    return h;
  }

}
