/*
 * Unit tests of parsing a version JSON document into a VersionResult, run under Robolectric with a
 * plain Application in place of the app's own. reply() builds the document with a due date a given
 * number of milliseconds from now and force as given. The tests check that fields are copied
 * through, that days remaining counts whole days, that a due date under two days sets force even
 * when the document says false, and that bad input gives null.
 */
package com.valneza.RedLight.migration.data.parser;

import android.app.Application;

import com.valneza.RedLight.migration.data.model.VersionResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionResultJSONParserTest {

    /**
     * Notify is always true here, and show-image is off, so only the due date and force change
     * between tests.
     */
    static String reply(long dueInMillis, boolean force) throws Exception {
        JSONObject v = new JSONObject()
                .put("current", "2.0").put("force", force).put("notify", true)
                .put("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .format(new Date(System.currentTimeMillis() + dueInMillis)))
                .put("showStaticTitle", true).put("staticTitle_en", "Moving").put("staticTitle_fr", "Déménage")
                .put("showImage", false).put("showStaticMessage", true)
                .put("staticMessage_en", "We move").put("staticMessage_fr", "On bouge")
                .put("showDismiss", true).put("dismissButton_en", "Later").put("dismissButton_fr", "Plus tard")
                .put("showLink", true).put("linkButton_en", "Get it").put("linkButton_fr", "Obtenir")
                .put("linkUrl_en", "http://127.0.0.1/en").put("linkUrl_fr", "http://127.0.0.1/fr");
        return new JSONObject().put("version", v).toString();
    }

    @Test
    public void farDueDateKeepsNotifyMode() throws Exception {
        // Ten days and one hour ahead counts as 10 days; the extra hour absorbs the time that
        // passes before parsing.
        VersionResult r = VersionResultJSONParser.parseData(reply(10L * 24 * 3600 * 1000 + 3600 * 1000, false));
        assertEquals("2.0", r.getCurrentVersion());
        assertEquals(10, r.getDaysRemaining());
        assertFalse(r.isForce());
        assertTrue(r.isNotify());
        assertEquals("On bouge", r.getStaticMessage_fr());
        assertEquals("http://127.0.0.1/en", r.getLinkUrl_en());
    }

    @Test
    public void dueDateUnderTwoDaysForcesTheUpdate() throws Exception {
        // 47 h ahead counts as 1 day and turns force on, though the document sets it false.
        VersionResult r = VersionResultJSONParser.parseData(reply(47L * 3600 * 1000, false));
        assertEquals(1, r.getDaysRemaining());
        assertTrue(r.isForce());
    }

    @Test
    public void malformedReplyGivesNull() {
        // Text that is not JSON and JSON without a "version" object both give null rather than
        // throwing.
        assertNull(VersionResultJSONParser.parseData("{not json"));
        assertNull(VersionResultJSONParser.parseData("{\"other\":{}}"));
    }
}
