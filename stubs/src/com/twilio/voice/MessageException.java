// Stand-in for Twilio Voice's MessageException: a push message that could not be handled.
package com.twilio.voice;

public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
