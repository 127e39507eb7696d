package com.valneza.RedLight.util;

import android.location.Location;

/**
 * Distances on the Earth's surface.
 */
public final class LocationUtil {

    private LocationUtil() {
    }

    /**
     * The distance in metres between two points given in degrees.
     */
    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }
}
