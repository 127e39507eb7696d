/*
 * Holds a User value made of five required properties, among them the dob date, and five optional
 * ones that may be null, with accessors, equals, hashCode and toString over all ten. The nested
 * Builder stores each property as it is set, and build() reports every required one still null
 * before constructing an AutoValue_User. A Builder made from an existing User copies all ten,
 * which lets one property change while the others carry over.
 */
package com.valneza.RedLight.data.model;

import android.support.annotation.Nullable;

import java.util.Date;

abstract class $$$AutoValue_User extends User {

  private final String name;
  private final String email;
  private final String province;
  private final Date dob;
  private final Boolean news;
  private final String wifissid;
  private final String wifiPwd;
  private final Boolean subscribe;
  private final String facebook;
  private final Boolean location;

  /**
   * Null checks run in parameter order, so when several required values are null the exception
   * names the first one missing; the nullable parameters are stored without any check.
   */
  $$$AutoValue_User(
      String name,
      String email,
      String province,
      Date dob,
      @Nullable Boolean news,
      @Nullable String wifissid,
      @Nullable String wifiPwd,
      @Nullable Boolean subscribe,
      String facebook,
      @Nullable Boolean location) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (province == null) {
      throw new NullPointerException("Null province");
    }
    this.province = province;
    if (dob == null) {
      throw new NullPointerException("Null dob");
    }
    this.dob = dob;
    this.news = news;
    this.wifissid = wifissid;
    this.wifiPwd = wifiPwd;
    this.subscribe = subscribe;
    if (facebook == null) {
      throw new NullPointerException("Null facebook");
    }
    this.facebook = facebook;
    this.location = location;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String province() {
    return province;
  }

  @Override
  public Date dob() {
    return dob;
  }

  @Nullable
  @Override
  public Boolean news() {
    return news;
  }

  @Nullable
  @Override
  public String wifissid() {
    return wifissid;
  }

  @Nullable
  @Override
  public String wifiPwd() {
    return wifiPwd;
  }

  @Nullable
  @Override
  public Boolean subscribe() {
    return subscribe;
  }

  @Override
  public String facebook() {
    return facebook;
  }

  @Nullable
  @Override
  public Boolean location() {
    return location;
  }

  @Override
  public String toString() {
    // String concatenation renders each unset optional property as the text null.
    return "User{"
         + "name=" + name + ", "
         + "email=" + email + ", "
         + "province=" + province + ", "
         + "dob=" + dob + ", "
         + "news=" + news + ", "
         + "wifissid=" + wifissid + ", "
         + "wifiPwd=" + wifiPwd + ", "
         + "subscribe=" + subscribe + ", "
         + "facebook=" + facebook + ", "
         + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User) {
      User that = (User) o;
      // Required properties are compared with equals directly because the constructor guarantees
      // they are non-null; each optional one matches only when both sides are null or both hold
      // equal values. dob uses Date.equals, which compares millisecond times.
      return (this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && (this.province.equals(that.province()))
           && (this.dob.equals(that.dob()))
           && ((this.news == null) ? (that.news() == null) : this.news.equals(that.news()))
           && ((this.wifissid == null) ? (that.wifissid() == null) : this.wifissid.equals(that.wifissid()))
           && ((this.wifiPwd == null) ? (that.wifiPwd() == null) : this.wifiPwd.equals(that.wifiPwd()))
           && ((this.subscribe == null) ? (that.subscribe() == null) : this.subscribe.equals(that.subscribe()))
           && (this.facebook.equals(that.facebook()))
           && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over all ten properties in declaration
    // order; a null optional contributes 0, so news null and news false (Boolean.FALSE hashes to
    // 1237) differ here just as they do in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= province.hashCode();
    h$ *= 1000003;
    h$ ^= dob.hashCode();
    h$ *= 1000003;
    h$ ^= (news == null) ? 0 : news.hashCode();
    h$ *= 1000003;
    h$ ^= (wifissid == null) ? 0 : wifissid.hashCode();
    h$ *= 1000003;
    h$ ^= (wifiPwd == null) ? 0 : wifiPwd.hashCode();
    h$ *= 1000003;
    h$ ^= (subscribe == null) ? 0 : subscribe.hashCode();
    h$ *= 1000003;
    h$ ^= facebook.hashCode();
    h$ *= 1000003;
    h$ ^= (location == null) ? 0 : location.hashCode();
    return h$;
  }

  /**
   * Fields start null, and null is also a valid final value for the optional properties, so
   * build() can only detect required properties that were never set.
   */
  static final class Builder extends User.Builder {
    private String name;
    private String email;
    private String province;
    private Date dob;
    private Boolean news;
    private String wifissid;
    private String wifiPwd;
    private Boolean subscribe;
    private String facebook;
    private Boolean location;
    Builder() {
    }
    /**
     * Copies all ten properties, nulls included, so build() on an unchanged copy returns a User
     * equal to source.
     */
    Builder(User source) {
      this.name = source.name();
      this.email = source.email();
      this.province = source.province();
      this.dob = source.dob();
      this.news = source.news();
      this.wifissid = source.wifissid();
      this.wifiPwd = source.wifiPwd();
      this.subscribe = source.subscribe();
      this.facebook = source.facebook();
      this.location = source.location();
    }
    @Override
    public User.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public User.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public User.Builder province(String province) {
      this.province = province;
      return this;
    }
    @Override
    public User.Builder dob(Date dob) {
      this.dob = dob;
      return this;
    }
    @Override
    public User.Builder news(@Nullable Boolean news) {
      this.news = news;
      return this;
    }
    @Override
    public User.Builder wifissid(@Nullable String wifissid) {
      this.wifissid = wifissid;
      return this;
    }
    @Override
    public User.Builder wifiPwd(@Nullable String wifiPwd) {
      this.wifiPwd = wifiPwd;
      return this;
    }
    @Override
    public User.Builder subscribe(@Nullable Boolean subscribe) {
      this.subscribe = subscribe;
      return this;
    }
    @Override
    public User.Builder facebook(String facebook) {
      this.facebook = facebook;
      return this;
    }
    @Override
    public User.Builder location(@Nullable Boolean location) {
      this.location = location;
      return this;
    }
    @Override
    public User build() {
      // For example, a Builder with only name and email set fails with "Missing required
      // properties: province dob facebook", listed in declaration order; any optional property
      // left unset simply becomes null in the result.
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (email == null) {
        missing += " email";
      }
      if (province == null) {
        missing += " province";
      }
      if (dob == null) {
        missing += " dob";
      }
      if (facebook == null) {
        missing += " facebook";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_User(
          this.name,
          this.email,
          this.province,
          this.dob,
          this.news,
          this.wifissid,
          this.wifiPwd,
          this.subscribe,
          this.facebook,
          this.location);
    }
  }

}
