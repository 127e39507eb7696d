/*
 * Tests the More tab's entries: editing user details, the FAQ pages, the help call, the videos
 * list and the video notification choice. @Before opens the tab. open and up navigate by clicking
 * and idling the main looper. Assertions read the shown fragment, started intents, stored user
 * data and the profile requests recorded by the server rule.
 */
package com.valneza.RedLight.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.main.SignedIn;
import com.valneza.RedLight.ui.video.VideoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.main.SignedIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private MainMenuActivity menu;

    @Before
    public void moreTab() {
        menu = SignedIn.launch(MainMenuPresenter.State.MORE).get();
    }

    /** Taps a view, lets the click debouncer and any fragment change settle, and returns the screen shown. */
    private Object open(int id) {
        // Idling after the click lets the debouncer and any fragment transaction run before the
        // holder is read.
        menu.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shown(menu);
    }

    private void up() {
        // Up is sent as the home menu item. Leaving the details screen this way is what the save
        // is tied to in the first test.
        shadowOf(menu).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myDetailsSavesAValidNameAndEmailAndRefusesABadEmail() {
        DataManager dataManager = SignedIn.dataManager();
        List<String> stored = new ArrayList<>();
        // Records every user the DAO emits, as "name email" or "" for null. This lets the test
        // prove later that the rejected email was never stored at any point.
        Subscription live = dataManager.userDao.getUser().subscribe(user -> stored.add(user == null ? "" : user.name() + " " + user.email()));

        assertTrue(open(R.id.more_details) instanceof DetailFragment);
        EditText email = (EditText) menu.findViewById(R.id.details_email);
        assertEquals("ann@mail.example", email.getText().toString());
        assertEquals("Version: 1.0", ((TextView) menu.findViewById(R.id.version)).getText().toString());
        email.setText("bea.mail.example");
        // An email without an @ gets the registration email error while it is typed.
        assertEquals(menu.getString(R.string.register_email_error), email.getError().toString());
        up();

        // Leaving with the bad email sent no profile request.
        assertTrue(rule.server.sapientRequests.isEmpty());

        open(R.id.more_details);
        ((EditText) menu.findViewById(R.id.details_name)).setText("Bea Ray");
        ((EditText) menu.findViewById(R.id.details_email)).setText("bea@mail.example");
        // The io scheduler starts its work late, as on a busy phone, so a registration that does not
        // wait for the save reads the user from before it.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(task -> io.createWorker().schedule(task::run, 300, TimeUnit.MILLISECONDS)));
        // The finally block resets the hooks even if the wait fails, so the delayed io scheduler
        // cannot leak into later tests.
        try {
            up();
            // Waits for both the stored user and the outgoing request, since with the delay they
            // arrive in no fixed order.
            await(() -> stored.contains("Bea Ray bea@mail.example") && !rule.server.sapientRequests.isEmpty());
        } finally {
            RxJavaHooks.reset();
        }
        live.unsubscribe();
        assertFalse(stored.stream().anyMatch(user -> user.endsWith("bea.mail.example")));
        // Exactly one request is expected, because the first, invalid attempt sent none.
        assertEquals(1, rule.server.sapientRequests.size());
        Map<?, ?> profile = (Map<?, ?>) ((List<?>) ((Map<?, ?>) rule.server.sapientRequests.get(0)).get("consumer_profiles")).get(0);
        assertEquals("bea@mail.example", ((Map<?, ?>) ((Map<?, ?>) profile.get("contact_information")).get("email")).get("email_primary"));
        Map<?, ?> person = (Map<?, ?>) profile.get("personal_information");
        // The full name "Bea Ray" is split at the space into first name "Bea" and last name "Ray".
        assertEquals("Bea", person.get("first_name"));
        assertEquals("Ray", person.get("last_name"));
    }

    @Test
    public void faqPagesLoadTheirAddressesAndHelpDialsTheHelpLine() {
        open(R.id.more_glass_faq);
        // The glass FAQ opens a separate browser activity, while the light FAQ below is a fragment
        // with its own WebView.
        Intent glassFaq = shadowOf(menu).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(GlassFaqBrowserActivity.class, glassFaq).setup().get();
        assertEquals(menu.getString(R.string.url_faq_glass),
                shadowOf((WebView) browser.findViewById(R.id.webView_GlassFaqBrowser)).getLastLoadedUrl());
        shadowOf(browser).clickMenuItem(android.R.id.home);
        // Home in the browser finishes it, returning to the menu.
        assertTrue(browser.isFinishing());

        assertTrue(open(R.id.more_light_help) instanceof LightFaqFragment);
        open(R.id.more_light_call);
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(menu.getString(R.string.tel_help), dial.getDataString());
        assertTrue(open(R.id.more_light_faq) instanceof LampFaqFragment);
        assertEquals(menu.getString(R.string.url_faq_light),
                shadowOf((WebView) menu.findViewById(R.id.webView_LampFaqBrowser)).getLastLoadedUrl());
    }

    @Test
    public void videosListShowsTheGoalVideosAndOpensOne() {
        assertTrue(open(R.id.more_videos) instanceof VideoFragment);
        ListView list = (ListView) menu.findViewById(R.id.video_list);
        await(() -> list.getChildCount() > 0);
        // The list shows one row per video returned by getAllVideos.
        assertEquals(SignedIn.dataManager().getAllVideos().size(), list.getAdapter().getCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Goal of the week 0"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent view = shadowOf(menu).getNextStartedActivity();
        // Tapping a row opens that video's English link as the intent's data.
        assertEquals(SignedIn.dataManager().getAllVideos().get(0).youtube_en(), view.getDataString());
    }

    @Test
    public void videoNotificationChoiceDecidesWhichGoalsNotify() {
        DataManager dataManager = SignedIn.dataManager();
        // Before the tap, passing false gives true. After tapping the equalize option, false gives
        // false while true still gives true.
        assertTrue(dataManager.shouldShowNotification(false));
        menu.findViewById(R.id.more_video_equalize).performClick();
        assertFalse(dataManager.shouldShowNotification(false));
        assertTrue(dataManager.shouldShowNotification(true));
    }
}
