/*
 * Covers the glass tab's add path: the setup guide, the buy dialog, the connection screen's scan
 * of bonded Bluetooth devices, tapping one to connect it as master, finishing, and a failed
 * connection. The static helpers are used in a fixed order. bond fills the shadow adapter's bonded
 * set, glassTab signs in, connectionScreen opens GlassConnectionActivity and waits for the list,
 * and tap connects an entry. flasherStart and flashes read back what the app started or logged.
 * click resets ButterKnife's static debounce flag before every click. The server rule's recorded
 * requests show what the app reported.
 */
package com.valneza.RedLight.ui.glass.connection;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.glass.GlassFlasherService;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.data.model.Glass;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.glass.setup.GlassSetupActivity;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.main.SignedIn;
import com.flurry.android.FlurryAgent;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.main.SignedIn.dataManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Glass tab: the setup guide, the scan, pairing a glass and finishing the pairing. */
@RunWith(RobolectricTestRunner.class)
public class GlassPairingTest {

    /**
     * The address most tests bond; bond names it "Glass 55" from its last two characters.
     */
    public static final String GLASS = "00:11:22:33:44:55";

    @Rule public StandInServerRule server = new StandInServerRule();

    /** Bonds the given addresses: the device stand-in finds them as glasses. */
    public static void bond(String... addresses) {
        // The Bluetooth connect permission is granted before any device is listed, so the app's
        // Bluetooth calls have it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Set<BluetoothDevice> devices = new HashSet<>();
        for (String address : addresses) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
            // substring(15) keeps everything from index 15 on. For a 17-character address such as
            // "00:11:22:33:44:55" that is "55", giving the name "Glass 55".
            shadowOf(device).setName("Glass " + address.substring(15));
            devices.add(device);
        }
        // Each call replaces the whole bonded set, so calling bond() with no arguments empties it.
        // The out-of-reach test relies on this.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices);
    }

    /** Stores a user and follows the launcher to the main menu's glass tab. */
    public static MainMenuActivity glassTab() {
        return SignedIn.launch(MainMenuPresenter.State.GLASS).get();
    }

    /** Opens the connection screen from the glass tab and waits for the scan to list the glasses. */
    public static GlassConnectionActivity connectionScreen(Activity from, int glasses) {
        // start only records the intent on the shadow of from. The next line takes that same
        // intent and builds the activity from it, so the app's own intent and extras are what get
        // tested.
        GlassConnectionActivity.start(from, true);
        GlassConnectionActivity screen = Robolectric.buildActivity(GlassConnectionActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The scan result arrives later, so the helper polls until exactly the expected number of
        // glasses is listed. If another count persists, await fails.
        await(() -> screen.glassList.getCount() == glasses);
        return screen;
    }

    /** Taps the glass at position and waits for it to connect. */
    public static void tap(GlassConnectionActivity screen, int position) {
        ListView list = screen.glassList;
        // The position is passed as the item id too. performItemClick runs the list's item-click
        // listener.
        list.performItemClick(list.getChildAt(position), position, position);
        // The wait succeeds only once the Glass object at that position reports connected.
        await(() -> ((Glass) list.getItemAtPosition(position)).isConnected());
    }

    /** The intent the app started GlassFlasherService with, or null. */
    public static Intent flasherStart() {
        // Drains the application's queue of started services one at a time and skips other
        // services. Each intent taken is removed, so a second call does not return the same intent
        // again.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(GlassFlasherService.class.getName())) return intent;
        }
        return null;
    }

    /** Flashes that reached a connected glass so far. */
    public static long flashes() {
        // Only events whose whole text matches exactly are counted, so failed flashes and events
        // with other parameters are left out.
        return FlurryAgent.getLoggedEvents().stream().filter(e -> e.equals("Flash glass {Success=true}")).count();
    }

    /**
     * Clicks a view and lets ButterKnife's static debounce switch back on, as a frame would. A test
     * that ended on a click leaves it off (its re-enable runnable goes with the looper), so it is
     * switched on first.
     */
    public static void click(View view) {
        try {
            // Reflection sets the private static enabled flag directly. Any reflective failure
            // becomes an AssertionError, so the test fails instead of clicking while debounced.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs the posted re-enable along with any fragment or activity start the click queued.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void guideOfFiveStepsLeadsToPairing() {
        MainMenuActivity menu = glassTab();
        // No master address is stored here, so the tab shows GlassAddFragment.
        assertTrue(menu.getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof GlassAddFragment);
        click(menu.findViewById(R.id.glass_add_add));
        GlassSetupActivity guide = Robolectric.buildActivity(GlassSetupActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Four taps on Next move the guide from step 1 to step 5, and the text check below
        // confirms the last step is showing.
        for (int step = 1; step < 5; step++) click(guide.findViewById(R.id.glass_setup_next));
        assertEquals(guide.getString(R.string.glass_setup_text_step5), ((TextView) guide.findViewById(R.id.glass_setup_text)).getText().toString());
        click(guide.findViewById(R.id.glass_setup_start));
        // The guide must start the connection screen for a result, not with a plain start.
        assertEquals(GlassConnectionActivity.class.getName(), shadowOf(guide).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void buyShowsTheBuyGlassDialog() {
        MainMenuActivity menu = glassTab();
        click(menu.findViewById(R.id.glass_add_buy));
        assertEquals(menu.getString(R.string.glass_buy_before_Release),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void scanListsTheGlassesFound() {
        bond(GLASS, "00:11:22:33:44:66");
        GlassConnectionActivity screen = connectionScreen(glassTab(), 2);
        // The plural string is formatted with 2 both as the quantity and as the argument.
        assertEquals(screen.getResources().getQuantityString(R.plurals.glass_connection_found, 2, 2), screen.foundText.getText().toString());
        Set<String> names = new HashSet<>();
        // Names are compared as a set, so the order of the scan results does not matter.
        for (int i = 0; i < 2; i++) names.add(((Glass) screen.glassList.getItemAtPosition(i)).deviceName());
        assertEquals(new HashSet<>(Arrays.asList("Glass 55", "Glass 66")), names);
    }

    @Test
    public void tappingAGlassConnectsItAsMasterAndReportsIt() {
        bond(GLASS);
        GlassConnectionActivity screen = connectionScreen(glassTab(), 1);
        tap(screen, 0);
        assertEquals(GLASS, dataManager().getMasterGlassAddress());
        assertTrue(dataManager().hasGlassBeenSynced());
        // RESULT_OK is how the launching screen learns that pairing succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(flasherStart() != null);
        // Both must hold: a request naming the glass address and at least one cloud report. Only
        // after that is the first report read.
        await(() -> server.server.sapientRequests.toString().contains(GLASS) && !server.server.cloudReports.isEmpty());
        Map<?, ?> report = (Map<?, ?>) server.server.cloudReports.get(0).get("fields");
        assertEquals(GLASS, report.get("deviceAddress"));
        assertEquals("ann@mail.example", report.get("email"));
        // The user's email goes in the report but must not appear anywhere in the logs under this
        // tag.
        assertFalse(ShadowLog.getLogsForTag("Buzz - GlassManager").toString().contains("ann@mail.example"));
    }

    @Test
    public void finishFollowsTheCountryTeamsAndOpensTheCities() {
        bond(GLASS);
        GlassConnectionActivity screen = connectionScreen(glassTab(), 1);
        tap(screen, 0);
        click(screen.findViewById(R.id.glass_connection_finish));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        // The menu is told to open on the CITIES state through the ARG_STATE extra.
        assertEquals(MainMenuPresenter.State.CITIES, next.getSerializableExtra("ARG_STATE"));
        assertTrue(screen.isFinishing());
        await(() -> {
            // Keeps polling until every city in the country list has both glass and video set. A
            // single city lacking either keeps the wait going.
            for (City city : dataManager().getCountryCities().toBlocking().first()) if (!city.glass() || !city.video()) return false;
            return true;
        });
    }

    @Test
    public void glassOutOfReachFailsToConnectAndStoresNothing() {
        bond(GLASS);
        GlassConnectionActivity screen = connectionScreen(glassTab(), 1);
        // The bonded set is emptied after the scan, so the listed glass can no longer be reached.
        bond();
        // A null view is passed; the click is handled by position 0.
        screen.glassList.performItemClick(null, 0, 0);
        // A dialog is showing while the connection is tried, and it must close once the attempt
        // fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(((Glass) screen.glassList.getItemAtPosition(0)).isConnected());
        assertNull(dataManager().getMasterGlassAddress());
        assertNull(flasherStart());
        // Nothing may set the result to OK after a failed attempt.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Back in reach, the glass is tapped again and still becomes the master.
        bond(GLASS);
        // The retry reuses the same list entry, with no new scan.
        tap(screen, 0);
        assertEquals(GLASS, dataManager().getMasterGlassAddress());
    }
}
