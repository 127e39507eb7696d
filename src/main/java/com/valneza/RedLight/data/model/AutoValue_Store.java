/*
 * Flattens a Store into ContentValues for a database write, storing id, latitude, longitude and
 * type under keys that match the property names.
 */
package com.valneza.RedLight.data.model;

import android.content.ContentValues;

final class AutoValue_Store extends $AutoValue_Store {

  AutoValue_Store(
      String id,
      double latitude,
      double longitude,
      String type) {
    super(id, latitude, longitude, type);
  }

  @Override
  public ContentValues toContentValues() {
    // Sized for exactly the four entries put below.
    ContentValues values = new ContentValues(4);
    values.put("id", id());
    values.put("latitude", latitude());
    values.put("longitude", longitude());
    values.put("type", type());
    return values;
  }
}
