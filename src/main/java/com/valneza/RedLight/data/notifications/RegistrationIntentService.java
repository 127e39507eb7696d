/*
 * Fetches the device's GCM registration token on the IntentService worker thread, stores it in
 * preferences and reports it to analytics and Flurry. On an IOException, no token is stored and
 * the error message is tracked instead.
 */
package com.valneza.RedLight.data.notifications;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.valneza.RedLight.R;
import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Service handling registration in the Google Cloud Messaging.
 */
public class RegistrationIntentService extends IntentService {

    /**
     * Also passed to the superclass constructor as the worker thread's name.
     */
    private static final String TAG = "RegIntentService";

    @Inject
    PrefsManager prefsManager;

    @Inject
    AnalyticsManager analyticsManager;

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Injection must come first, since prefsManager and analyticsManager are null until then.
     * getToken blocks, which is acceptable here because onHandleIntent runs off the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        ((RedLightApp) getApplication()).component().inject(this);
        InstanceID instanceID = InstanceID.getInstance(this);
        try {
            String senderId = getString(R.string.gcm_defaultSenderId);
            // The sender id comes from a string resource and the scope is "GCM". Null means no
            // extra options.
            String token = instanceID.getToken(senderId, "GCM", null);
            prefsManager.setToken(token);
            Log.i(">>", "GCM token received");
            analyticsManager.trackNotificationRegistration(token);
            // Flurry receives the token as a single-entry parameter map.
            FlurryAgent.logEvent("Device token",Collections.singletonMap("token", token));
        } catch (IOException e) {
            Timber.e(e, "### REGISTER ERROR");
            analyticsManager.trackNotificationRegistrationError(e.getMessage());
            FlurryAgent.logEvent("Device token failure");
        }
    }

}
