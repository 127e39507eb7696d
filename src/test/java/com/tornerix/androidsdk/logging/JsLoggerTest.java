/*
 * Checks that JsLogger sends an error beacon to the local test server named by the tornerix.base
 * system property, logs under the JsLogger tag when the reply status is wrong, and accepts or
 * refuses publisher ids. setUp gives JsLogger a publisher id and site name before each test.
 * tearDown clears the property so one test's base URL cannot reach the next test.
 */
package com.tornerix.androidsdk.logging;

import android.util.Log;

import com.valneza.RedLight.StandInServerRule;
import com.tornerix.androidsdk.config.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsLoggerTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private String base;

    @Before
    public void setUp() {
        // The port comes from the rule's server, which is already running here because JUnit rules
        // wrap the @Before methods.
        base = "http://127.0.0.1:" + rule.server.port();
        SdkConfig settings = new SdkConfig();
        settings.publisherId = "pub-12345";
        settings.siteName = "redlight";
        JsLogger.setSettings(settings);
    }

    @After
    public void tearDown() {
        System.clearProperty("tornerix.base");
    }

    @Test
    public void beaconArrivesWithTheErrorText() {
        System.setProperty("tornerix.base", base);
        JsLogger.logError("TypeError: x is undefined & more");
        assertEquals(1, rule.server.beacons.size());
        Map<String, String> q = rule.server.beacons.get(0);
        assertEquals("TypeError: x is undefined & more", q.get("errors"));
        assertEquals("pub-12345", q.get("pubid"));
        assertEquals("android_app", q.get("browser_bucket"));
        assertTrue(ShadowLog.getLogsForTag("JsLogger").isEmpty());
    }

    @Test
    public void otherStatusIsLoggedWithTheReplyBody() {
        // The /elsewhere path does not take beacons, so nothing is recorded and the JSON body the
        // server replies with is copied into the logged error.
        System.setProperty("tornerix.base", base + "/elsewhere");
        JsLogger.logError("boom");
        assertTrue(rule.server.beacons.isEmpty());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("JsLogger").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Status code returned from jslog.gif is incorrect: {\"message\":\"not found\"}.", item.msg);
    }

    @Test
    public void invalidPublisherIdsAreRefused() {
        // One accepted id with an underscore is set against refused ones: a space, a short id, a
        // longer prefix and null.
        assertTrue(JsLogger.isValidId("pub_1234"));
        assertFalse(JsLogger.isValidId("pub 1234"));
        assertFalse(JsLogger.isValidId("pub1"));
        assertFalse(JsLogger.isValidId("publisher-12"));
        assertFalse(JsLogger.isValidId(null));
    }
}
