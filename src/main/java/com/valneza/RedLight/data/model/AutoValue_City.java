/*
 * Concrete City that passes its eleven properties to $AutoValue_City and converts them to Android
 * ContentValues keyed by column name, the form that SQLite insert and update calls take.
 */
package com.valneza.RedLight.data.model;

import android.content.ContentValues;

final class AutoValue_City extends $AutoValue_City {

  AutoValue_City(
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

  @Override
  public ContentValues toContentValues() {
    // The capacity of 11 matches the eleven puts below. The keys must match the table's column
    // names, and booleans are stored as Boolean values.
    ContentValues values = new ContentValues(11);
    values.put("name", name());
    values.put("code", code());
    values.put("key", key());
    values.put("position", position());
    values.put("country", country());
    values.put("light", light());
    values.put("glass", glass());
    values.put("video", video());
    values.put("horn", horn());
    values.put("custom", custom());
    values.put("sound", sound());
    return values;
  }
}
