/*
 * Wraps a GoogleApiClient built with the location services API for an Application and turns its
 * connection callbacks into a single boolean status callback. The private handler receives both
 * connection success and failure events from the client. connect installs the caller's listener on
 * the handler before starting the connection, so the outcome is delivered to that listener.
 * disconnect only stops the client; the last listener stays attached.
 */
package com.valneza.RedLight.data.api;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import timber.log.Timber;

public class PlayServices {

    public interface ConnectionListener {
        void onStatusChange(boolean connected);
    }

    private GoogleApiClient google;
    /**
     * Initialized at its declaration so it already exists when the constructor passes it to the
     * builder as both callback types.
     */
    private GoogleApiHandler handler = new GoogleApiHandler();

    public GoogleApiClient googleApiClient() {
        return google;
    }

    public PlayServices(Application application) {
        google = new GoogleApiClient.Builder(application, handler, handler)
        .addApi(LocationServices.API)
        .build();
    }

    public void connect(ConnectionListener listener) {
        // Replaces any earlier listener; callbacks that arrive with no listener set are only
        // logged.
        handler.setListener(listener);
        google.connect();
    }

    public void disconnect() {
        google.disconnect();
    }

    private static class GoogleApiHandler implements GoogleApiClient.OnConnectionFailedListener,
    GoogleApiClient.ConnectionCallbacks
    {
        private ConnectionListener listener;

        private void setListener(ConnectionListener listener)  {
            this.listener = listener;
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            Timber.d("Google Play services connected");
            if (listener != null) {
                listener.onStatusChange(true);
            }
        }
        @Override
        public void onConnectionSuspended(int cause) {
            Timber.d("Google Play services suspended");
            if (listener != null) {
                listener.onStatusChange(false);
            }
        }
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            Timber.e("Google Play services failed: %s", connectionResult.toString());
            if (listener != null) {
                listener.onStatusChange(false);
            }
        }
    }
}
