package com.valneza.RedLight.data.notifications;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.onboarding.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Rule public StandInServerRule server = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the service the app last started, as the system would, and waits for a token to be stored. */
    private String runStartedService(Class<?> expected) throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 100 && token() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return token();
    }

    private String token() {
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
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("com.valneza.redlight.gcm_token").commit();

        Robolectric.buildService(RedLightInstanceIdListenerService.class).create().startCommand(0, 1);
        String fresh = runStartedService(RegistrationIntentService.class);
        assertNotNull(fresh);
        assertNotEquals(old, fresh);
    }

    @Test
    public void teamVideoPushChannelsAreAddedAndRemoved() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        String token = runStartedService(RegistrationIntentService.class);
        Field field = RedLightApp.class.getDeclaredField("dataManager");
        field.setAccessible(true);
        DataManager dataManager = (DataManager) field.get(app);

        assertTrue(dataManager.subscribeToPushNotificationsForCity("12", true).toBlocking().first());
        assertTrue(dataManager.subscribeToPushNotificationsForCity("34", true).toBlocking().first());
        assertEquals(new LinkedHashSet<>(Arrays.asList("video.12", "video.34")), server.server.pushChannels.get(token));
        assertTrue(dataManager.subscribeToPushNotificationsForCity("12", false).toBlocking().first());
        assertEquals(Collections.singleton("video.34"), server.server.pushChannels.get(token));
    }
}
