// Stand-in for Twilio Voice's MessageListener: receives what Voice.handleMessage made of a push.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onError(MessageException messageException);
}
