package com.valneza.RedLight.data.analytics;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures how long a goal takes from its push to the glass flash: the push time and the flash
 * time are kept, and logEvent sends both with the delay between them to Flurry.
 */
public class FlurryAnalytics {

    static final String EVENT_GLASS_FLASH_DELAY = "Glass flash delay";

    private long timePushReceived;
    private long timeGlassFlashed;
    private String flashResult;

    public void setTimePushReceived(long timePushReceived) {
        this.timePushReceived = timePushReceived;
    }

    public void setTimeGlassFlashed(long timeGlassFlashed, String flashResult) {
        this.timeGlassFlashed = timeGlassFlashed;
        this.flashResult = flashResult;
    }

    public void logEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("Push received", String.valueOf(timePushReceived));
        params.put("Glass flashed", String.valueOf(timeGlassFlashed));
        params.put("Result", flashResult);
        if (timePushReceived > 0) {
            params.put("Delay", String.valueOf(timeGlassFlashed - timePushReceived));
        }
        FlurryAgent.logEvent(EVENT_GLASS_FLASH_DELAY, params);
    }
}
