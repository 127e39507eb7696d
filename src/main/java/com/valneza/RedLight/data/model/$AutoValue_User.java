/*
 * Maps one database row to a User. MAPPER wraps createFromCursor as an RxJava Func1, so a stream
 * of Cursors can be turned into User values. The constructor only forwards its ten arguments to
 * $$AutoValue_User.
 */
package com.valneza.RedLight.data.model;

import android.database.Cursor;

import com.valneza.RedLight.data.db.DobAdapter;

import java.util.Date;

import rx.functions.Func1;

abstract class $AutoValue_User extends $$AutoValue_User {

  /**
   * Holds no state, so one shared instance serves every call.
   */
  static final Func1<Cursor, User> MAPPER = new Func1<Cursor, User>() {
    @Override
    public AutoValue_User call(Cursor cursor) {
      return $AutoValue_User.createFromCursor(cursor);
    }
  };

  $AutoValue_User(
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
    super(
        name,
        email,
        province,
        dob,
        news,
        wifissid,
        wifiPwd,
        subscribe,
        facebook,
        location);
  }

  /**
   * Reads the cursor's current row, so the caller must have positioned the cursor first. Each
   * getColumnIndexOrThrow throws IllegalArgumentException if that column is absent from the result
   * set. dob is read through DobAdapter by column name rather than directly.
   */
  static AutoValue_User createFromCursor(Cursor cursor) {
    final DobAdapter dobAdapter = new DobAdapter();
    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    String email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
    String province = cursor.getString(cursor.getColumnIndexOrThrow("province"));
    Date dob = dobAdapter.fromCursor(cursor, "dob");
    Boolean news;
    int newsIndex = cursor.getColumnIndexOrThrow("news");
    // SQL NULL stays null. Otherwise only the integer 1 reads as true, so 0 or any other value,
    // such as 2, is false. subscribe and location follow the same rule.
    if (cursor.isNull(newsIndex)) {
      news = null;
    } else {
      news = cursor.getInt(newsIndex) == 1;
    }
    // wifissid and wifiPwd are null-checked explicitly, while name, email, province and facebook
    // are read with getString without a check.
    String wifissid;
    int wifissidIndex = cursor.getColumnIndexOrThrow("wifissid");
    if (cursor.isNull(wifissidIndex)) {
      wifissid = null;
    } else {
      wifissid = cursor.getString(wifissidIndex);
    }
    String wifiPwd;
    int wifiPwdIndex = cursor.getColumnIndexOrThrow("wifiPwd");
    if (cursor.isNull(wifiPwdIndex)) {
      wifiPwd = null;
    } else {
      wifiPwd = cursor.getString(wifiPwdIndex);
    }
    Boolean subscribe;
    int subscribeIndex = cursor.getColumnIndexOrThrow("subscribe");
    if (cursor.isNull(subscribeIndex)) {
      subscribe = null;
    } else {
      subscribe = cursor.getInt(subscribeIndex) == 1;
    }
    String facebook = cursor.getString(cursor.getColumnIndexOrThrow("facebook"));
    Boolean location;
    int locationIndex = cursor.getColumnIndexOrThrow("location");
    if (cursor.isNull(locationIndex)) {
      location = null;
    } else {
      location = cursor.getInt(locationIndex) == 1;
    }
    return new AutoValue_User(
        name,
        email,
        province,
        dob,
        news,
        wifissid,
        wifiPwd,
        subscribe,
        facebook,
        location);
  }

}
