/*
 * Immutable value type describing a city entry, stored as a row of the City table and rebuilt from
 * it. AutoValue supplies the implementation: create() and the Builder make instances, mapper()
 * turns a cursor row into a City, toContentValues() produces the row for writes, and typeAdapter()
 * reads and writes it as JSON. The with methods return altered copies rather than mutating.
 */
package com.valneza.RedLight.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import rx.functions.Func1;

@AutoValue
public abstract class City {

    public static final String TABLE_NAME = "City";

    /**
     * Each value spells the matching accessor name exactly, which the cursor mapping and
     * toContentValues() use for column names, so renaming an accessor means renaming its column
     * too.
     */
    public static final String COL_NAME = "name";
    public static final String COL_CODE = "code";
    public static final String COL_KEY = "key";
    public static final String COL_POSITION = "position";
    public static final String COL_COUNTRY = "country";
    public static final String COL_LIGHT = "light";
    public static final String COL_GLASS = "glass";
    public static final String COL_VIDEO = "video";
    public static final String COL_HORN = "horn";
    public static final String COL_CUSTOM = "custom";
    public static final String COL_SOUND = "sound";

    @SuppressWarnings("unused")
    public abstract String name();

    @SuppressWarnings("unused")
    public abstract int code();

    @SuppressWarnings("unused")
    public abstract String key();

    @SuppressWarnings("unused")
    public abstract int position();

    @SuppressWarnings("unused")
    public abstract boolean country();

    @SuppressWarnings("unused")
    public abstract boolean light();

    @SuppressWarnings("unused")
    public abstract boolean glass();

    @SuppressWarnings("unused")
    public abstract boolean video();

    @SuppressWarnings("unused")
    public abstract boolean horn();

    @SuppressWarnings("unused")
    public abstract boolean custom();

    @SuppressWarnings("unused")
    public abstract String sound();

    /**
     * Returns a copy differing only in light; only light, glass, video and custom have such copy
     * methods, so changing another property goes through the builder.
     */
    @SuppressWarnings("unused")
    public abstract City withLight(boolean value);

    @SuppressWarnings("unused")
    public abstract City withGlass(boolean value);

    @SuppressWarnings("unused")
    public abstract City withVideo(boolean value);

    @SuppressWarnings("unused")
    public abstract City withCustom(boolean value);

    public abstract ContentValues toContentValues();

    /**
     * Arguments are positional in accessor order, and five adjacent booleans (light through
     * custom) mean a swapped pair still compiles; name, key and sound must be non-null or
     * construction throws.
     */
    public static City create(String name, int code, String key, int position, boolean country,
    boolean light, boolean glass, boolean video, boolean horn, boolean custom, String sound) {
        return new AutoValue_City(name, code, key, position, country,
        light, glass, video, horn, custom, sound);
    }

    /**
     * Reads only the cursor's current row, so the caller must have moved the cursor onto a row
     * first.
     */
    public static Func1<Cursor, City> mapper() {
        return AutoValue_City.MAPPER;
    }

    public static TypeAdapter<City> typeAdapter(Gson gson){
        return new $$AutoValue_City.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$$$AutoValue_City.Builder();
    }

    /**
     * build() throws if any of the eleven properties was never set, primitives included.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder name(String value);
        public abstract Builder code(int value);
        public abstract Builder key(String value);
        public abstract Builder position(int value);
        public abstract Builder country(boolean value);
        public abstract Builder light(boolean value);
        public abstract Builder glass(boolean value);
        public abstract Builder video(boolean value);
        public abstract Builder horn(boolean value);
        public abstract Builder custom(boolean value);
        public abstract Builder sound(String value);

        public abstract City build();
    }
}
