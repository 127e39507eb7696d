/*
 * Drives the glass tab of the main menu in Robolectric with a master glass address already stored,
 * so the tab opens on GlassFragment instead of the add screen. The @Before step signs in and
 * launches straight onto that tab. Each test then taps a button and polls with await until the
 * effect appears, either in a stored preference or in Flurry's logged events.
 */
package com.valneza.RedLight.ui.glass;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;

import com.flurry.android.FlurryAgent;
import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.ui.delay.DelayFragment;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuPresenter;
import com.valneza.RedLight.ui.main.SignedIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.ui.main.SignedIn.shown;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlassFragmentTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private MainMenuActivity menu;

    @Before
    public void pairedGlassTab() {
        // The address is stored before launch because that is what makes the tab show the
        // paired-glass screen, which the assertion below checks.
        SignedIn.dataManager().setMasterGlassAddress("00:11:22:33:44:55");
        menu = SignedIn.launch(MainMenuPresenter.State.GLASS).get();
        assertTrue(shown(menu) instanceof GlassFragment);
    }

    @Test
    public void delayIsSavedForTheGlass() {
        menu.findViewById(R.id.glass_delay).performClick();
        await(() -> shown(menu) instanceof DelayFragment);
        ((SeekBar) menu.findViewById(R.id.delay_seekbar)).setProgress(30);
        // A seekbar progress of 30 must come back as a stored glass delay of 30. The save need not
        // land at once, so the value is polled.
        await(() -> SignedIn.dataManager().getGlassDelayPreference() == 30);
    }

    @Test
    public void testFlashesTheGlasses() {
        // Events logged earlier are counted first so that only events after the tap are searched.
        // A flash logged by an earlier action cannot satisfy the wait.
        int before = FlurryAgent.getLoggedEvents().size();
        menu.findViewById(R.id.glass_test).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive answer is handled through the main looper, and the flash is not
        // requested until the looper is idled.
        ShadowLooper.idleMainLooper();
        await(() -> FlurryAgent.getLoggedEvents().subList(before, FlurryAgent.getLoggedEvents().size()).stream()
                .anyMatch(e -> e.startsWith("Flash glass")));
    }
}
