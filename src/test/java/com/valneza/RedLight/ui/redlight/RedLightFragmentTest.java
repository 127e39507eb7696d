/*
 * Covers the red light tab with a paired light: the test flash, the delay limit, the five-minute
 * warning, removing the light, and sending the config when the screen is left. @Before registers
 * "dev1" with the server rule and stores it as the device id before launch, keeping the controller
 * so one test can drive the lifecycle. confirm answers a button's dialog, and config reads what
 * the app last sent for the device.
 */
package com.valneza.RedLight.ui.redlight;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.ui.delay.DelayFragment;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.main.SignedIn;
import com.valneza.RedLight.ui.redlight.setup.RedLightSetupActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.main.SignedIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedLightFragmentTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private ActivityController<MainMenuActivity> controller;
    private MainMenuActivity menu;

    @Before
    public void pairedLightTab() {
        // The server must already know the device before the app talks to it, so an empty entry is
        // added under "dev1".
        rule.server.devices.put("dev1", Collections.emptyMap());
        SignedIn.dataManager().setRedLightDeviceId("dev1");
        controller = SignedIn.launch(MainMenuPresenter.State.RED_LIGHT);
        menu = controller.get();
        assertTrue(shown(menu) instanceof RedLightFragment);
    }

    /** Taps the button, then OK in its dialog; the dialog answers through the main looper. */
    private void confirm(int button) {
        menu.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Object config(String key) {
        Map<?, ?> config = (Map<?, ?>) rule.server.configs.get("dev1");
        // Returns null until a config has been sent for dev1, so the awaits below can keep polling
        // without failing.
        return config == null ? null : config.get(key);
    }

    @Test
    public void testButtonFlashesTheLight() {
        confirm(R.id.redlight_test);
        // getOrDefault counts a device that was never tested as 0, and exactly one test request is
        // expected.
        await(() -> rule.server.tests.getOrDefault("dev1", 0) == 1);
    }

    @Test
    public void delayIsKeptWithinTwoMinutesSavedAndSent() {
        menu.findViewById(R.id.redlight_delay).performClick();
        await(() -> shown(menu) instanceof DelayFragment);
        ((SeekBar) menu.findViewById(R.id.delay_seekbar)).setProgress(150);
        // A progress of 150 is stored as 120, so the delay is capped at two minutes.
        await(() -> SignedIn.dataManager().getRedLightDelayPreference() == 120);
        shadowOf(menu).clickMenuItem(android.R.id.home);
        // The sent value is compared as an int, whatever numeric type the config holds, and a
        // missing value counts as null.
        await(() -> Integer.valueOf(120).equals(config("delay") == null ? null : ((Number) config("delay")).intValue()));
        assertTrue(shown(menu) instanceof RedLightFragment);
    }

    @Test
    public void fiveMinuteWarningIsSavedAndSentUnmuted() {
        menu.findViewById(R.id.GameTimeWarning).performClick();
        // Turning the warning on is sent as mute false, and the preference stores true.
        await(() -> Boolean.FALSE.equals(config("mute")));
        assertTrue(SignedIn.dataManager().getRedLight5MinuteWarning());
    }

    @Test
    public void removeForgetsTheLightAndStartsTheReset() {
        confirm(R.id.redlight_remove);
        // Removal clears the id to the empty string, not to null.
        assertEquals("", SignedIn.dataManager().getRedLightDeviceId());
        assertEquals(RedLightSetupActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        await(() -> shown(menu) instanceof RedLightAddFragment);
    }

    @Test
    public void leavingTheScreenSendsTheConfigToThePairedLight() {
        // Pausing and stopping the activity is enough for the config to be sent.
        controller.pause().stop();
        await(() -> rule.server.configs.containsKey("dev1"));
    }
}
