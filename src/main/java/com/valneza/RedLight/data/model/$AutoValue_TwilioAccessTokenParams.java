/*
 * Immutable request parameters made of seven required strings and a subscribe flag, each accessor
 * annotated with @SerializedName so Gson maps it to that JSON key. The constructor rejects null
 * strings in parameter order, and equals and hashCode cover all eight properties. A Builder
 * gathers the properties and validates them together in build(). subscribe is primitive in the
 * value but boxed in the Builder, so leaving it unset can be detected.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TwilioAccessTokenParams extends TwilioAccessTokenParams {

  private final String deviceToken;
  private final String bundleId;
  private final String fullName;
  private final String email;
  private final String device;
  private final String language;
  private final String template;
  private final boolean subscribe;

  /**
   * The first null string in parameter order is the one reported; subscribe is a primitive and
   * needs no check.
   */
  $AutoValue_TwilioAccessTokenParams(
      String deviceToken,
      String bundleId,
      String fullName,
      String email,
      String device,
      String language,
      String template,
      boolean subscribe) {
    if (deviceToken == null) {
      throw new NullPointerException("Null deviceToken");
    }
    this.deviceToken = deviceToken;
    if (bundleId == null) {
      throw new NullPointerException("Null bundleId");
    }
    this.bundleId = bundleId;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
    this.subscribe = subscribe;
  }

  @SerializedName("deviceToken")
  @Override
  public String deviceToken() {
    return deviceToken;
  }

  @SerializedName("bundleId")
  @Override
  public String bundleId() {
    return bundleId;
  }

  @SerializedName("fullName")
  @Override
  public String fullName() {
    return fullName;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("device")
  @Override
  public String device() {
    return device;
  }

  @SerializedName("language")
  @Override
  public String language() {
    return language;
  }

  @SerializedName("template")
  @Override
  public String template() {
    return template;
  }

  /**
   * Serialized as a JSON boolean under the key "subscribe".
   */
  @SerializedName("subscribe")
  @Override
  public boolean subscribe() {
    return subscribe;
  }

  /**
   * Lists all eight properties in declaration order as name=value pairs.
   */
  @Override
  public String toString() {
    return "TwilioAccessTokenParams{"
        + "deviceToken=" + deviceToken
        + ", bundleId=" + bundleId
        + ", fullName=" + fullName
        + ", email=" + email
        + ", device=" + device
        + ", language=" + language
        + ", template=" + template
        + ", subscribe=" + subscribe
        + "}";
  }

  /**
   * Compares the seven strings with equals and subscribe with ==, stopping at the first mismatch.
   * The other object may be any TwilioAccessTokenParams.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof TwilioAccessTokenParams) {
        TwilioAccessTokenParams that = (TwilioAccessTokenParams) o;
        if (!(this.deviceToken.equals(that.deviceToken())
            && this.bundleId.equals(that.bundleId())
            && this.fullName.equals(that.fullName())
            && this.email.equals(that.email())
            && this.device.equals(that.device())
            && this.language.equals(that.language())
            && this.template.equals(that.template())
            && this.subscribe == that.subscribe())) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  /**
   * Uses the same multiply-then-XOR fold as the other value types, with subscribe last
   * contributing 1231 or 1237 as Boolean.hashCode would. Reordering these steps changes the hash
   * values but not correctness, as long as every property stays included.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.deviceToken.hashCode();
    h *= 1000003;
    h ^= this.bundleId.hashCode();
    h *= 1000003;
    h ^= this.fullName.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.device.hashCode();
    h *= 1000003;
    h ^= this.language.hashCode();
    h *= 1000003;
    h ^= this.template.hashCode();
    h *= 1000003;
    h ^= this.subscribe ? 1231 : 1237;
    return h;
  }

  /**
   * subscribe is a Boolean here rather than a boolean, so a builder that never calls
   * subscribe(...) leaves it null and build() fails.
   */
  static final class Builder extends TwilioAccessTokenParams.Builder {
    private String deviceToken;
    private String bundleId;
    private String fullName;
    private String email;
    private String device;
    private String language;
    private String template;
    private Boolean subscribe;
    Builder() {
    }
    /**
     * Seeds all eight properties from source, so a modified copy can be derived by overriding only
     * some of them.
     */
    Builder(TwilioAccessTokenParams source) {
      this.deviceToken = source.deviceToken();
      this.bundleId = source.bundleId();
      this.fullName = source.fullName();
      this.email = source.email();
      this.device = source.device();
      this.language = source.language();
      this.template = source.template();
      this.subscribe = source.subscribe();
    }
    @Override
    public TwilioAccessTokenParams.Builder deviceToken(String deviceToken) {
      this.deviceToken = deviceToken;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder bundleId(String bundleId) {
      this.bundleId = bundleId;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder fullName(String fullName) {
      this.fullName = fullName;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder device(String device) {
      this.device = device;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder language(String language) {
      this.language = language;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder template(String template) {
      this.template = template;
      return this;
    }
    @Override
    public TwilioAccessTokenParams.Builder subscribe(boolean subscribe) {
      this.subscribe = subscribe;
      return this;
    }
    /**
     * Reports all missing names at once. For example, an unset bundleId and subscribe give
     * "Missing required properties: bundleId subscribe".
     */
    @Override
    public TwilioAccessTokenParams build() {
      String missing = "";
      if (deviceToken == null) {
        missing += " deviceToken";
      }
      if (bundleId == null) {
        missing += " bundleId";
      }
      if (fullName == null) {
        missing += " fullName";
      }
      if (email == null) {
        missing += " email";
      }
      if (device == null) {
        missing += " device";
      }
      if (language == null) {
        missing += " language";
      }
      if (template == null) {
        missing += " template";
      }
      if (subscribe == null) {
        missing += " subscribe";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // subscribe unboxes without error here because build() has already rejected a null.
      return new AutoValue_TwilioAccessTokenParams(
          this.deviceToken,
          this.bundleId,
          this.fullName,
          this.email,
          this.device,
          this.language,
          this.template,
          this.subscribe);
    }
  }

}
