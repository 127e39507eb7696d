package com.valneza.RedLight.migration;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.migration.data.model.VersionResult;
import com.valneza.RedLight.migration.data.parser.VersionResultJSONParser;
import com.valneza.RedLight.migration.utility.IntentExtras;
import com.valneza.RedLight.migration.utility.MigrationMode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MigrationActivityTest {

    /** A version reply due in ten days, parsed, and the notice's intent filled from the result. */
    private static MigrationActivity notice(boolean force) throws Exception {
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(System.currentTimeMillis() + 10L * 86400000 + 3600000));
        JSONObject v = new JSONObject().put("current", "2.0").put("force", force).put("notify", true).put("date", date)
                .put("showStaticTitle", false).put("staticTitle_en", "").put("staticTitle_fr", "").put("showImage", true)
                .put("showStaticMessage", false).put("staticMessage_en", "").put("staticMmessage_fr", "")
                .put("showDismiss", true).put("dismissButton_en", "Not now").put("dismissButton_fr", "Pas maintenant")
                .put("showLink", true).put("linkButton_en", "Get the new app").put("linkButton_fr", "Obtenir")
                .put("linkUrl_en", "http://127.0.0.1/new-app").put("linkUrl_fr", "http://127.0.0.1/fr");
        VersionResult r = VersionResultJSONParser.parseData(new JSONObject().put("version", v).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MigrationActivity.class)
                .putExtra(IntentExtras.MIGRATION_MODE.KEY, (r.isForce() ? MigrationMode.FORCE_UPDATE : MigrationMode.NOTIFY_UPDATE).MODE)
                .putExtra(IntentExtras.MIGRATION_DUE_IN.KEY, r.getDaysRemaining())
                .putExtra(IntentExtras.MIGRATION_SHOW_STATIC_TITLE.KEY, r.isShowStaticTitle())
                .putExtra(IntentExtras.MIGRATION_STATIC_TITLE_EN.KEY, r.getStaticTitle_en())
                .putExtra(IntentExtras.MIGRATION_STATIC_TITLE_FR.KEY, r.getStaticTitle_fr())
                .putExtra(IntentExtras.MIGRATION_SHOW_IMAGE.KEY, r.isShowImage())
                .putExtra(IntentExtras.MIGRATION_SHOW_STATIC_MESSAGE.KEY, r.isShowStaticMessage())
                .putExtra(IntentExtras.MIGRATION_STATIC_MESSAGE_EN.KEY, r.getStaticMessage_en())
                .putExtra(IntentExtras.MIGRATION_STATIC_MESSAGE_FR.KEY, r.getStaticMessage_fr())
                .putExtra(IntentExtras.MIGRATION_SHOW_DISMISS.KEY, r.isShowDismiss())
                .putExtra(IntentExtras.MIGRATION_DISMISS_BUTTON_EN.KEY, r.getDismissButton_en())
                .putExtra(IntentExtras.MIGRATION_DISMISS_BUTTON_FR.KEY, r.getDismissButton_fr())
                .putExtra(IntentExtras.MIGRATION_SHOW_LINK.KEY, r.isShowLink())
                .putExtra(IntentExtras.MIGRATION_LINK_BUTTON_EN.KEY, r.getLinkButton_en())
                .putExtra(IntentExtras.MIGRATION_LINK_BUTTON_FR.KEY, r.getLinkButton_fr())
                .putExtra(IntentExtras.MIGRATION_LINK_URL_EN.KEY, r.getLinkUrl_en())
                .putExtra(IntentExtras.MIGRATION_LINK_URL_FR.KEY, r.getLinkUrl_fr());
        return Robolectric.buildActivity(MigrationActivity.class, intent).setup().get();
    }

    private static String text(MigrationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void notifyReplyShowsTheMovingNoticeThatCanBeDismissed() throws Exception {
        MigrationActivity a = notice(false);
        assertEquals("We are moving", text(a, R.id.textView_Migration_Title));
        assertTrue(text(a, R.id.textView_Migration_Message).contains("within 10 days"));
        assertEquals("Get the new app", text(a, R.id.button_Migration_Download));
        Button skip = (Button) a.findViewById(R.id.button_Migration_Skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("Not now", skip.getText().toString());
        skip.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void forceReplyShowsTheMovedNoticeWhoseLinkOpensItsUrl() throws Exception {
        MigrationActivity a = notice(true);
        assertEquals("We have moved", text(a, R.id.textView_Migration_Title));
        assertEquals(View.GONE, a.findViewById(R.id.button_Migration_Skip).getVisibility());
        Button link = (Button) a.findViewById(R.id.button_Migration_Download);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/new-app", view.getDataString());
    }
}
