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
import android.widget.Button;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.twilio.voice.Call;
import com.twilio.voice.CallInvite;

/**
 * Incoming call screen, opened by the call notification's Accept action, which answers the call,
 * or as its full-screen intent (FULL_SCREEN, shown over the lock screen while it rings), which
 * offers Accept and Dismiss. Shows the caller, then the call as connected until it is hung up, and
 * closes when NotificationUtil.cancelVoip broadcasts that the call was cancelled.
 */
public class VoipActivity extends AppCompatActivity {

    public static final String INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID";
    public static final String INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE";
    public static final String FULL_SCREEN = "FULL_SCREEN";
    public static final String ACTION_VOIP_CANCEL = "com.valneza.RedLight.data.notifications.voipcancel";

    private int notificationId;
    private CallInvite invite;
    private Call call;
    private Button accept;
    private Button dismiss;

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
        invite = intent.getParcelableExtra(INCOMING_CALL_INVITE);
        String from = invite != null ? invite.getFrom() : null;
        ((TextView) findViewById(R.id.voip_caller)).setText(from != null ? from : getString(R.string.callerid));
        accept = (Button) findViewById(R.id.voip_accept);
        dismiss = (Button) findViewById(R.id.voip_dismiss);
        accept.setOnClickListener(v -> answer());
        // Before the call is answered this declines it; after, it hangs up.
        dismiss.setOnClickListener(v -> {
            if (call != null) {
                call.disconnect();
            } else {
                if (invite != null) {
                    invite.reject(this);
                }
                cancelNotification();
                finish();
            }
        });
        if (fullScreen) {
            accept.setVisibility(View.VISIBLE);
        } else {
            answer();
        }
        registerReceiver(cancelReceiver, new IntentFilter(ACTION_VOIP_CANCEL));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    /**
     * Accepted: the call no longer rings, so its notification goes.
     */
    private void answer() {
        cancelNotification();
        accept.setVisibility(View.GONE);
        dismiss.setText(R.string.voip_hang_up);
        if (invite != null) {
            call = invite.accept(this, new Call.Listener() {
                @Override
                public void onConnected(Call call) {
                    ((TextView) findViewById(R.id.voip_status)).setText(R.string.voip_connected);
                }

                @Override
                public void onDisconnected(Call call) {
                    finish();
                }
            });
        }
    }

    private void cancelNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
