// Stand-in for Play Services' Geofence: a circular region with an id and the transitions it reports.
package com.google.android.gms.location;

public final class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1L;

    private final String requestId;
    private final double latitude, longitude;
    private final float radius;
    private final long expiration;
    private final int transitionTypes, loiteringDelay;

    private Geofence(Builder b) {
        requestId = b.requestId;
        latitude = b.latitude;
        longitude = b.longitude;
        radius = b.radius;
        expiration = b.expiration;
        transitionTypes = b.transitionTypes;
        loiteringDelay = b.loiteringDelay;
    }

    public String getRequestId() { return requestId; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public long getExpirationDuration() { return expiration; }

    public int getTransitionTypes() { return transitionTypes; }

    public int getLoiteringDelay() { return loiteringDelay; }

    public static final class Builder {
        private String requestId;
        private double latitude, longitude;
        private float radius;
        private long expiration = NEVER_EXPIRE;
        private int transitionTypes, loiteringDelay;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long millis) {
            expiration = millis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int millis) {
            loiteringDelay = millis;
            return this;
        }

        public Geofence build() {
            // Only the id and transition types are checked here, while the Play Services builder
            // also rejects a geofence whose circular region or expiration duration was never set.
            if (requestId == null || transitionTypes == 0) {
                throw new IllegalArgumentException("Request id and transition types must be set");
            }
            return new Geofence(this);
        }
    }
}
