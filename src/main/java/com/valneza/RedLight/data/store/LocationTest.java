/*
 * A test harness that lets a client on the same device drive the fused location provider. start
 * turns on mock mode, opens a WebSocket server on the loopback address and subscribes to
 * StoreManager's fence updates. Incoming JSON Commands either set a mock location or ask for all
 * stores, and the reply to the second is a SHOW_ALL_STORES command. Each fence list that
 * StoreManager publishes is pushed to the open connection as a SHOW_FENCES command. The server's
 * socket thread writes the connection field and the fence subscription reads it, which is why the
 * field is volatile. stop shuts the server, turns off mock mode and unsubscribes.
 */
package com.valneza.RedLight.data.store;

import android.content.Context;
import android.location.Location;

import com.valneza.RedLight.data.model.Fence;
import com.valneza.RedLight.data.model.Store;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import rx.Subscription;

import timber.log.Timber;

public class LocationTest
{
    private GoogleApiClient google;
    private StoreManager storeManager;
    private Context context;
    private LocationServer server;
    /**
     * Holds only the most recently opened client, so a second client replaces the first. Any close
     * sets it to null, including the close of an older client.
     */
    private volatile WebSocket connection;
    private Subscription subscriptionFences;

    // ###########################################################
    // ### Constructors
    // ###########################################################

    public LocationTest(Context context, GoogleApiClient google, StoreManager storeManager)
    {
        this.context = context;
        this.google = google;
        this.storeManager = storeManager;
    }

    // ###########################################################
    // ### Public Methods
    // ###########################################################

    public void start()
    {
        try
        {
            try
            {
                // Mock mode needs the location permission. Without it the SecurityException is
                // logged and the server still starts.
                LocationServices.FusedLocationApi.setMockMode(google, true);
            }
            catch (SecurityException se)
            {
                Timber.d("No location permission granted");
            }

            // If the constructor throws UnknownHostException, the server never starts, but the
            // fence subscription below is still made.
            server = new LocationServer();
            server.start();
            Timber.d("Web socket server started on port %d", server.getPort());
        }
        catch (UnknownHostException e)
        {
            Timber.e(e, "Error creating server");
        }

        // Fence lists are forwarded only while a client is connected. A PublishSubject does not
        // replay, so lists published while no client is connected are lost.
        subscriptionFences = storeManager.getFencesObservable()
                    .subscribe(f -> sendFences(f));
    }

    public void stop()
    {
        try
        {
            // The server is null if start never ran or the constructor failed.
            if (server != null)
                server.stop();
        }
        catch (IOException | InterruptedException e)
        {
        }

        try
        {
            LocationServices.FusedLocationApi.setMockMode(google, false);
        }
        catch (SecurityException se)
        {
            Timber.d("No location permission granted");
        }

        if (subscriptionFences != null)
        {
            subscriptionFences.unsubscribe();
        }

        Timber.d("Web socket server stopped");
    }

    private void sendCommand(WebSocket connection, Command cmd)
    {
        // The operation code and the payload list in data are serialised together as one JSON
        // object.
        Gson gson = new Gson();
        String json = gson.toJson(cmd);

        connection.send(json);
    }

    public void sendFences(List<Fence> fences)
    {
        // Read once: the socket thread may clear the field at any moment.
        WebSocket connection = this.connection;
        if (connection != null)
        {
            FencesCommand cmd = new FencesCommand(fences);

            sendCommand(connection, cmd);
        }
    }



    // ###########################################################
    // ### Nested Classes
    // ###########################################################

    private class LocationServer extends WebSocketServer
    {
        private LocationServer() throws UnknownHostException
        {
            // Listens on this device alone, not on the network.
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 1967));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake)
        {
            // The new client becomes the target of fence pushes in place of any earlier one.
            connection = conn;
            Timber.d("Web socket open");
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote)
        {
            connection = null;
            Timber.d("Web socket closed");

        }

        @Override
        public void onMessage(WebSocket conn, String message)
        {
            Gson gson = new Gson();
            // Gson parses data without a known type, so handleSetLocation serialises it to a tree
            // and reads it again as a Position. An operation code with no case, such as
            // OPERATION_GET_ACTIVE_STORES, falls through the switch and is ignored.
            Command cmd = gson.fromJson(message, Command.class);

            switch (cmd.operation)
            {
                case Command.OPERATION_SET_LOCATION:
                    handleSetLocation(cmd.data);
                    break;

                case Command.OPERATION_GET_ALL_STORES:
                    // The reply goes to the client that asked, not to the stored connection.
                    handleAllGetStores(conn);
                    break;

            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex)
        {
            Timber.d(ex, "Web socket error");
        }

        private void handleAllGetStores(WebSocket connection)
        {
            // getAllStores blocks this socket thread until the DAO emits its first list.
            AllStoresCommand cmd = new AllStoresCommand(storeManager.getAllStores());

            sendCommand(connection, cmd);
        }

        private void handleSetLocation(Object data)
        {
            Gson gson = new Gson();
            // For example, data of {"latitude": 51.5, "longitude": -0.1} gives Position(51.5,
            // -0.1), and a missing key leaves its field at 0.0.
            Position p = gson.fromJson(gson.toJsonTree(data), Position.class);

            Location l = new Location("gps");
            l.setLatitude(p.latitude);
            l.setLongitude(p.longitude);
            // The fix is stamped with the current wall-clock time and a nanosecond time, and its
            // accuracy is 10 metres.
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(System.nanoTime());
            l.setAccuracy(10f);

            try
            {
                LocationServices.FusedLocationApi.setMockLocation(google, l);
            }
            catch (SecurityException se)
            {
                Timber.d("No location permission granted");
            }
        }
    }
    
    /**
     * The JSON shape of the set-location payload. Gson builds it through the public no-argument
     * constructor.
     */
    public static class Position
    {
        public double latitude;
        public double longitude;

        public Position()
        {
        }
    }

    /**
     * The wire format for both directions. Codes 1 and 3 are handled when they come in, and codes
     * 4 and 5 are sent out by the subclasses below.
     */
    public static class Command
    {
        public static final int OPERATION_GET_ALL_STORES = 1;
        public static final int OPERATION_GET_ACTIVE_STORES = 2;
        public static final int OPERATION_SET_LOCATION = 3;
        public static final int OPERATION_SHOW_ALL_STORES = 4;
        public static final int OPERATION_SHOW_FENCES = 5;

        public int operation;
        public Object data;

        public Command(int operation)
        {
            this.operation = operation;
        }
    }

    public static class AllStoresCommand extends Command
    {
        public AllStoresCommand(List<Store> stores)
        {
            super(OPERATION_SHOW_ALL_STORES);
            data = stores;
        }
    }

    public static class FencesCommand extends Command
    {
        public FencesCommand(List<Fence> fences)
        {
            super(OPERATION_SHOW_FENCES);
            data = fences;
        }
    }
}
