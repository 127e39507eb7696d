package com.valneza.RedLight.data.notifications;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Service, listen for instance token refresh.
 */
public class RedLightInstanceIdListenerService extends InstanceIDListenerService {

    /**
     * A refreshed token replaces the old one, so registration is run again to fetch and store it.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

}
