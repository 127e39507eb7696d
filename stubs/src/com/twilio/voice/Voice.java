// Stand-in for Twilio Voice's Voice: reads call pushes into CallInvites; register posts nothing and reports back;
// keeps the call sids accepted, rejected and hung up for a run to read.
package com.twilio.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Voice {

    public static final List<String> accepted = new CopyOnWriteArrayList<>();
    public static final List<String> rejected = new CopyOnWriteArrayList<>();
    public static final List<String> hungUp = new CopyOnWriteArrayList<>();

    public enum RegistrationChannel { GCM, FCM }

    /**
     * Reads a push: "twi_message_type" "twilio.voice.call" gives a CallInvite from "twi_from",
     * "twi_to" and "twi_call_sid"; "twilio.voice.cancel" gives a cancelled one; anything else is
     * an error. Returns whether the push was a voice message.
     */
    public static boolean handleMessage(Context context, Bundle data, MessageListener listener) {
        String type = data.getString("twi_message_type");
        String callSid = data.getString("twi_call_sid");
        boolean call = "twilio.voice.call".equals(type);
        if ((call || "twilio.voice.cancel".equals(type)) && callSid != null) {
            listener.onCallInvite(new CallInvite(data.getString("twi_from"), data.getString("twi_to"), callSid, !call));
            return true;
        }
        listener.onError(new MessageException("Not a valid voice message: " + type));
        return false;
    }

    /** Checks the access token is given and reports the registration on the main Looper. */
    public static void register(Context context, String accessToken, RegistrationChannel channel, String fcmToken,
                                RegistrationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken == null || accessToken.isEmpty()) {
                listener.onError(new RegistrationException("Access token is empty"), accessToken, fcmToken);
            } else {
                listener.onRegistered(accessToken, fcmToken);
            }
        });
    }
}
