package com.valneza.RedLight.ui.voip;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.twilio.voice.CallInvite;

/**
 * Incoming call screen, opened by the call notification's Accept action or as its full-screen
 * intent (FULL_SCREEN, shown over the lock screen while it rings). Shows the caller and closes when
 * NotificationUtil.cancelVoip broadcasts that the call was cancelled.
 */
public class VoipActivity extends AppCompatActivity {

    public static final String INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID";
    public static final String INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE";
    public static final String FULL_SCREEN = "FULL_SCREEN";
    public static final String ACTION_VOIP_CANCEL = "com.valneza.RedLight.data.notifications.voipcancel";

    private int notificationId;

    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean fullScreen = intent.getBooleanExtra(FULL_SCREEN, false);
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        setContentView(R.layout.activity_voip);
        notificationId = intent.getIntExtra(INCOMING_CALL_NOTIFICATION_ID, 0);
        CallInvite invite = intent.getParcelableExtra(INCOMING_CALL_INVITE);
        String from = invite != null ? invite.getFrom() : null;
        ((TextView) findViewById(R.id.voip_caller)).setText(from != null ? from : getString(R.string.callerid));
        // Accepted: the call no longer rings, so its notification goes.
        if (!fullScreen) {
            cancelNotification();
        }
        findViewById(R.id.voip_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelNotification();
                finish();
            }
        });
        registerReceiver(cancelReceiver, new IntentFilter(ACTION_VOIP_CANCEL));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    private void cancelNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
