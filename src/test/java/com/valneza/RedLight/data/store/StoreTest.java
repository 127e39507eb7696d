/*
 * Robolectric tests for store geofencing. Given a mock location, the app should fence the stores
 * near it, send a store profile to the server when a dwell transition fires, and take coordinates
 * over a local websocket. Setup reads the app's storeManager, playServices and dataManager fields
 * by reflection, creates a user, and waits until five stores are loaded and the Google API client
 * is connected. Each test first sets a mock location and idles the main looper so fence
 * registration runs. It then either reads the registered fences, or fires the geofence
 * PendingIntent and runs the service it starts, checking the requests the rule's server recorded.
 */
package com.valneza.RedLight.data.store;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.model.User;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static com.valneza.RedLight.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private RedLightApp app;
    private StoreManager storeManager;
    private GoogleApiClient client;

    /**
     * setAccessible lets the test read the named field whatever its access modifier; a wrong name
     * throws NoSuchFieldException and fails the test.
     */
    private Object field(String name) throws Exception {
        Field f = RedLightApp.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(app);
    }

    private static Location at(double latitude, double longitude) {
        Location l = new Location("gps");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }

    private Map<String, Geofence> fences() {
        // Location callbacks and fence updates are posted to the main looper, so it is drained
        // before the fences are read; without it the map can still hold the previous location's
        // fences.
        ShadowLooper.idleMainLooper();
        return LocationServices.GeofencingApi.getGeofences(client);
    }

    @Before
    public void startApp() throws Exception {
        app = (RedLightApp) RuntimeEnvironment.getApplication();
        storeManager = (StoreManager) field("storeManager");
        client = ((PlayServices) field("playServices")).googleApiClient();
        ((DataManager) field("dataManager")).createUser(User.builder().name("Ann Lee").email("ann@mail.example")
                .province("Ontario").dob(new Date(0)).facebook("").subscribe(true).build()).toBlocking().single();
        // Both conditions must hold before a test sets a mock location: fences are computed from
        // the loaded stores through the connected client.
        await(() -> storeManager.getAllStores().size() == 5 && client.isConnected());
    }

    @Test
    public void nearLocationFencesTwoStoresAndFarOneNone() throws Exception {
        LocationServices.FusedLocationApi.setMockLocation(client, at(45.53, -73.45));
        // At 45.53, -73.45 exactly S001 and S002 are fenced, and a delta of 0 means the radius
        // must be exactly 250 m.
        assertEquals(new HashSet<>(Arrays.asList("S001", "S002")), fences().keySet());
        assertEquals(250f, fences().get("S001").getRadius(), 0);

        // Moving to 10, 10 must leave no fences, so earlier fences are removed when the location
        // changes, not only added to.
        LocationServices.FusedLocationApi.setMockLocation(client, at(10.0, 10.0));
        assertTrue(fences().isEmpty());
    }

    /** Sends the geofence PendingIntent with the event extras, as Play Services does, and runs the service. */
    private void fire(int transition, String... ids) throws Exception {
        Intent fillIn = new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, ids);
        // The PendingIntent is looked up through fence S002 whatever ids are fired; only the
        // fill-in extras decide which stores the event names.
        PendingIntent pending = LocationServices.GeofencingApi.getPendingIntent(client, "S002");
        // Sending with a fill-in merges the transition and id extras into the registered intent,
        // which is what GeofencingEvent reads them from.
        pending.send(app, 0, fillIn);
        // Sending the intent only records a service start, so the recorded intent is run through
        // the service controller here by hand.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(InStoreService.class, started).create().startCommand(0, 1);
    }

    /**
     * Reads consumer_profiles[0].additional_information from the i-th recorded request; a request
     * of any other shape fails with a ClassCastException or NullPointerException.
     */
    private Map<?, ?> storeSent(int i) {
        Map<?, ?> request = (Map<?, ?>) rule.server.sapientRequests.get(i);
        return (Map<?, ?>) ((Map<?, ?>) ((List<?>) request.get("consumer_profiles")).get(0)).get("additional_information");
    }

    @Test
    public void dwellSendsTheStoreLocationProfile() throws Exception {
        LocationServices.FusedLocationApi.setMockLocation(client, at(45.53, -73.45));
        // Called for its side effect of registering the fences before any event is fired; the
        // returned map is ignored.
        fences();
        fire(Geofence.GEOFENCE_TRANSITION_DWELL, "S002");
        await(() -> rule.server.sapientRequests.size() == 1);
        assertEquals("S002", storeSent(0).get("store_id"));
        assertEquals("store", storeSent(0).get("store_type"));
    }

    @Test
    public void enterEventsAndUnknownStoresSendNothing() throws Exception {
        LocationServices.FusedLocationApi.setMockLocation(client, at(45.53, -73.45));
        fences();
        fire(Geofence.GEOFENCE_TRANSITION_ENTER, "S001");
        fire(Geofence.GEOFENCE_TRANSITION_DWELL, "S999");
        // Of the three events only this one qualifies: an enter transition and an unknown store id
        // must each send nothing.
        fire(Geofence.GEOFENCE_TRANSITION_DWELL, "S001");
        await(() -> rule.server.sapientRequests.size() == 1);
        // Gives a late stray request from the first two events time to arrive before the count is
        // checked again.
        Thread.sleep(300);
        assertEquals(1, rule.server.sapientRequests.size());
        assertEquals("S001", storeSent(0).get("store_id"));
    }

    @Test
    public void coordinateSentToTheSocketBecomesTheMockLocation() throws Exception {
        LocationTest locationTest = new LocationTest(app, client, storeManager);
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient socket = null;
        try {
            locationTest.start();
            // The server starts in the background, so connecting is retried up to 50 times, 100 ms
            // apart, about five seconds in all.
            for (int i = 0; i < 50 && socket == null; i++) {
                socket = new WebSocketClient(URI.create("ws://127.0.0.1:1967")) {
                    @Override public void onOpen(ServerHandshake handshake) { }
                    @Override public void onMessage(String message) { received.add(message); }
                    @Override public void onClose(int code, String reason, boolean remote) { }
                    @Override public void onError(Exception ex) { }
                };
                if (!socket.connectBlocking()) {
                    socket = null;
                    Thread.sleep(100);
                }
            }
            // Operation 3 carries a coordinate to use as the mock location; the reply checked
            // below is an operation 5 message listing the stores fenced there.
            socket.send("{\"operation\":3,\"data\":{\"latitude\":45.53,\"longitude\":-73.45}}");
            await(() -> !received.isEmpty());
            String fencesCommand = received.poll();
            // The message itself is the assertion text, so a failure shows what the server sent.
            assertTrue(fencesCommand, fencesCommand.startsWith("{\"operation\":5,") && fencesCommand.contains("\"S001\"")
                    && fencesCommand.contains("\"S002\"") && !fencesCommand.contains("\"S003\""));
            Location[] mock = new Location[1];
            // The mock location is read back by subscribing to updates, which arrive only once the
            // main looper is idled.
            LocationServices.FusedLocationApi.requestLocationUpdates(client, LocationRequest.create(), l -> mock[0] = l);
            ShadowLooper.idleMainLooper();
            assertEquals(-73.45, mock[0].getLongitude(), 1e-9);
            assertEquals(45.53, mock[0].getLatitude(), 1e-9);
        } finally {
            // The server closes the socket: a client closing at the same time can deadlock the
            // socket library's stop.
            locationTest.stop();
        }
    }
}
