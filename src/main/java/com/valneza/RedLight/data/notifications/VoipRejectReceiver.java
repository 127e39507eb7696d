/*
 * Reads the call invite and the notification id from the broadcast intent. The invite is rejected
 * only when present, but the notification is cancelled either way, and without the id extra it is
 * id 0 that gets cancelled.
 */
package com.valneza.RedLight.data.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.twilio.voice.CallInvite;

/**
 * Receives the incoming-call notification's Dismiss action
 * (com.valneza.RedLight.data.notifications.reject): declines the call and removes its notification.
 */
public class VoipRejectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CallInvite invite = intent.getParcelableExtra("INCOMING_CALL_INVITE");
        if (invite != null) {
            invite.reject(context);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0));
    }
}
