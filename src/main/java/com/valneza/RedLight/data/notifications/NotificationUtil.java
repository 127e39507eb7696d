/*
 * Builds and posts the app's system notifications: goal-video links, marketing and ad hoc link
 * pushes, a disconnect notice, a plain text message and the incoming-call alert. Callers such as
 * the push listener service pass payload values in. Each builder method fills a
 * NotificationCompat.Builder, attaches a PendingIntent that opens a URL or an app screen, and
 * posts it through the NotificationManager fetched at construction. Every post gets a fresh random
 * id, so posts stack rather than replace each other. The call alert also stores its id in a static
 * field that cancelVoip later reads, so voipNotification must run before cancelVoip can remove
 * that alert.
 */
package com.valneza.RedLight.data.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.onboarding.SplashActivity;
import com.valneza.RedLight.ui.voip.VoipActivity;
import com.twilio.voice.CallInvite;

import java.util.Random;

import timber.log.Timber;

/**
 * Util for displaying notifications.
 */
@SuppressWarnings("deprecated")
public class NotificationUtil {

    /**
     * Bundle keys read from a marketing push: the link to open and the body text.
     */
    public static final String NOTIFICATION_FIELD_URL = "url";
    public static final String NOTIFICATION_FIELD_MESSAGE = "message";

    /**
     * Key for the push type. A value equal to NOTIFICATION_GENERIC, ignoring case, routes the push
     * to the marketing notification.
     */
    public static final String NOTIFICATION_TYPE = "type";
    public static final String NOTIFICATION_GENERIC = "generic-notification";

    /**
     * Key and values for the event type that picks which notification a non-marketing, non-call
     * push produces.
     */
    public static final String NOTIFICATION_EVENT_TYPE = "eventType";
    public static final String NOTIFICATION_EVENT_TYPE_GENERIC = "GENERIC";
    public static final String NOTIFICATION_EVENT_TYPE_LINK = "LINK";
    public static final String NOTIFICATION_EVENT_TYPE_SHARE = "SHARE";
    public static final String NOTIFICATION_EVENT_TYPE_VIDEO = "VIDEO";

    /**
     * Bundle key holding the link that a goal-video notification opens.
     */
    public static final String NOTIFICATION_VIDEO_URL = "videoUri";

    /**
     * Id of the latest incoming-call notification. It is 0 until voipNotification first runs, so a
     * cancelVoip before any call targets id 0.
     */
    public static int voipNotificationId = 0;

    private Application context;
    private final NotificationManager notificationManager;
    private final DataManager dataManager;

    /**
     * Takes the Application as context. The NotificationManager is looked up once here and reused
     * by every post below.
     */
    public NotificationUtil(Application c, DataManager dataManager) {
        context = c;
        this.dataManager = dataManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A null teamId counts as not ahead. For example, teamId "7" with teamAhead "7" passes true,
     * while a null teamId passes false.
     */
    public void createTeamVideoNotification(String teamId, String teamAhead, String url) {
        // The video preference decides: every goal, or only a goal that put the team ahead.
        if (dataManager.shouldShowNotification(teamId != null && teamId.equals(teamAhead))) {
            // The team name loads asynchronously and the notification is built only in the success
            // callback. If the lookup fails, the error is logged and nothing is shown.
            dataManager.getTeamName(teamId).subscribe(
                    teamName -> buildAndShowNotification(teamName, url),
                    throwable -> Timber.e(throwable, "### no team for video notification"));
        }
    }

    /**
     * The title comes from a string resource, while the URL and message come from the push bundle.
     * On tap, the URL opens in whichever app handles ACTION_VIEW for it.
     */
    public void createMarketingNotification(Bundle extras) {
        String title = context.getString(R.string.notification_marketing_title);
        buildAndShowNotificationWithUrl(extras.getString(NOTIFICATION_FIELD_URL), extras.getString(NOTIFICATION_FIELD_MESSAGE), title);
    }

    /**
     * Tapping opens the splash screen, built by SplashActivity for the GLASS state of the main
     * menu.
     */
    public void showDisconnectNotification() {
        Intent intent = SplashActivity.getIntentForState(context, MainMenuPresenter.State.GLASS);
        // With FLAG_UPDATE_CURRENT and request code 0, an existing matching pending intent is kept
        // but its extras are replaced by this intent's.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification n = new NotificationCompat.Builder(context)
                .setSmallIcon(getGlassIconRes())
                .setContentTitle(context.getString(R.string.redlight_disconnect_notification))
                .setContentIntent(pIntent)
                .setGroup("disconnect")
                .setAutoCancel(true).build();
        notificationManager.notify(generateRandomId(), n);
    }

    /**
     * Public so the push service can post a link push with its own title. Request code 0 with
     * flags 0 reuses an existing PendingIntent for an equal view intent, meaning the same URL. A
     * different URL makes a new one, since the data URI is part of intent equality.
     */
    public void buildAndShowNotificationWithUrl(String url, String msg, String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(getGlassIconRes())
                .setContentTitle(title)
                .setContentText(msg)
                .setGroup("adhoc")
                .setAutoCancel(true);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate, so the string is handed as is to whatever app resolves it
        // on tap.
        intent.setData(Uri.parse(url));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(generateRandomId(), builder.build());
    }

    /**
     * The title resource is a format string that receives the team name. The text is a fixed
     * resource.
     */
    private void buildAndShowNotification(String teamName, String url) {
        Timber.d("### creating a notification");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(getGlassIconRes())
                .setContentTitle(String.format(context.getString(R.string.notification_video_goal_title), teamName))
                .setContentText(context.getString(R.string.notification_video_goal_text))
                .setGroup("goal")
                .setAutoCancel(true);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // The synthetic back stack places MainMenuActivity, with any declared parents, beneath the
        // link viewer. Pressing back after the link opens then returns into the app instead of
        // leaving it.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(new Intent(context, MainMenuActivity.class));
        stackBuilder.addNextIntent(intent);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);

        builder.setContentIntent(pendingIntent);
        notificationManager.notify(generateRandomId(), builder.build());
    }

    /**
     * Picks the glass icon resource that fits the running Android version.
     */
    private int getGlassIconRes() {
        // Example: API 25 (N_MR1) and lower get cities_glass_on, while API 26 and higher keep
        // notification_glass.
        int resId = R.drawable.notification_glass;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            resId = R.drawable.cities_glass_on;
        }
        return resId;
    }


    /**
     * Generates a random id so that multiple notifications can be shown at once.
     *
     * @return random notification id
     */
    public int generateRandomId() {
        // nextInt spans the whole int range, negatives included.
        Random random = new Random();
        return random.nextInt();
    }

    /**
     * Only the most recent invite's id is kept in the static voipNotificationId, so cancelVoip can
     * remove only that notification. It is static so that every NotificationUtil instance cancels
     * the same one.
     */
    public void voipNotification(CallInvite invite) {
        int notificationId;
        String from = invite.getFrom();

        notificationId = generateRandomId();
        // The same id goes into each intent extra below and into notify, so the accept, reject and
        // full-screen handlers all receive the id of this very notification.
        voipNotificationId = notificationId;

        Intent intent = new Intent(context, VoipActivity.class);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_INVITE", invite);
        // Request codes 0, 1 and 2 keep the three PendingIntents distinct. Accept and full-screen
        // target the same activity, and extras alone don't make intents differ for PendingIntent
        // matching. FLAG_CANCEL_CURRENT drops any earlier one, so a new invite never reuses the
        // previous invite's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);


        // An implicit broadcast with a fixed action. It reaches whichever receiver is registered
        // for that action.
        Intent intentReject = new Intent("com.valneza.RedLight.data.notifications.reject");
        intentReject.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intentReject.putExtra("INCOMING_CALL_INVITE", invite);
        PendingIntent pendingIntentReject = PendingIntent.getBroadcast(context, 1, intentReject, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent intentFull = new Intent(context, VoipActivity.class);
        intentFull.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intentFull.putExtra("INCOMING_CALL_INVITE", invite);
        // This extra marks the full-screen launch. The accept intent above lacks it.
        intentFull.putExtra("FULL_SCREEN", true);
        PendingIntent pendingIntentFull = PendingIntent.getActivity(context, 2, intentFull, PendingIntent.FLAG_CANCEL_CURRENT);

        Timber.i("Notificationid: " + notificationId);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(getIconRes());
        notificationBuilder.setContentTitle(context.getString(R.string.voip_incoming_tile));
        notificationBuilder.setContentText(context.getString(R.string.callerid) + " " + context.getString(R.string.calling));
        notificationBuilder.addAction(R.mipmap.ic_launcher, context.getString(R.string.accept), pendingIntent);
        notificationBuilder.addAction(R.mipmap.ic_launcher, context.getString(R.string.dismiss), pendingIntentReject);
        // With high priority, this asks the system to launch the full-screen VoipActivity rather
        // than wait for a tap.
        notificationBuilder.setFullScreenIntent(pendingIntentFull, true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The pattern alternates wait and vibrate durations in milliseconds, starting with a wait.
        // Here that is a 1 s pause, then five 1 s buzzes separated by 1 s pauses, about 10 s in
        // all.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000});
        // Uses the default ringtone rather than the notification sound.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setAutoCancel(true);

        Notification notification = notificationBuilder.build();
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or the notification
        // shade is opened.
        notification.flags |= Notification.FLAG_INSISTENT;

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Removes only the notification whose id is in voipNotificationId. It then broadcasts a fixed
     * cancel action, so any receiver registered for it is told.
     */
    public void cancelVoip() {
        notificationManager.cancel(voipNotificationId);
        Intent intent = new Intent("com.valneza.RedLight.data.notifications.voipcancel");
        context.sendBroadcast(intent);
    }

    /**
     * Creates simple notification
     */

    public void createNotification(String content, String contentTitle) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(getGlassIconRes())
                .setContentTitle(contentTitle)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setAutoCancel(true);

        // Tapping opens MainMenuActivity with ARG_STATE set to CITIES. FLAG_CANCEL_CURRENT cancels
        // any earlier pending intent for this activity and request code 0 before creating this
        // one.
        Intent intent = new Intent(context, MainMenuActivity.class);
        intent.putExtra("ARG_STATE", MainMenuPresenter.State.CITIES);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(pendingIntent);
        notificationManager.notify(generateRandomId(), builder.build());
    }

    /**
     * This icon serves only the incoming-call alert. API 25 and lower use red_light_logo, and API
     * 26 and higher use notification_bud.
     */
    private int getIconRes() {
        int resId = R.drawable.notification_bud;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            resId = R.drawable.red_light_logo;
        }
        return resId;
    }
}
