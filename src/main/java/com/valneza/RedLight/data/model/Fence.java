/*
 * Circular region, a center plus a radius, used to test whether a location falls inside it.
 */
package com.valneza.RedLight.data.model;

import android.location.Location;

import com.valneza.RedLight.util.LocationUtil;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Fence {

    public abstract String id();
    public abstract double latitude();
    public abstract double longitude();
    public abstract float radius();

    public static Fence create(String id, double latitude, double longitude, float radius) {
        return new AutoValue_Fence(id, latitude, longitude, radius);
    }

    /**
     * Inclusive test: with radius 50, a distance of exactly 50.0 counts as inside. A null location
     * throws.
     */
    public boolean containsLocation(Location location) {
        double distanceMeters = LocationUtil.distanceBetween(latitude(), longitude(),
                location.getLatitude(), location.getLongitude());
        return distanceMeters <= radius();
    }
}
