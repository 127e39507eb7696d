/*
 * Robolectric tests that check the app stores a push registration token in default shared
 * preferences, both after the splash screen launches and after the instance-id listener runs on a
 * token refresh. Each test sets up the launcher activity, takes the service intent the app
 * started, checks its class, runs it through Robolectric's service controller and polls until the
 * token preference has a value. The refresh test wipes both the instance-id prefs and the stored
 * token before running the listener, so the second registration must write a token different from
 * the first.
 */
package com.valneza.RedLight.data.notifications;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.ui.onboarding.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valneza.RedLight.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Rule public StandInServerRule server = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the service the app last started, as the system would, and waits for a token to be stored. */
    private String runStartedService(Class<?> expected) throws Exception {
        // Takes the next started-service intent off Robolectric's record, so a later call sees a
        // later start rather than this one again.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The app's own intent is passed in, so the service runs with whatever the app put in it;
        // flags 0 and start id 1 mimic a single system start.
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        // Registration may finish off the test thread, so the stored preference is polled instead
        // of read once.
        await(() -> token() != null);
        return token();
    }

    private String token() {
        // Returns null while nothing is stored, which is the "not done yet" state the await above
        // waits out.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("com.valneza.redlight.gcm_token", null);
    }

    @Test
    public void launchStoresThePushToken() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(runStartedService(RegistrationIntentService.class));
    }

    @Test
    public void tokenRefreshStoresTheNewToken() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        String old = runStartedService(RegistrationIntentService.class);
        // The instance gets a new token (the InstanceID stand-in keeps it in its own prefs).
        app.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE).edit().clear().commit();
        // Without this removal the await in runStartedService would return the old token at once,
        // and the inequality check could pass or fail by timing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("com.valneza.redlight.gcm_token").commit();

        // Starting the listener stands in for the system's refresh callback; it must start the
        // registration service again, which runStartedService then checks and runs.
        Robolectric.buildService(RedLightInstanceIdListenerService.class).create().startCommand(0, 1);
        String fresh = runStartedService(RegistrationIntentService.class);
        assertNotNull(fresh);
        assertNotEquals(old, fresh);
    }
}
