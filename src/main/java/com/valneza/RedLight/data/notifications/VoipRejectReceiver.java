package com.valneza.RedLight.data.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the incoming-call notification's Dismiss action
 * (com.valneza.RedLight.data.notifications.reject) and removes that call's notification.
 */
public class VoipRejectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0));
    }
}
