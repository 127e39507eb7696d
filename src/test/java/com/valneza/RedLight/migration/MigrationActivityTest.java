/*
 * Robolectric tests of the migration notice that the launcher opens over the main menu when the
 * rule's server serves a version document that asks for one. document() builds that JSON with
 * English and French texts and a due date some days ahead. launch() stores a user, runs the
 * launcher, checks that the menu opened and returns the notice's intent or null. notice() builds
 * the activity from that intent so tests can read its views and click its buttons. The After step
 * resets the Rx hooks and restores the US default locale, because the French test changes the
 * process-wide default.
 */
package com.valneza.RedLight.migration;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.migration.utility.SharedPreferencesKey;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.SignedIn;
import com.valneza.RedLight.ui.onboarding.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moving/moved notice that the launcher opens over the main menu from the stand-in's version document. */
@RunWith(RobolectricTestRunner.class)
public class MigrationActivityTest {

    @Rule public StandInServerRule rule = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The fetch runs at once, so its answer is on the main looper when the launcher is set up. */
    @Before public void fetchAtOnce() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After public void reset() {
        RxJavaHooks.reset();
        Locale.setDefault(Locale.US);
    }

    private static String document(boolean force, boolean notify, int daysAhead, boolean statics) throws Exception {
        // Due date is now plus daysAhead days plus one hour, with a zone offset; the extra hour
        // keeps the whole-day count at daysAhead despite the time between building and parsing,
        // e.g. 10 days and 1 h still count as 10 days.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(System.currentTimeMillis() + daysAhead * 86400000L + 3600000));
        // statics turns the static title and the static message on or off together; the other
        // switches are fixed on.
        JSONObject v = new JSONObject().put("current", "2.0").put("force", force).put("notify", notify).put("date", date)
                .put("showStaticTitle", statics).put("staticTitle_en", "New app").put("staticTitle_fr", "Nouvelle appli").put("showImage", true)
                .put("showStaticMessage", statics).put("staticMessage_en", "Get it now").put("staticMessage_fr", "Prenez-la")
                .put("showDismiss", true).put("dismissButton_en", "Not now").put("dismissButton_fr", "Pas maintenant")
                .put("showLink", true).put("linkButton_en", "Get the new app").put("linkButton_fr", "Obtenir")
                .put("linkUrl_en", "http://127.0.0.1/new-app").put("linkUrl_fr", "http://127.0.0.1/fr");
        return new JSONObject().put("version", v).toString();
    }

    /** Starts the launcher with a stored user: the main menu opens, then the notice when the document asks for one. */
    private Intent launch(String document) {
        rule.server.version = document;
        // A stored user is needed for the launcher to go on to the main menu; each launch stores
        // one again.
        SignedIn.dataManager().createUser(SignedIn.ann().build()).toBlocking().single();
        // The package's launch intent is used, so the splash screen starts as the home screen
        // would start it.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Drains the main looper so the version answer is handled and any notice is started before
        // the started activities are read.
        ShadowLooper.idleMainLooper();
        Intent last = shadowOf(app).getNextStartedActivity(); // the latest start comes first
        boolean shown = last.getComponent().getClassName().equals(MigrationActivity.class.getName());
        // When the notice opened, the menu start is the one after it; otherwise the latest start
        // is the menu itself, and either way the menu must have opened.
        Intent menu = shown ? shadowOf(app).getNextStartedActivity() : last;
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        return shown ? last : null;
    }

    private static MigrationActivity notice(Intent intent) {
        return Robolectric.buildActivity(MigrationActivity.class, intent).setup().get();
    }

    private static String text(MigrationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void notifyDocumentShowsTheMovingNoticeThatCanBeSkipped() throws Exception {
        // Notify with ten days left gives the "moving" notice: the message names the days, skip
        // shows the dismiss text, and tapping skip finishes the notice.
        MigrationActivity a = notice(launch(document(false, true, 10, false)));
        assertEquals("We are moving", text(a, R.id.textView_Migration_Title));
        assertTrue(text(a, R.id.textView_Migration_Message).contains("within 10 days"));
        assertEquals("Get the new app", text(a, R.id.button_Migration_Download));
        Button skip = (Button) a.findViewById(R.id.button_Migration_Skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("Not now", skip.getText().toString());
        skip.performClick();
        assertTrue(a.isFinishing());
    }

    /** Force, or a due date a day ahead, shows the moved notice without skip; its link opens the url. */
    @Test
    public void forceOrANearDateShowsTheMovedNotice() throws Exception {
        // Force hides skip even with ten days left.
        assertEquals(View.GONE, notice(launch(document(true, false, 10, false))).findViewById(R.id.button_Migration_Skip).getVisibility());
        // A one-day due date with force off still gives the "moved" notice with no skip.
        MigrationActivity a = notice(launch(document(false, true, 1, false)));
        assertEquals("We have moved", text(a, R.id.textView_Migration_Title));
        assertEquals(View.GONE, a.findViewById(R.id.button_Migration_Skip).getVisibility());
        Button link = (Button) a.findViewById(R.id.button_Migration_Download);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // Under the US default locale the link opens linkUrl_en with ACTION_VIEW.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/new-app", view.getDataString());
    }

    @Test
    public void staticTextsShowInEnglishAndInFrenchUnderAFrenchLocale() throws Exception {
        Intent intent = launch(document(false, true, 10, true));
        MigrationActivity en = notice(intent);
        assertEquals("New app", text(en, R.id.textView_Migration_Title));
        assertEquals("Get it now", text(en, R.id.textView_Migration_Message));
        assertEquals("Get the new app", text(en, R.id.button_Migration_Download));
        // The same intent is reused, so the locale is the only difference; the default is read
        // when the second notice is built.
        Locale.setDefault(Locale.FRENCH);
        MigrationActivity fr = notice(intent);
        assertEquals("Nouvelle appli", text(fr, R.id.textView_Migration_Title));
        assertEquals("Prenez-la", text(fr, R.id.textView_Migration_Message));
        // Skip text comes from dismissButton_fr under the French locale.
        assertEquals("Pas maintenant", text(fr, R.id.button_Migration_Skip));
    }

    /** No document, one that doesn't parse, neither flag, or version checks turned off: no notice. */
    @Test
    public void noNoticeWithoutADocumentThatAsksForOne() throws Exception {
        // Cases in order: no document, a document without a "version" object, one with neither
        // force nor notify, and version checks turned off in preferences even with both flags set.
        assertNull(launch(null));
        assertNull(launch("{\"release\": 2}"));
        assertNull(launch(document(false, false, 10, false)));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SharedPreferencesKey.SHOULD_CHECK_VERSION.KEY, false).commit();
        assertNull(launch(document(true, true, 10, false)));
    }
}
