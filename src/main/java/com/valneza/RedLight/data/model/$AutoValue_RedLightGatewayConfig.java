/*
 * Immutable settings value with an int delay, three boolean flags and two required strings, plus a
 * Builder. The primitives need no null checks, so the constructor rejects only a null timezone or
 * lang. The Builder stores every property boxed so that build() can tell an unset delay or flag
 * from one set to 0 or false.
 */
package com.valneza.RedLight.data.model;

abstract class $AutoValue_RedLightGatewayConfig extends RedLightGatewayConfig {

  private final int delay;
  private final boolean mute;
  private final boolean subscribe;
  private final boolean location;
  private final String timezone;
  private final String lang;

  /**
   * delay is stored as given; no range is enforced, so negative values pass.
   */
  $AutoValue_RedLightGatewayConfig(
      int delay,
      boolean mute,
      boolean subscribe,
      boolean location,
      String timezone,
      String lang) {
    this.delay = delay;
    this.mute = mute;
    this.subscribe = subscribe;
    this.location = location;
    if (timezone == null) {
      throw new NullPointerException("Null timezone");
    }
    this.timezone = timezone;
    if (lang == null) {
      throw new NullPointerException("Null lang");
    }
    this.lang = lang;
  }

  @Override
  public int delay() {
    return delay;
  }

  @Override
  public boolean mute() {
    return mute;
  }

  @Override
  public boolean subscribe() {
    return subscribe;
  }

  @Override
  public boolean location() {
    return location;
  }

  @Override
  public String timezone() {
    return timezone;
  }

  @Override
  public String lang() {
    return lang;
  }

  @Override
  public String toString() {
    return "RedLightGatewayConfig{"
        + "delay=" + delay
        + ", mute=" + mute
        + ", subscribe=" + subscribe
        + ", location=" + location
        + ", timezone=" + timezone
        + ", lang=" + lang
        + "}";
  }

  /**
   * Primitive properties are compared with == and strings with equals. Any RedLightGatewayConfig
   * whose accessors return matching values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof RedLightGatewayConfig) {
        RedLightGatewayConfig that = (RedLightGatewayConfig) o;
        if (!(this.delay == that.delay()
            && this.mute == that.mute()
            && this.subscribe == that.subscribe()
            && this.location == that.location()
            && this.timezone.equals(that.timezone())
            && this.lang.equals(that.lang()))) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  /**
   * delay's int value is XORed in directly. Each boolean contributes 1231 for true and 1237 for
   * false, the same values Boolean.hashCode returns. With delay 0, its XOR step leaves h unchanged
   * after the multiply.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.delay;
    h *= 1000003;
    h ^= this.mute ? 1231 : 1237;
    h *= 1000003;
    h ^= this.subscribe ? 1231 : 1237;
    h *= 1000003;
    h ^= this.location ? 1231 : 1237;
    h *= 1000003;
    h ^= this.timezone.hashCode();
    h *= 1000003;
    h ^= this.lang.hashCode();
    return h;
  }

  /**
   * The boxed Integer and Boolean fields start null, which build() reads as unset; mute(false)
   * still counts as set.
   */
  static final class Builder extends RedLightGatewayConfig.Builder {
    private Integer delay;
    private Boolean mute;
    private Boolean subscribe;
    private Boolean location;
    private String timezone;
    private String lang;
    Builder() {
    }
    /**
     * Auto-boxes the source's primitives, so every property is marked as set.
     */
    Builder(RedLightGatewayConfig source) {
      this.delay = source.delay();
      this.mute = source.mute();
      this.subscribe = source.subscribe();
      this.location = source.location();
      this.timezone = source.timezone();
      this.lang = source.lang();
    }
    @Override
    public RedLightGatewayConfig.Builder delay(int delay) {
      this.delay = delay;
      return this;
    }
    @Override
    public RedLightGatewayConfig.Builder mute(boolean mute) {
      this.mute = mute;
      return this;
    }
    @Override
    public RedLightGatewayConfig.Builder subscribe(boolean subscribe) {
      this.subscribe = subscribe;
      return this;
    }
    @Override
    public RedLightGatewayConfig.Builder location(boolean location) {
      this.location = location;
      return this;
    }
    @Override
    public RedLightGatewayConfig.Builder timezone(String timezone) {
      this.timezone = timezone;
      return this;
    }
    @Override
    public RedLightGatewayConfig.Builder lang(String lang) {
      this.lang = lang;
      return this;
    }
    /**
     * For example, a builder with only delay(5), timezone and lang set fails with "Missing
     * required properties: mute subscribe location".
     */
    @Override
    public RedLightGatewayConfig build() {
      String missing = "";
      if (delay == null) {
        missing += " delay";
      }
      if (mute == null) {
        missing += " mute";
      }
      if (subscribe == null) {
        missing += " subscribe";
      }
      if (location == null) {
        missing += " location";
      }
      if (timezone == null) {
        missing += " timezone";
      }
      if (lang == null) {
        missing += " lang";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed fields are unboxed when passed here. The missing-property checks above guarantee
      // none is null, so unboxing cannot throw.
      return new AutoValue_RedLightGatewayConfig(
          this.delay,
          this.mute,
          this.subscribe,
          this.location,
          this.timezone,
          this.lang);
    }
  }

}
