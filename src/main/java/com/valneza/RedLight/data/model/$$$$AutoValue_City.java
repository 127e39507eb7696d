/*
 * Holds the eleven City properties in final fields and supplies the accessors, value-based equals,
 * hashCode and toString that City declares. The nested Builder collects properties one at a time
 * in boxed fields, and build() checks that every one was set before constructing an
 * AutoValue_City. A Builder can also start from an existing City and copy all of its values, so
 * one property can be changed while the rest are kept.
 */
package com.valneza.RedLight.data.model;

abstract class $$$$AutoValue_City extends City {

  private final String name;
  private final int code;
  private final String key;
  private final int position;
  private final boolean country;
  private final boolean light;
  private final boolean glass;
  private final boolean video;
  private final boolean horn;
  private final boolean custom;
  private final String sound;

  /**
   * Only the three String properties are checked for null here, since the int and boolean
   * parameters cannot hold null. Each check throws before its field is set, so no partly built
   * instance is returned.
   */
  $$$$AutoValue_City(
      String name,
      int code,
      String key,
      int position,
      boolean country,
      boolean light,
      boolean glass,
      boolean video,
      boolean horn,
      boolean custom,
      String sound) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.code = code;
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.position = position;
    this.country = country;
    this.light = light;
    this.glass = glass;
    this.video = video;
    this.horn = horn;
    this.custom = custom;
    if (sound == null) {
      throw new NullPointerException("Null sound");
    }
    this.sound = sound;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int code() {
    return code;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public int position() {
    return position;
  }

  @Override
  public boolean country() {
    return country;
  }

  @Override
  public boolean light() {
    return light;
  }

  @Override
  public boolean glass() {
    return glass;
  }

  @Override
  public boolean video() {
    return video;
  }

  @Override
  public boolean horn() {
    return horn;
  }

  @Override
  public boolean custom() {
    return custom;
  }

  @Override
  public String sound() {
    return sound;
  }

  @Override
  public String toString() {
    return "City{"
         + "name=" + name + ", "
         + "code=" + code + ", "
         + "key=" + key + ", "
         + "position=" + position + ", "
         + "country=" + country + ", "
         + "light=" + light + ", "
         + "glass=" + glass + ", "
         + "video=" + video + ", "
         + "horn=" + horn + ", "
         + "custom=" + custom + ", "
         + "sound=" + sound
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any City through its accessors rather than its fields, so cities built
    // through different subclasses are equal when all eleven properties match.
    if (o instanceof City) {
      City that = (City) o;
      return (this.name.equals(that.name()))
           && (this.code == that.code())
           && (this.key.equals(that.key()))
           && (this.position == that.position())
           && (this.country == that.country())
           && (this.light == that.light())
           && (this.glass == that.glass())
           && (this.video == that.video())
           && (this.horn == that.horn())
           && (this.custom == that.custom())
           && (this.sound.equals(that.sound()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next property, so property
    // order matters; at the first step h$ becomes 1 * 1000003 = 1000003 before the name's hash is
    // XORed in. Booleans contribute 1231 for true and 1237 for false, ints contribute themselves,
    // and overflow simply wraps. Every property used by equals feeds in here, so equal cities
    // always produce equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= code;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= position;
    h$ *= 1000003;
    h$ ^= country ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= light ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= glass ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= video ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= horn ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= custom ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= sound.hashCode();
    return h$;
  }

  /**
   * Boxed Integer and Boolean fields let a property that was never set stay null, so it can be
   * told apart from 0 or false.
   */
  static final class Builder extends City.Builder {
    private String name;
    private Integer code;
    private String key;
    private Integer position;
    private Boolean country;
    private Boolean light;
    private Boolean glass;
    private Boolean video;
    private Boolean horn;
    private Boolean custom;
    private String sound;
    Builder() {
    }
    /**
     * Copies every property from source, so build() on an unchanged copy yields a City equal to
     * source.
     */
    Builder(City source) {
      this.name = source.name();
      this.code = source.code();
      this.key = source.key();
      this.position = source.position();
      this.country = source.country();
      this.light = source.light();
      this.glass = source.glass();
      this.video = source.video();
      this.horn = source.horn();
      this.custom = source.custom();
      this.sound = source.sound();
    }
    @Override
    public City.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public City.Builder code(int code) {
      this.code = code;
      return this;
    }
    @Override
    public City.Builder key(String key) {
      this.key = key;
      return this;
    }
    @Override
    public City.Builder position(int position) {
      this.position = position;
      return this;
    }
    @Override
    public City.Builder country(boolean country) {
      this.country = country;
      return this;
    }
    @Override
    public City.Builder light(boolean light) {
      this.light = light;
      return this;
    }
    @Override
    public City.Builder glass(boolean glass) {
      this.glass = glass;
      return this;
    }
    @Override
    public City.Builder video(boolean video) {
      this.video = video;
      return this;
    }
    @Override
    public City.Builder horn(boolean horn) {
      this.horn = horn;
      return this;
    }
    @Override
    public City.Builder custom(boolean custom) {
      this.custom = custom;
      return this;
    }
    @Override
    public City.Builder sound(String sound) {
      this.sound = sound;
      return this;
    }
    @Override
    public City build() {
      // Builds a space-separated list of unset properties; if only code and horn were never set,
      // the message is "Missing required properties: code horn". Every property is required, so
      // passing null to name, key or sound also ends up here.
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (code == null) {
        missing += " code";
      }
      if (key == null) {
        missing += " key";
      }
      if (position == null) {
        missing += " position";
      }
      if (country == null) {
        missing += " country";
      }
      if (light == null) {
        missing += " light";
      }
      if (glass == null) {
        missing += " glass";
      }
      if (video == null) {
        missing += " video";
      }
      if (horn == null) {
        missing += " horn";
      }
      if (custom == null) {
        missing += " custom";
      }
      if (sound == null) {
        missing += " sound";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_City(
          this.name,
          this.code,
          this.key,
          this.position,
          this.country,
          this.light,
          this.glass,
          this.video,
          this.horn,
          this.custom,
          this.sound);
    }
  }

}
