/*
 * Walks the red light setup wizard in RedLightSetupActivity: the Wi-Fi step, three instruction
 * screens, the connection screen with its success or try-again outcome, and the reset path.
 * @Before stores a user. Each test enters either from the red light tab (fromTab) or from
 * DeviceActivity (fromDevice); both go through next, which builds the setup activity from the
 * intent the app started. Small helpers type into, click and read views, toBlinkUp runs the steps
 * in order, and timeout advances the looper clock until the try-again screen appears. Assertions
 * read the tokens, devices and requests recorded by the server rule, along with the data manager.
 */
package com.valneza.RedLight.ui.redlight.setup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.device.DeviceActivity;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.SignedIn;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.redlight.setup.connection.RedLightConnectionFragment;
import com.valneza.RedLight.ui.redlight.setup.initial.RedLightSetupInitialFragment;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;
import com.valneza.RedLight.ui.redlight.setup.tryagain.RedLightTryAgainFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.main.SignedIn.ann;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red light setup and reset over BlinkUp, entered from the main menu's red light tab and from
 * DeviceActivity, against the server stand-in (Imp cloud, lamp agent, gateway, Sapient).
 */
@RunWith(RobolectricTestRunner.class)
public class RedLightSetupTest {

    @Rule public StandInServerRule rule = new StandInServerRule();
    /**
     * Set in user() and shared by the tests and their helpers to store and read user data.
     */
    private DataManager data;

    @Before
    public void user() {
        data = SignedIn.dataManager();
        // A stored user lets the tab and device screens open, and its email is expected in the
        // light registration.
        data.createUser(ann().build()).toBlocking().single();
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here with a clear assertion when nothing was started, before the cast and build
        // below.
        assertNotNull(intent);
        assertEquals(RedLightSetupActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RedLightSetupActivity.class, intent).setup().get();
    }

    private static Activity mainMenuOnRedLightTab() {
        MainMenuActivity.startOnTab(RuntimeEnvironment.getApplication(), MainMenuPresenter.State.RED_LIGHT);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
        // Lets the tab's fragment transaction run so its buttons can be found.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /** Red light tab with no light: RedLightAddFragment's button opens the setup. */
    private static Activity fromTab() {
        Activity menu = mainMenuOnRedLightTab();
        click(menu, R.id.redlight_add_add);
        return next(menu);
    }

    private static Activity fromDevice() {
        Activity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        click(device, R.id.device_add_light);
        return next(device);
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Fragment screen(Activity setup) {
        return setup.getFragmentManager().findFragmentById(R.id.redlight_setup_container);
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A view missing from the layout counts as not shown instead of throwing.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Wi-Fi step, then the three instruction screens, then Start (BlinkUp). */
    private static void toBlinkUp(Activity setup, String ssid, String password) {
        type(setup, R.id.redlight_setup_initial_ssid, ssid);
        type(setup, R.id.redlight_setup_initial_passwd, password);
        click(setup, R.id.redlight_setup_initial_next);
        click(setup, R.id.redlight_setup_instruction_next);
        click(setup, R.id.redlight_setup_instruction_next);
        click(setup, R.id.redlight_setup_instruction_start);
    }

    /** Drives the app's own 30 s token-status timeout with the looper clock. */
    private static void timeout(Activity setup) throws InterruptedException {
        await(() -> screen(setup) instanceof RedLightConnectionFragment);
        // Up to 200 one-second steps of looper time, well beyond the 30 s timeout. The short real
        // sleep gives work on other threads time to post back to the main looper.
        for (int i = 0; i < 200 && !(screen(setup) instanceof RedLightTryAgainFragment); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue("try-again screen", screen(setup) instanceof RedLightTryAgainFragment);
    }

    @Test
    public void nextStaysDisabledWithAnEmptySsid() {
        Activity setup = fromTab();
        assertTrue(screen(setup) instanceof RedLightSetupInitialFragment);
        type(setup, R.id.redlight_setup_initial_ssid, "HomeNet");
        // Next is enabled as soon as the SSID has text.
        assertTrue(setup.findViewById(R.id.redlight_setup_initial_next).isEnabled());
        type(setup, R.id.redlight_setup_initial_ssid, "");
        type(setup, R.id.redlight_setup_initial_passwd, "secret");
        // With the SSID cleared, a password alone does not enable Next.
        assertFalse(setup.findViewById(R.id.redlight_setup_initial_next).isEnabled());
    }

    @Test
    public void rememberStoresTheWifiDetailsOnTheUser() throws Exception {
        Activity setup = fromDevice();
        type(setup, R.id.redlight_setup_initial_ssid, "HomeNet");
        type(setup, R.id.redlight_setup_initial_passwd, "secret");
        // Switching remember on stores the typed details right away.
        click(setup, R.id.redlight_setup_initial_remember);
        await(() -> "HomeNet".equals(data.getStoredUserWifiDetails().first)
                && "secret".equals(data.getStoredUserWifiDetails().second));
        type(setup, R.id.redlight_setup_initial_passwd, "secret2");
        // With remember still on, Next stores the edited password again, replacing "secret" with
        // "secret2".
        click(setup, R.id.redlight_setup_initial_next);
        await(() -> "secret2".equals(data.getStoredUserWifiDetails().second));
    }

    @Test
    public void wifiStepShowsTheSavedDetailsElseTheCurrentNetwork() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The saved SSID "H" differs from the current network "Cafe". On this path the step shows
        // "Cafe" with an empty password and remember off.
        data.createUser(ann().wifissid("H").wifiPwd("secret").build()).toBlocking().single();
        Activity setup = fromTab();
        assertEquals("Cafe", text(setup, R.id.redlight_setup_initial_ssid));
        assertEquals("", text(setup, R.id.redlight_setup_initial_passwd));
        assertFalse(((Switch) setup.findViewById(R.id.redlight_setup_initial_remember)).isChecked());

        // With "HomeNet" saved, the device path shows the saved details, remember on and Next
        // enabled.
        data.createUser(ann().wifissid("HomeNet").wifiPwd("secret").build()).toBlocking().single();
        setup = fromDevice();
        assertEquals("HomeNet", text(setup, R.id.redlight_setup_initial_ssid));
        assertEquals("secret", text(setup, R.id.redlight_setup_initial_passwd));
        assertTrue(((Switch) setup.findViewById(R.id.redlight_setup_initial_remember)).isChecked());
        assertTrue(setup.findViewById(R.id.redlight_setup_initial_next).isEnabled());
    }

    @Test
    public void instructionStepsLeadToBlinkUp() throws Exception {
        Activity setup = fromTab();
        type(setup, R.id.redlight_setup_initial_ssid, "HomeNet");
        type(setup, R.id.redlight_setup_initial_passwd, "secret");
        click(setup, R.id.redlight_setup_initial_next);
        for (int step = 2; step <= 4; step++) {
            assertTrue(screen(setup) instanceof RedLightSetupInstructionFragment);
            // The header reads step 2, 3 and 4 out of 4; the Wi-Fi step is step 1.
            assertEquals(setup.getString(R.string.redlight_setup_step, step, 4), text(setup, R.id.redlight_setup_header_step));
            // Next is shown only on steps 2 and 3; step 4 offers Start instead.
            assertEquals(step < 4, shown(setup, R.id.redlight_setup_instruction_next));
            click(setup, step < 4 ? R.id.redlight_setup_instruction_next : R.id.redlight_setup_instruction_start);
        }
        // The device stand-in claims the token the Imp cloud issued, with the Wi-Fi details.
        await(() -> rule.server.tokens.values().stream()
                .anyMatch(t -> "HomeNet".equals(t.get("ssid")) && "secret".equals(t.get("password"))));
        await(() -> screen(setup) instanceof RedLightConnectionFragment);
    }

    @Test
    public void claimedTokenRegistersTheLightAndFinishOpensTheMainMenu() throws Exception {
        // A lamp version of "v2.1" is what the awaited isRedLightVersionTwo check depends on.
        rule.server.setLampVersion("v2.1");
        Activity setup = fromDevice();
        toBlinkUp(setup, "HomeNet", "secret");
        await(() -> shown(setup, R.id.redlight_connection_success));
        Map<String, Object> token = rule.server.tokens.values().iterator().next();
        String impee = (String) token.get("impee_id");
        // The stored device id is the impee_id the claimed token carries.
        assertEquals(impee, data.getRedLightDeviceId());
        Map<?, ?> registration = (Map<?, ?>) rule.server.devices.get(impee);
        assertEquals(impee, registration.get("deviceId"));
        assertEquals(token.get("plan_id"), registration.get("planId"));
        assertEquals("ann@mail.example", registration.get("email"));
        await(() -> rule.server.sapientRequests.toString().contains(impee));
        await(data::isRedLightVersionTwo);
        // After success the cancel button reads as finish, and tapping it opens the main menu.
        assertEquals(setup.getString(R.string.redlight_connection_finish), text(setup, R.id.redlight_connection_cancel));
        click(setup, R.id.redlight_connection_cancel);
        assertEquals(MainMenuActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unclaimedTokenTimesOutToTryAgainWhoseButtonsWork() throws Exception {
        // The network's password is "secret" while "wrong" is entered, so the token is never
        // claimed.
        rule.server.networks.put("HomeNet", "secret");
        Activity setup = fromTab();
        toBlinkUp(setup, "HomeNet", "wrong");
        timeout(setup);
        // No impee_id on the token means it was never claimed.
        assertFalse(rule.server.tokens.values().iterator().next().containsKey("impee_id"));
        click(setup, R.id.redlight_connection_again_again);
        // Try again returns to the last instruction step, where Start is shown.
        assertTrue(shown(setup, R.id.redlight_setup_instruction_start));

        click(setup, R.id.redlight_setup_instruction_start);
        timeout(setup);
        // From the second failure on, help is offered too.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Reset switches the header to the reset title and shows the reset button.
        click(setup, R.id.redlight_connection_again_reset);
        assertEquals(setup.getString(R.string.redlight_connection_reset), text(setup, R.id.redlight_setup_header_step));
        assertTrue(shown(setup, R.id.redlight_setup_instruction_reset));

        click(setup, R.id.redlight_setup_instruction_reset);
        // Reset leads back to the Wi-Fi step, where the wizard is run again and fails a third
        // time.
        await(() -> screen(setup) instanceof RedLightSetupInitialFragment);
        toBlinkUp(setup, "HomeNet", "wrong");
        timeout(setup);
        click(setup, R.id.redlight_connection_again_cancel);
        // Cancel on the try-again screen finishes the setup activity.
        assertTrue(setup.isFinishing());
    }

    @Test
    public void removeOnTheRedLightTabLeadsToTheReset() throws Exception {
        // A stored device id makes the tab show the paired light and its remove button.
        data.setRedLightDeviceId("0c2a6f1e9d3b4a57");
        Activity menu = mainMenuOnRedLightTab();
        click(menu, R.id.redlight_remove);
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", data.getRedLightDeviceId());
        Activity setup = next(menu);
        assertTrue(shown(setup, R.id.redlight_setup_instruction_reset));
        // Entered from remove, the instruction screen offers reset and not start.
        assertFalse(shown(setup, R.id.redlight_setup_instruction_start));
        click(setup, R.id.redlight_setup_instruction_reset);
        // BlinkUp sends blank details: the lamp leaves the network and claims nothing.
        await(() -> screen(setup) instanceof RedLightSetupInitialFragment);
        // Exactly one token was issued, and it stays unclaimed.
        assertEquals(1, rule.server.tokens.size());
        assertFalse(rule.server.tokens.values().iterator().next().containsKey("impee_id"));
    }
}
