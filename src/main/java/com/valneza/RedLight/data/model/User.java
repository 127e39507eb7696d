/*
 * Immutable user profile record stored as a row of the User table. AutoValue supplies the cursor
 * mapper and toContentValues() for reading and writing rows, and the with methods return copies
 * with one field changed, which can then be written back.
 */
package com.valneza.RedLight.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

import rx.functions.Func1;

@AutoValue
public abstract class User {

    public static final String TABLE_NAME = "User";

    /**
     * Each value matches its accessor name exactly, including the lower-case wifissid beside
     * camel-case wifiPwd, because the cursor mapping and toContentValues() use those names.
     */
    public static final String COL_EMAIL = "email";
    public static final String COL_NAME = "name";
    public static final String COL_DOB = "dob";
    public static final String COL_PROVINCE = "province";
    public static final String COL_FACEBOOK = "facebook";
    public static final String COL_NEWS = "news";
    public static final String COL_LOCATION = "location";
    public static final String COL_SUBSCRIBE = "subscribe";
    public static final String COL_WIFI_PWD = "wifiPwd";
    public static final String COL_WIFI_SSID = "wifissid";

    @SuppressWarnings("unused")
    public abstract String email();

    @SuppressWarnings("unused")
    public abstract String name();

    @SuppressWarnings("unused")
    public abstract Date dob();

    @SuppressWarnings("unused")
    public abstract String province();

    @SuppressWarnings("unused")
    public abstract String facebook();

    /**
     * The five nullable properties from news to wifissid may be left unset; a null Boolean is
     * distinct from false, so readers must check for null before unboxing.
     */
    @Nullable @SuppressWarnings("unused")
    public abstract Boolean news();

    @Nullable @SuppressWarnings("unused")
    public abstract Boolean location();

    @Nullable @SuppressWarnings("unused")
    public abstract Boolean subscribe();

    @Nullable @SuppressWarnings("unused")
    public abstract String wifiPwd();

    @Nullable @SuppressWarnings("unused")
    public abstract String wifissid();

    /**
     * Copy methods exist only for email, name, location, subscribe, wifiPwd and wifissid; dob,
     * province, facebook and news change only through a new builder.
     */
    @SuppressWarnings("unused")
    public abstract User withEmail(String value);

    @SuppressWarnings("unused")
    public abstract User withName(String value);

    @SuppressWarnings("unused")
    public abstract User withLocation(Boolean value);

    @SuppressWarnings("unused")
    public abstract User withSubscribe(Boolean value);

    @SuppressWarnings("unused")
    public abstract User withWifiPwd(String value);

    @SuppressWarnings("unused")
    public abstract User withWifissid(String value);

    public abstract ContentValues toContentValues();

    public static Func1<Cursor, User> mapper() {
        return AutoValue_User.MAPPER;
    }

    public static Builder builder() {
        return new $$$AutoValue_User.Builder();
    }

    /**
     * build() throws if email, name, dob, province or facebook is unset or null; the other five
     * may be skipped.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder email(String value);
        public abstract Builder name(String value);
        public abstract Builder dob(Date value);
        public abstract Builder province(String value);
        public abstract Builder facebook(String value);
        public abstract Builder news(Boolean value);
        public abstract Builder location(Boolean value);
        public abstract Builder subscribe(Boolean value);
        public abstract Builder wifiPwd(String value);
        public abstract Builder wifissid(String value);

        public abstract User build();
    }
}
