/*
 * Adds copy methods that each return a new AutoValue_City with one boolean property replaced and
 * every other property carried over through the accessors, leaving the receiver unchanged. The
 * constructor only forwards its arguments to the superclass, so the same null checks on name, key
 * and sound apply to every copy. The copy methods are final, so subclasses cannot change how a
 * copy is made.
 */
package com.valneza.RedLight.data.model;

abstract class $$$AutoValue_City extends $$$$AutoValue_City {

  $$$AutoValue_City(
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
    super(
        name,
        code,
        key,
        position,
        country,
        light,
        glass,
        video,
        horn,
        custom,
        sound);
  }

  /**
   * MigrationHelper uses this to set a city's light flag and then stores the returned copy.
   */
  @Override
  public final City withLight(boolean light) {
    return new AutoValue_City(
        name(),
        code(),
        key(),
        position(),
        country(),
        light,
        glass(),
        video(),
        horn(),
        custom(),
        sound());
  }

  @Override
  public final City withGlass(boolean glass) {
    return new AutoValue_City(
        name(),
        code(),
        key(),
        position(),
        country(),
        light(),
        glass,
        video(),
        horn(),
        custom(),
        sound());
  }

  @Override
  public final City withVideo(boolean video) {
    return new AutoValue_City(
        name(),
        code(),
        key(),
        position(),
        country(),
        light(),
        glass(),
        video,
        horn(),
        custom(),
        sound());
  }

  @Override
  public final City withCustom(boolean custom) {
    return new AutoValue_City(
        name(),
        code(),
        key(),
        position(),
        country(),
        light(),
        glass(),
        video(),
        horn(),
        custom,
        sound());
  }

}
