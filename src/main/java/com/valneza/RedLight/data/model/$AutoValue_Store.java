/*
 * Builds Store values from database rows: createFromCursor reads the id, latitude, longitude and
 * type columns by name from the cursor's current row, and MAPPER wraps it for Rx streams. The
 * cursor must already sit on a row, and getColumnIndexOrThrow throws IllegalArgumentException when
 * a column is absent.
 */
package com.valneza.RedLight.data.model;

import android.database.Cursor;

import rx.functions.Func1;

abstract class $AutoValue_Store extends $$AutoValue_Store {

  /**
   * Row mapper for Rx query streams; each call reads only the cursor's current row.
   */
  static final Func1<Cursor, Store> MAPPER = new Func1<Cursor, Store>() {
    @Override
    public AutoValue_Store call(Cursor cursor) {
      return $AutoValue_Store.createFromCursor(cursor);
    }
  };

  $AutoValue_Store(String id, double latitude, double longitude, String type) {
    super(id, latitude, longitude, type);
  }

  static AutoValue_Store createFromCursor(Cursor cursor) {
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    double latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
    double longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
    return new AutoValue_Store(id, latitude, longitude, type);
  }
}
