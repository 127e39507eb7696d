// Stand-in for Flurry's FlurryAgent: records the logged events instead of sending them.
package com.flurry.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void logEvent(String eventId) {
        events.add(eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        events.add(eventId + " " + parameters);
    }

    /** The events logged so far, oldest first: the event id, then its parameters when given. */
    public static List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
