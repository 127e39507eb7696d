/*
 * Flattens a User into ContentValues for a database row. Nine properties go in directly under
 * their own names, while dob is converted by DobAdapter because ContentValues has no entry type
 * for Date.
 */
package com.valneza.RedLight.data.model;

import android.content.ContentValues;

import com.valneza.RedLight.data.db.DobAdapter;

import java.util.Date;

final class AutoValue_User extends $AutoValue_User {

  AutoValue_User(
      String name,
      String email,
      String province,
      Date dob,
      Boolean news,
      String wifissid,
      String wifiPwd,
      Boolean subscribe,
      String facebook,
      Boolean location) {
    super(name, email, province, dob, news, wifissid, wifiPwd, subscribe, facebook, location);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(10);
    // A new converter is made on each call; it writes the dob entry into the same values map.
    DobAdapter dobAdapter = new DobAdapter();
    values.put("name", name());
    values.put("email", email());
    values.put("province", province());
    dobAdapter.toContentValues(values, "dob", dob());
    // Boolean properties are stored as Boolean objects, so a null one is kept as a null entry.
    values.put("news", news());
    values.put("wifissid", wifissid());
    values.put("wifiPwd", wifiPwd());
    values.put("subscribe", subscribe());
    values.put("facebook", facebook());
    values.put("location", location());
    return values;
  }
}
