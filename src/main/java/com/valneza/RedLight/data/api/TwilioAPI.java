/*
 * Hands the access token and the GCM token to Voice.register on the GCM channel and gives the
 * caller no result. Success and failure reach only the listener, which logs them, and nothing is
 * retried. The listener's parameters shadow the method's own.
 */
package com.valneza.RedLight.data.api;

import android.content.Context;

import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.Voice;

import timber.log.Timber;

/**
 * Registers this device for incoming Twilio voice calls, pushed through the GCM token.
 */
public class TwilioAPI {

    public void register(Context context, String accessToken, String gcmToken) {
        Voice.register(context, accessToken, Voice.RegistrationChannel.GCM, gcmToken, new RegistrationListener() {
            @Override
            public void onRegistered(String accessToken, String gcmToken) {
                Timber.d("### Registered for Twilio voice calls");
            }

            @Override
            public void onError(RegistrationException error, String accessToken, String gcmToken) {
                Timber.e(error, "### Twilio voice registration failed");
            }
        });
    }
}
