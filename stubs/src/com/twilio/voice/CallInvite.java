// Stand-in for Twilio Voice's CallInvite: an incoming call (or its cancel) read from a push, as a Parcelable; accept and reject are kept in Voice.
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class CallInvite implements Parcelable {
    private final String from, to, callSid;
    private final boolean cancelled;

    CallInvite(String from, String to, String callSid, boolean cancelled) {
        this.from = from;
        this.to = to;
        this.callSid = callSid;
        this.cancelled = cancelled;
    }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public String getCallSid() { return callSid; }

    public boolean isCancelled() { return cancelled; }

    public Call accept(Context context, Call.Listener listener) {
        // Accepting only records the sid in Voice.accepted and returns a Call that connects at
        // once, with no connection made to Twilio, unlike Twilio Voice.
        Voice.accepted.add(callSid);
        return new Call(callSid, listener);
    }

    public void reject(Context context) {
        Voice.rejected.add(callSid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(callSid);
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            return new CallInvite(in.readString(), in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
