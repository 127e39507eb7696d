/*
 * Exercises the main menu after sign-in: switching between its tabs, the push-channel and call
 * registration made on entry, and the reconnect offer for a recently lost glass. Each test
 * launches through SignedIn, then either polls the fragment holder or reads what the server rule
 * recorded.
 */
package com.valneza.RedLight.ui.main;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.ui.city.CityFragment;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.more.MoreFragment;
import com.valneza.RedLight.ui.redlight.RedLightAddFragment;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.main.SignedIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void eachTabOpensItsScreen() {
        MainMenuActivity menu = SignedIn.launch(null).get();
        // With no state given, the launcher opens the menu on the cities screen.
        assertTrue(shown(menu) instanceof CityFragment);
        TabLayout tabs = (TabLayout) menu.findViewById(R.id.main_tabs);
        Class<?>[] screens = {CityFragment.class, RedLightAddFragment.class, GlassAddFragment.class, MoreFragment.class};
        // The order 1, 2, 3, 0 ends on tab 0. Tab 0 is already selected at launch, so selecting it
        // first would change nothing; visiting it last checks that returning to it works.
        for (int i : new int[] {1, 2, 3, 0}) {
            tabs.getTabAt(i).select();
            await(() -> screens[i].isInstance(shown(menu)));
        }
    }

    @Test
    public void enteringTheMenuSubscribesToMarketingPushAndRegistersForCalls() {
        SignedIn.launch(null);
        // The token is read from prefs after launch because the server rule keys push channels by
        // it.
        String token = SignedIn.prefs().getToken().toBlocking().first();
        await(() -> rule.server.pushChannels.containsKey(token) && !rule.server.accessTokens.isEmpty());
        assertTrue(rule.server.pushChannels.get(token).contains("notifications_en"));
        Map<?, ?> params = (Map<?, ?>) rule.server.accessTokens.values().iterator().next();
        assertEquals("ann@mail.example", params.get("email"));
    }

    @Test
    public void glassLostWithinThreeHoursOffersToReconnectOnce() {
        // 170 minutes ago is within three hours (180 minutes), so the reconnect dialog is
        // expected.
        SignedIn.prefs().setGlassLastConnected(DateTime.now().minusMinutes(170));
        MainMenuActivity menu = SignedIn.launch(null).get();
        assertEquals(menu.getString(R.string.main_disconnect_dialog),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The stored time is cleared once the dialog is shown, which is what keeps the offer to a
        // single time.
        assertNull(SignedIn.prefs().getGlassLastConnected());
    }
}
