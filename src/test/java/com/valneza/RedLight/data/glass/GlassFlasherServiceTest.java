/*
 * Drives the glass tab and GlassFlasherService through a bonded glass. The glass is paired from
 * the tab, the service is started with the intent the app recorded, and goals are published on the
 * local server. Timber log lines, notifications and the GlassPairingTest helpers then show what
 * happened. The Timber tree is planted and uprooted around each test, and the service is destroyed
 * so no listener carries into the next test. Goal delays are checked by advancing the main
 * looper's clock rather than waiting in real time.
 */
package com.valneza.RedLight.data.glass;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.valneza.RedLight.R;
import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.glass.GlassFragment;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.GLASS;
import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.bond;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.click;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.connectionScreen;
import static com.valneza.RedLight.ui.main.SignedIn.dataManager;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.flashes;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.flasherStart;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.glassTab;
import static com.valneza.RedLight.ui.glass.connection.GlassPairingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Glass tab with a paired glass, and GlassFlasherService flashing it on goals. */
@RunWith(RobolectricTestRunner.class)
public class GlassFlasherServiceTest {

    /**
     * %s takes the team code. The channel given to publish carries the city code separately, for
     * example goal.4954 with AMBERF.
     */
    private static final String GOAL = "{\"data\": {\"eventType\": \"GOAL\", \"teamCode\": \"%s\", \"gameCode\": \"g1\", "
            + "\"period\": \"2\", \"isTeamAhead\": \"true\"}}";

    @Rule public StandInServerRule server = new StandInServerRule();

    private final List<String> logs = new CopyOnWriteArrayList<>();
    /**
     * Keeps only the message text, because the tests match exact lines such as "### pns connected"
     * and "### heard a goal!".
     */
    private final Timber.Tree tree = new Timber.Tree() {
        @Override protected void log(int priority, String tag, String message, Throwable t) {
            logs.add(message);
        }
    };
    private ServiceController<GlassFlasherService> service;

    @Before public void plant() {
        Timber.plant(tree);
    }

    @After public void stop() {
        Timber.uproot(tree);
        if (service != null) service.destroy();
    }

    /** Pairs a glass from the glass tab, following Amberfield (4954) for glass with a 3 s delay. */
    private MainMenuActivity paired() {
        bond(GLASS);
        MainMenuActivity menu = glassTab();
        tap(connectionScreen(menu, 1), 0);
        DataManager dataManager = dataManager();
        dataManager.updateCityBlocking(dataManager.getCity(4954).withGlass(true));
        dataManager.setGlassDelayPreference(3);
        return menu;
    }

    /** Starts the service with the intent the app started it with, and waits until PubNub listens. */
    private void listening() {
        Intent start = flasherStart();
        assertNotNull(start);
        // Start id 1 is the first command. Later tests send a second command with id 2 to the same
        // instance.
        service = Robolectric.buildService(GlassFlasherService.class, start).create().startCommand(0, 1);
        // Listening starts on another thread, so goals are published only after the connected line
        // is logged.
        await(() -> logs.contains("### pns connected"));
    }

    private long heard() {
        // Counts heard goals, so a goal on an unfollowed channel, or one sent after the service
        // stops, leaves the count unchanged.
        return logs.stream().filter("### heard a goal!"::equals).count();
    }

    /**
     * Clicks the button, then confirms the dialog it opened through its positive button.
     */
    private void confirm(MainMenuActivity menu, int button) {
        click(menu.findViewById(button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private long disconnectNotices() {
        RedLightApp app = (RedLightApp) RuntimeEnvironment.getApplication();
        String title = app.getString(R.string.redlight_disconnect_notification);
        // Counts only notifications titled with the disconnect text, so the service's listening
        // notice is not included.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                .filter(n -> title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).count();
    }

    /** A new start of the app with a stored glass starts the service and reconnects the glass, so Test flashes it. */
    @Test
    public void launchWithAStoredGlassStartsTheServiceAndReconnectsTheGlass() {
        RedLightApp app = (RedLightApp) RuntimeEnvironment.getApplication();
        // Before a glass is stored, no start of the service has been recorded.
        assertNull(flasherStart());
        bond(GLASS);
        dataManager().createUser(SignedIn.ann().build()).toBlocking().single();
        dataManager().setMasterGlassAddress(GLASS);
        // Lets the first start's connection work finish, so the second onCreate call behaves like
        // a fresh launch.
        ShadowLooper.idleMainLooper(); // the first start's connections
        app.onCreate();
        assertNotNull(flasherStart());
        // This wait covers the start that follows the master reconnecting, which can come after
        // onCreate returns.
        await(() -> flasherStart() != null); // started again by the reconnected master
        MainMenuActivity menu = glassTab();
        long before = flashes();
        confirm(menu, R.id.glass_test);
        await(() -> flashes() == before + 1);
    }

    /** A dropped master is reconnected and flashes again; a service started twice still posts one notice a drop. */
    @Test
    public void droppedGlassPostsOneNoticeAndIsReconnected() {
        MainMenuActivity menu = paired();
        listening();
        // A second start command on the same instance checks that the drop below still produces
        // exactly one notice.
        service.withIntent(new Intent(menu, GlassFlasherService.class)).startCommand(0, 2);
        // The ACL disconnect broadcast carrying the glass's device is what reports the master as
        // dropped.
        menu.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, ShadowBluetoothDevice.newInstance(GLASS)));
        await(() -> flasherStart() != null);
        assertEquals(1, disconnectNotices());
        long before = flashes();
        confirm(menu, R.id.glass_test);
        await(() -> flashes() == before + 1);
    }

    @Test
    public void testFlashFromTheGlassTabReachesTheGlass() {
        MainMenuActivity menu = paired();
        await(() -> menu.getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof GlassFragment);
        long before = flashes();
        confirm(menu, R.id.glass_test);
        await(() -> flashes() == before + 1);
    }

    @Test
    public void goalOfAFollowedTeamFlashesAfterTheDelayAndOthersDoNot() {
        paired();
        listening();
        long before = flashes();
        // 4955 is not followed, so heard() reaches 1 from the 4954 goal alone.
        server.server.publish("goal.4955", String.format(GOAL, "BROOKH"));
        server.server.publish("goal.4954", String.format(GOAL, "AMBERF"));
        await(() -> heard() == 1);
        // With a 3 s delay, 2900 ms of looper time leaves the flash pending. The next 100 ms
        // brings it to 3000 ms and exactly one flash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(before, flashes());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(before + 1, flashes());
        assertEquals(1, heard());
    }

    @Test
    public void stopEndsTheListeningAndFlashing() {
        paired();
        listening();
        long before = flashes();
        server.server.publish("goal.4954", String.format(GOAL, "AMBERF"));
        await(() -> heard() == 1);
        Notification listeningNotice = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(service.get().getString(R.string.listening), listeningNotice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The listening notification's first action holds the stop intent, which is sent to the
        // live service as a second command.
        Intent stop = shadowOf(listeningNotice.actions[0].actionIntent).getSavedIntent();
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        service = null;
        server.server.publish("goal.4954", String.format(GOAL, "AMBERF"));
        // Two seconds of real time give a surviving listener the chance to hear this goal. Three
        // seconds of looper time then cover the delay, so heard stays 1 and flashes are unchanged.
        long end = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, heard());
        assertEquals(before, flashes());
    }

    @Test
    public void removeDisconnectsClearsTheAddressAndStopsTheService() {
        MainMenuActivity menu = paired();
        listening();
        await(() -> menu.getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof GlassFragment);
        confirm(menu, R.id.glass_remove);
        await(() -> menu.getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof GlassAddFragment);
        assertNull(dataManager().getMasterGlassAddress());
        // The glass was synced once, so adding it again skips the guide.
        click(menu.findViewById(R.id.glass_add_add));
        // The add button opened GlassConnectionActivity directly, and removing the glass stopped
        // GlassFlasherService.
        assertEquals(GlassConnectionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GlassFlasherService.class.getName(), shadowOf(menu.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
