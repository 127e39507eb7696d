// Stand-in for Play Services' LocationServices: fused locations and geofences kept in memory per GoogleApiClient.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final GeofencingApi GeofencingApi = new GeofencingApi();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void check(GoogleApiClient client) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /** Listeners get each mock location, and the last one when they register, on the main Looper. */
    public static final class FusedLocationProviderApi {
        private final Map<GoogleApiClient, List<LocationListener>> listeners = new WeakHashMap<>();
        private final Map<GoogleApiClient, Location> last = new WeakHashMap<>();

        public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            check(client);
            List<LocationListener> list = listeners.computeIfAbsent(client, c -> new ArrayList<>());
            if (!list.contains(listener)) list.add(listener);
            Location location = last.get(client);
            if (location != null) post(() -> listener.onLocationChanged(location));
            return new PendingResult<>(Status.SUCCESS);
        }

        public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            check(client);
            List<LocationListener> list = listeners.get(client);
            if (list != null) list.remove(listener);
            return new PendingResult<>(Status.SUCCESS);
        }

        /**
         * Mock mode is ignored, so setMockLocation works without it, while Play Services requires
         * mock mode to be turned on first.
         */
        public PendingResult<Status> setMockMode(GoogleApiClient client, boolean mockMode) {
            check(client);
            return new PendingResult<>(Status.SUCCESS);
        }

        /**
         * Listeners get only the locations set here, since this stub has no real location source.
         */
        public synchronized PendingResult<Status> setMockLocation(GoogleApiClient client, Location location) {
            check(client);
            last.put(client, location);
            List<LocationListener> list = listeners.get(client);
            if (list != null) {
                for (LocationListener l : new ArrayList<>(list)) post(() -> l.onLocationChanged(location));
            }
            return new PendingResult<>(Status.SUCCESS);
        }
    }

    /** Keeps the added geofences by request id, with the PendingIntent each was added with. */
    public static final class GeofencingApi {
        private final Map<GoogleApiClient, Map<String, Geofence>> fences = new WeakHashMap<>();
        private final Map<GoogleApiClient, Map<String, PendingIntent>> intents = new WeakHashMap<>();

        /**
         * Geofences are only recorded: no transition is ever detected and the PendingIntent is
         * never sent, unlike Play Services.
         */
        public synchronized PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent) {
            check(client);
            for (Geofence g : request.getGeofences()) {
                fences.computeIfAbsent(client, c -> new LinkedHashMap<>()).put(g.getRequestId(), g);
                intents.computeIfAbsent(client, c -> new LinkedHashMap<>()).put(g.getRequestId(), intent);
            }
            return new PendingResult<>(Status.SUCCESS);
        }

        public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent intent) {
            check(client);
            Map<String, PendingIntent> byId = intents.get(client);
            if (byId != null) {
                for (String id : new ArrayList<>(byId.keySet())) {
                    if (byId.get(id).equals(intent)) {
                        byId.remove(id);
                        fences.get(client).remove(id);
                    }
                }
            }
            return new PendingResult<>(Status.SUCCESS);
        }

        /** The geofences added through this client, by request id. */
        public synchronized Map<String, Geofence> getGeofences(GoogleApiClient client) {
            // Neither this method nor getPendingIntent exists in Play Services' GeofencingApi, and
            // together they expose what was added through a client.
            Map<String, Geofence> map = fences.get(client);
            return map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
        }

        /** The PendingIntent the geofence with this request id was added with, or null. */
        public synchronized PendingIntent getPendingIntent(GoogleApiClient client, String requestId) {
            Map<String, PendingIntent> map = intents.get(client);
            return map == null ? null : map.get(requestId);
        }
    }
}
