/*
 * Holds seven required string properties as an immutable value with null-rejecting construction,
 * value equality over all seven, and a mutable Builder that collects properties in any order
 * before build() checks them. Every accessor except deviceId carries a Gson @SerializedName
 * annotation naming its JSON key. The Builder can start empty or be seeded from an existing
 * instance, so a caller can change one property and build a new value.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RedLightGatewayBlinkup extends RedLightGatewayBlinkup {

  private final String deviceId;
  private final String macAddress;
  private final String planId;
  private final String email;
  private final String name;
  private final String userAgent;
  private final String venue;

  /**
   * Each argument is checked in parameter order, so when several are null the exception names only
   * the first. For example, a null macAddress and a null venue report "Null macAddress".
   */
  $AutoValue_RedLightGatewayBlinkup(
      String deviceId,
      String macAddress,
      String planId,
      String email,
      String name,
      String userAgent,
      String venue) {
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    if (macAddress == null) {
      throw new NullPointerException("Null macAddress");
    }
    this.macAddress = macAddress;
    if (planId == null) {
      throw new NullPointerException("Null planId");
    }
    this.planId = planId;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (venue == null) {
      throw new NullPointerException("Null venue");
    }
    this.venue = venue;
  }

  @Override
  public String deviceId() {
    return deviceId;
  }

  @SerializedName("macAddress")
  @Override
  public String macAddress() {
    return macAddress;
  }

  @SerializedName("planId")
  @Override
  public String planId() {
    return planId;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("userAgent")
  @Override
  public String userAgent() {
    return userAgent;
  }

  @SerializedName("venue")
  @Override
  public String venue() {
    return venue;
  }

  @Override
  public String toString() {
    return "RedLightGatewayBlinkup{"
        + "deviceId=" + deviceId
        + ", macAddress=" + macAddress
        + ", planId=" + planId
        + ", email=" + email
        + ", name=" + name
        + ", userAgent=" + userAgent
        + ", venue=" + venue
        + "}";
  }

  /**
   * Accepts any RedLightGatewayBlinkup, not only this class, and reads the other side through its
   * accessors. The && chain stops at the first property that differs. Fields are never null after
   * construction, so equals is called on them directly.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof RedLightGatewayBlinkup) {
        RedLightGatewayBlinkup that = (RedLightGatewayBlinkup) o;
        if (!(this.deviceId.equals(that.deviceId())
            && this.macAddress.equals(that.macAddress())
            && this.planId.equals(that.planId())
            && this.email.equals(that.email())
            && this.name.equals(that.name())
            && this.userAgent.equals(that.userAgent())
            && this.venue.equals(that.venue()))) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  /**
   * Folds each property into h in a fixed order, multiplying by 1000003 before each XOR, so order
   * matters: swapping the email and name values gives a different hash. Overflow wraps in int
   * arithmetic. Equal objects always produce equal hashes because the same seven fields feed both
   * equals and hashCode.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.macAddress.hashCode();
    h *= 1000003;
    h ^= this.planId.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.userAgent.hashCode();
    h *= 1000003;
    h ^= this.venue.hashCode();
    return h;
  }

  /**
   * Fields start null, and the setters accept null without complaint; the check is deferred to
   * build().
   */
  static final class Builder extends RedLightGatewayBlinkup.Builder {
    private String deviceId;
    private String macAddress;
    private String planId;
    private String email;
    private String name;
    private String userAgent;
    private String venue;
    Builder() {
    }
    /**
     * Copies every property of source, so calling build() right away yields an equal value.
     */
    Builder(RedLightGatewayBlinkup source) {
      this.deviceId = source.deviceId();
      this.macAddress = source.macAddress();
      this.planId = source.planId();
      this.email = source.email();
      this.name = source.name();
      this.userAgent = source.userAgent();
      this.venue = source.venue();
    }
    @Override
    public RedLightGatewayBlinkup.Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public RedLightGatewayBlinkup.Builder macAddress(String macAddress) {
      this.macAddress = macAddress;
      return this;
    }
    @Override
    public RedLightGatewayBlinkup.Builder planId(String planId) {
      this.planId = planId;
      return this;
    }
    @Override
    public RedLightGatewayBlinkup.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public RedLightGatewayBlinkup.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public RedLightGatewayBlinkup.Builder userAgent(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }
    @Override
    public RedLightGatewayBlinkup.Builder venue(String venue) {
      this.venue = venue;
      return this;
    }
    /**
     * Collects every unset property rather than failing at the first. For example, with planId and
     * email unset the message is "Missing required properties: planId email". The leading space on
     * each name supplies the separator after the colon.
     */
    @Override
    public RedLightGatewayBlinkup build() {
      String missing = "";
      if (deviceId == null) {
        missing += " deviceId";
      }
      if (macAddress == null) {
        missing += " macAddress";
      }
      if (planId == null) {
        missing += " planId";
      }
      if (email == null) {
        missing += " email";
      }
      if (name == null) {
        missing += " name";
      }
      if (userAgent == null) {
        missing += " userAgent";
      }
      if (venue == null) {
        missing += " venue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every field is non-null at this point, so the constructor's null checks cannot fire.
      return new AutoValue_RedLightGatewayBlinkup(
          this.deviceId,
          this.macAddress,
          this.planId,
          this.email,
          this.name,
          this.userAgent,
          this.venue);
    }
  }

}
