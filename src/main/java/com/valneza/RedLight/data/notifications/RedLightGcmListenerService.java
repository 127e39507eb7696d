/*
 * Receives each push message, records its arrival with analytics, then routes it to one
 * NotificationUtil method. A push whose type is the generic-notification value becomes a marketing
 * notification. Otherwise a Twilio message type takes over: a call invite becomes an incoming-call
 * alert and a cancel removes it. Failing that, eventType picks a link, plain or goal-video
 * notification. A push matching none of these produces no notification, only the analytics
 * records.
 */
package com.valneza.RedLight.data.notifications;

import android.os.Bundle;

import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.gcm.GcmListenerService;
import com.twilio.voice.CallInvite;
import com.twilio.voice.MessageException;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

import javax.inject.Inject;

import org.joda.time.DateTimeUtils;

import timber.log.Timber;

/**
 * Service, handle incoming GCM push notifications.
 */
public class RedLightGcmListenerService extends GcmListenerService {

    /**
     * These fields are package-private so the members injector can fill them when
     * onMessageReceived calls the app component.
     */
    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    NotificationUtil notificationUtil;

    @Inject
    FlurryAnalytics flurryAnalytics;

    /**
     * Injection runs first on every message, because the fields stay null until it does. The two
     * analytics calls then run for every push, whatever its route.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        ((RedLightApp) getApplication()).component().inject(this);
        Timber.d("### Received a background app level message");
        String type = data.getString(NotificationUtil.NOTIFICATION_TYPE);
        String eventType = data.getString(NotificationUtil.NOTIFICATION_EVENT_TYPE);
        String twilioMessage = data.getString("twi_message_type");
        analyticsManager.trackNotificationReceived(type);
        flurryAnalytics.setTimePushReceived(DateTimeUtils.currentTimeMillis());
        // If it's marketing notification
        if (type != null && type.length() > 1 && type.equalsIgnoreCase(NotificationUtil.NOTIFICATION_GENERIC)) {
            // Matching ignores case, so a type of "GENERIC-NOTIFICATION" also lands here. A null
            // type falls through to the Twilio and eventType checks.
            notificationUtil.createMarketingNotification(data);
            FlurryAgent.logEvent("Generic Push notification received");
        } else {
            // twi_message_type is checked before eventType, so a Twilio push never reaches the
            // eventType branches. A Twilio type other than call or cancel does nothing.
            if (twilioMessage != null) {
                if (twilioMessage.equals("twilio.voice.call")) {
                    // Logs every bundle key and value at debug level before the payload goes to
                    // the Voice SDK.
                    for (String k : data.keySet()) {
                        Timber.d("Bundle Debug " + k + " = \"" + data.get(k) + "\"");
                    }
                    int notificationId;
                    notificationId = notificationUtil.generateRandomId();
                    // Voice.handleMessage parses the bundle and reports through this listener,
                    // either with an invite or with an error that is only logged.
                    Voice.handleMessage((RedLightApp) getApplication().getApplicationContext(), data, new MessageListener() {
                        /**
                         * Receives the call invite and shows the incoming call notification.
                         *
                         * @param callInvite A call invite object for accepting or rejecting the
                         *                   call invite.
                         */
                        @Override
                        public void onCallInvite(CallInvite callInvite) {
                            // The qualifier is required. Inside this anonymous class, the name
                            // notify first resolves to the inherited Object.notify(), which takes
                            // no argument.
                            RedLightGcmListenerService.this.notify(callInvite);
                        }


                        /**
                         * Provides an error containing the call sid and error information.
                         *
                         * @param messageException Exception containing the call sid and error information
                         */
                        @Override
                        public void onError(MessageException messageException) {
                            Timber.e(messageException, "### Unable to handle the call push");
                        }
                    });
                } else if (twilioMessage.equals("twilio.voice.cancel")) {
                    for (String k : data.keySet()) {
                        Timber.d("Bundle Debug " + k + " = \"" + data.get(k) + "\"");
                    }
                    Timber.d("Twilio ask to cancel call");
                    RedLightGcmListenerService.this.cancelVoip();
                }
            } else if (NotificationUtil.NOTIFICATION_EVENT_TYPE_LINK.equals(eventType)) {
                // The keys are literals; "url" and "message" equal NOTIFICATION_FIELD_URL and
                // NOTIFICATION_FIELD_MESSAGE.
                notificationUtil.buildAndShowNotificationWithUrl(data.getString("url"), data.getString("message"), data.getString("title"));
            } else if (NotificationUtil.NOTIFICATION_EVENT_TYPE_GENERIC.equals(eventType)) {

                notificationUtil.createNotification(data.getString("message"), data.getString("title"));
            } else if (NotificationUtil.NOTIFICATION_EVENT_TYPE_VIDEO.equals(eventType)) {
                // teamId and teamAhead may be null; NotificationUtil treats a null teamId as not
                // ahead.
                notificationUtil.createTeamVideoNotification(data.getString("teamId"), data.getString("teamAhead"), data.getString(NotificationUtil.NOTIFICATION_VIDEO_URL));
            }

        }
    }

    /**
     * Overloads Object.notify() with a CallInvite parameter. It logs the call SID and shows the
     * incoming-call alert.
     */
    private void notify(CallInvite callInvite) {
        String callSid = callInvite.getCallSid();
        Timber.d(callSid + " called");
        notificationUtil.voipNotification(callInvite);
    }

    private void cancelVoip() {
        notificationUtil.cancelVoip();
    }

}
