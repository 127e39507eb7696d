/*
 * Immutable row of the Store table: a point with an id and type, read from cursors via mapper(),
 * written via toContentValues(), and measured against other points through LocationUtil.
 */
package com.valneza.RedLight.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.valneza.RedLight.util.LocationUtil;
import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue
public abstract class Store {

    public static final String TABLE_NAME = "Store";

    public static final String COL_ID = "id";
    public static final String COL_LATITUDE = "latitude";
    public static final String COL_LONGITUDE = "longitude";
    public static final String COL_TYPE = "type";

    public abstract String id();
    public abstract double latitude();
    public abstract double longitude();
    public abstract String type();

    public abstract ContentValues toContentValues();

    public static Store create(String id, double latitude, double longitude, String type) {
        return new AutoValue_Store(id, latitude, longitude, type);
    }

    /**
     * Passes this store's coordinates first and the given ones second; the unit is whatever
     * LocationUtil.distanceBetween returns.
     */
    public double distanceFrom(double latitude, double longitude) {
        return LocationUtil.distanceBetween(latitude(), longitude(), latitude, longitude);
    }

    /**
     * Delegates to the coordinate overload; a null store throws.
     */
    public double distanceFrom(Store store) {
        return distanceFrom(store.latitude(), store.longitude());
    }

    public static Func1<Cursor, Store> mapper() {
        return AutoValue_Store.MAPPER;
    }
}
