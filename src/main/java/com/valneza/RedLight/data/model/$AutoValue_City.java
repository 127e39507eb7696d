/*
 * Reads City values from an Android Cursor. createFromCursor pulls each column by name from the
 * row the cursor is on, and MAPPER wraps that method as an RxJava Func1 so it can be passed where
 * a Func1<Cursor, City> is expected.
 */
package com.valneza.RedLight.data.model;

import android.database.Cursor;

import rx.functions.Func1;

abstract class $AutoValue_City extends $$AutoValue_City {

  /**
   * MAPPER holds no state and reads only the current row; it never moves the cursor.
   */
  static final Func1<Cursor, City> MAPPER = new Func1<Cursor, City>() {
    @Override
    public AutoValue_City call(Cursor cursor) {
      return $AutoValue_City.createFromCursor(cursor);
    }
  };

  $AutoValue_City(String name, int code, String key, int position, boolean country, boolean light, boolean glass, boolean video, boolean horn, boolean custom, String sound) {
    super(name, code, key, position, country, light, glass, video, horn, custom, sound);
  }

  static AutoValue_City createFromCursor(Cursor cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException if a named column is absent from the
    // cursor.
    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    int code = cursor.getInt(cursor.getColumnIndexOrThrow("code"));
    String key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
    int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
    // Flags are stored as integers and only exactly 1 reads as true, so 0, 2 or -1 all become
    // false.
    boolean country = cursor.getInt(cursor.getColumnIndexOrThrow("country")) == 1;
    boolean light = cursor.getInt(cursor.getColumnIndexOrThrow("light")) == 1;
    boolean glass = cursor.getInt(cursor.getColumnIndexOrThrow("glass")) == 1;
    boolean video = cursor.getInt(cursor.getColumnIndexOrThrow("video")) == 1;
    boolean horn = cursor.getInt(cursor.getColumnIndexOrThrow("horn")) == 1;
    boolean custom = cursor.getInt(cursor.getColumnIndexOrThrow("custom")) == 1;
    String sound = cursor.getString(cursor.getColumnIndexOrThrow("sound"));
    return new AutoValue_City(name, code, key, position, country, light, glass, video, horn, custom, sound);
  }
}
