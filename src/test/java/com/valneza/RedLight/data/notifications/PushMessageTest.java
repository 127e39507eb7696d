/*
 * Feeds push messages into RedLightGcmListenerService as intent extras and checks the
 * notifications it posts. The checks cover where each notification's intent leads, how the video
 * preference filters goal videos, and how call pushes become accept and dismiss actions, a ringing
 * VoipActivity, and answer, reject, hang-up or cancel. Voice's accepted, rejected and hungUp sets
 * record what happened to each call sid. Notifications accumulate in the shadow
 * NotificationManager within a test, so sizes count everything shown so far.
 */
package com.valneza.RedLight.data.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.voip.VoipActivity;
import com.twilio.voice.Voice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static com.valneza.RedLight.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Delivers a push the way GCM does: the listener service started with the message as extras. */
    private List<Notification> push(String... keyValues) {
        Intent intent = new Intent(app, RedLightGcmListenerService.class);
        // Arguments alternate between key and value. An odd count would read past the end of the
        // array and throw.
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        // Each push starts a new service instance. Idling the main looper runs any posted
        // notification work before the list is read.
        Robolectric.buildService(RedLightGcmListenerService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        return notifications.getAllNotifications();
    }

    private static Intent target(Notification n) {
        // The saved intent is what the notification opens when tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private Notification call(String from, String callSid) {
        // A call push carries the type, from, to and call sid, and exactly one notification must
        // result.
        List<Notification> shown = push("twi_message_type", "twilio.voice.call", "twi_from", from,
                "twi_to", "client:fan", "twi_call_sid", callSid);
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private Notification call() {
        return call("client:alice", "CA1");
    }

    private static String text(VoipActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void marketingPushOpensItsUrl() {
        Notification n = push("type", "generic-notification", "url", "http://127.0.0.1/offer", "message", "Sale").get(0);
        assertEquals(app.getString(R.string.notification_marketing_title), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Intent.ACTION_VIEW, target(n).getAction());
        assertEquals(Uri.parse("http://127.0.0.1/offer"), target(n).getData());
    }

    @Test
    public void linkPushOpensItsUrl() {
        Notification n = push("eventType", "LINK", "url", "http://127.0.0.1/news", "message", "Read", "title", "News").get(0);
        assertEquals("News", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Uri.parse("http://127.0.0.1/news"), target(n).getData());
    }

    @Test
    public void genericPushOpensTheMainMenuOnCities() {
        Notification n = push("eventType", "GENERIC", "message", "Hello", "title", "Hi").get(0);
        assertEquals(MainMenuActivity.class.getName(), target(n).getComponent().getClassName());
        // The screen the main menu opens on is passed as the serializable ARG_STATE extra.
        assertEquals(MainMenuPresenter.State.CITIES, target(n).getSerializableExtra("ARG_STATE"));
    }

    private void videoPreference(int choice) {
        // The preference holds the choice's string value, not its resource id.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_video), app.getString(choice)).commit();
    }

    /** Under "equalize" only a goal that put the team ahead shows; under "every goal" every one does. */
    @Test
    public void videoPushShowsTheGoalPerTheVideoPreference() {
        videoPreference(R.string.pref_video_equalize);
        // Under equalize, this push (teamAhead 4954, scorer 4955) shows nothing. The next push,
        // where teamAhead equals the scorer, shows one notice titled with Brookhaven's name.
        push("eventType", "VIDEO", "teamId", "4955", "teamAhead", "4954", "videoUri", "http://127.0.0.1/tie.mp4");
        push("eventType", "VIDEO", "teamId", "4955", "teamAhead", "4955", "videoUri", "http://127.0.0.1/ahead.mp4");
        await(() -> notifications.size() == 1);
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("Brookhaven scored!", n.extras.getString(Notification.EXTRA_TITLE));
        // The content intent opens a stack: MainMenuActivity first, and the video URI on the last
        // intent.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainMenuActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(Uri.parse("http://127.0.0.1/ahead.mp4"), stack[stack.length - 1].getData());
        videoPreference(R.string.pref_video_every_goal);
        // Under every goal, a push whose teamAhead differs from the scorer, which equalize would
        // drop, shows a second notice.
        push("eventType", "VIDEO", "teamId", "4954", "teamAhead", "4955", "videoUri", "http://127.0.0.1/goal.mp4");
        await(() -> notifications.size() == 2);
    }

    /** Pushes no branch handles show nothing: an unknown type, and a call the Voice SDK rejects (no call sid). */
    @Test
    public void unhandledPushesShowNoNotification() {
        assertTrue(push("type", "survey", "message", "?").isEmpty());
        assertTrue(push("twi_message_type", "twilio.voice.call", "twi_from", "client:alice").isEmpty());
    }

    @Test
    public void incomingCallShowsAcceptAndDismiss() {
        Notification n = call();
        assertEquals(app.getString(R.string.voip_incoming_tile), n.extras.getString(Notification.EXTRA_TITLE));
        // Accept is action 0 and Dismiss is action 1; the tests below rely on this order.
        assertEquals(2, n.actions.length);
        assertEquals(app.getString(R.string.accept), n.actions[0].title.toString());
        assertEquals(app.getString(R.string.dismiss), n.actions[1].title.toString());
    }

    @Test
    public void acceptAnswersTheCallAndItsButtonHangsUp() {
        Intent accept = shadowOf(call("client:bob", "CA2").actions[0].actionIntent).getSavedIntent();
        VoipActivity voip = Robolectric.buildActivity(VoipActivity.class, accept).setup().get();
        assertEquals("client:bob", text(voip, R.id.voip_caller));
        // Opening the screen from Accept clears the call notice. The connected status appears only
        // after the main looper runs.
        assertTrue(notifications.getAllNotifications().isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.voip_connected), text(voip, R.id.voip_status));
        assertTrue(Voice.accepted.contains("CA2"));
        voip.findViewById(R.id.voip_dismiss).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Voice.hungUp.contains("CA2") && voip.isFinishing());
    }

    /** Dismiss on the notification, and Dismiss on the ringing screen, decline the call. */
    @Test
    public void dismissDeclinesTheCall() throws Exception {
        // Sending the Dismiss PendingIntent directly declines the call without opening any screen.
        call("client:carol", "CA3").actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertTrue(Voice.rejected.contains("CA3"));

        // The full-screen intent opens the ringing screen with the accept button visible.
        Intent ringing = shadowOf(call("client:dave", "CA4").fullScreenIntent).getSavedIntent();
        VoipActivity voip = Robolectric.buildActivity(VoipActivity.class, ringing).setup().get();
        assertEquals(View.VISIBLE, voip.findViewById(R.id.voip_accept).getVisibility());
        voip.findViewById(R.id.voip_dismiss).performClick();
        assertTrue(Voice.rejected.contains("CA4") && voip.isFinishing());
        assertTrue(notifications.getAllNotifications().isEmpty() && !Voice.accepted.contains("CA4"));
    }

    @Test
    public void cancelPushRemovesTheCallAndClosesItsScreen() {
        Notification n = call();
        ActivityController<VoipActivity> screen = Robolectric.buildActivity(VoipActivity.class,
                shadowOf(n.fullScreenIntent).getSavedIntent()).setup();
        // A cancel push with the call's sid shows nothing, removes the call notice, and finishes
        // the open screen.
        assertTrue(push("twi_message_type", "twilio.voice.cancel", "twi_call_sid", "CA1").isEmpty());
        assertTrue(screen.get().isFinishing());
    }
}
