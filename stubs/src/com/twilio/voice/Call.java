// Stand-in for Twilio Voice's Call: an accepted call that connects at once and hangs up on disconnect; its listener hears on the main Looper.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

public class Call {

    public interface Listener {
        void onConnected(Call call);

        void onDisconnected(Call call);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String callSid;
    private final Listener listener;

    Call(String callSid, Listener listener) {
        this.callSid = callSid;
        this.listener = listener;
        handler.post(() -> listener.onConnected(this));
    }

    public void disconnect() {
        Voice.hungUp.add(callSid);
        handler.post(() -> listener.onDisconnected(this));
    }
}
