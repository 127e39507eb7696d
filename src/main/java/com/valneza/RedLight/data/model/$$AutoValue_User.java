/*
 * Provides copy-with methods for six of User's ten properties: name, email, subscribe, wifissid,
 * wifiPwd and location. Each builds a new AutoValue_User from every current accessor value except
 * the one being replaced, so province, dob, news and facebook are only carried over through these
 * methods. The constructor forwards all ten values unchanged.
 */
package com.valneza.RedLight.data.model;

import java.util.Date;

abstract class $$AutoValue_User extends $$$AutoValue_User {

  $$AutoValue_User(String name, String email, String province, Date dob, Boolean news, String wifissid, String wifiPwd, Boolean subscribe, String facebook, Boolean location) {
    super(name, email, province, dob, news, wifissid, wifiPwd, subscribe, facebook, location);
  }

  @Override public final User withName(String name) {
    // Arguments must follow the AutoValue_User constructor order; the new value sits in the slot
    // its accessor would otherwise fill.
    return new AutoValue_User(name, email(), province(), dob(), news(), wifissid(), wifiPwd(), subscribe(), facebook(), location());
  }

  @Override public final User withEmail(String email) {
    return new AutoValue_User(name(), email, province(), dob(), news(), wifissid(), wifiPwd(), subscribe(), facebook(), location());
  }

  @Override public final User withSubscribe(Boolean subscribe) {
    return new AutoValue_User(name(), email(), province(), dob(), news(), wifissid(), wifiPwd(), subscribe, facebook(), location());
  }

  @Override public final User withWifissid(String wifissid) {
    return new AutoValue_User(name(), email(), province(), dob(), news(), wifissid, wifiPwd(), subscribe(), facebook(), location());
  }

  @Override public final User withWifiPwd(String wifiPwd) {
    return new AutoValue_User(name(), email(), province(), dob(), news(), wifissid(), wifiPwd, subscribe(), facebook(), location());
  }

  @Override public final User withLocation(Boolean location) {
    return new AutoValue_User(name(), email(), province(), dob(), news(), wifissid(), wifiPwd(), subscribe(), facebook(), location);
  }

}
