// Stand-in for Twilio Voice's RegistrationException: a failed Voice.register.
package com.twilio.voice;

public class RegistrationException extends Exception {
    public RegistrationException(String message) {
        super(message);
    }
}
