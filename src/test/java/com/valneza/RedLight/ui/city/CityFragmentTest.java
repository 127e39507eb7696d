/*
 * Robolectric tests of the main menu's city list with a paired light. Tapping a row's light, video
 * or glass control should change that city's stored flags and the requests the rule's server
 * records. Before each test a device "dev1" is registered on the server and set as the user's
 * light. row() sets the stored light version, launches the menu, waits until the list has laid out
 * the wanted row and returns it; city() reads a city by code so tests check stored state rather
 * than the views.
 */
package com.valneza.RedLight.ui.city;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.SignedIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.valneza.RedLight.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityFragmentTest {

    /**
     * List positions, not city codes; the assertions pair them with codes 4954 and 4955.
     */
    private static final int AMBERFIELD = 0, BROOKHAVEN = 1;

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private ActivityController<MainMenuActivity> controller;
    private MainMenuActivity menu;

    @Before
    public void pairedLight() {
        // The paired device starts with an empty state map on the server.
        rule.server.devices.put("dev1", Collections.emptyMap());
        SignedIn.dataManager().setRedLightDeviceId("dev1");
    }

    private View row(int position, String version) {
        SignedIn.prefs().setRedLightVersion(version);
        // The controller is kept so a test can recreate the menu later.
        controller = SignedIn.launch(null);
        menu = controller.get();
        ListView list = (ListView) menu.findViewById(R.id.city_list);
        // Rows appear only after the list is filled, so the test waits until position exists among
        // the children.
        await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private City city(int code) {
        return SignedIn.dataManager().getCity(code);
    }

    @Test
    public void togglingALightSendsTheTeamsAndHornSounds() {
        // On a v2 light, tapping Brookhaven's light must send the BROOKH team and a sound for dev1
        // without any dialog step.
        row(BROOKHAVEN, "v2").findViewById(R.id.city_row_light).performClick();
        // getOrDefault keeps the check false, not throwing, until the server has a team list for
        // dev1.
        await(() -> ((List<?>) rule.server.teams.getOrDefault("dev1", Collections.emptyList())).contains("BROOKH"));
        assertTrue(city(4955).light());
        assertTrue(rule.server.sounds.containsKey("dev1"));
    }

    @Test
    public void videoToggleTurnsTheTeamsPushChannelOnAndOff() {
        row(AMBERFIELD, "v2").findViewById(R.id.city_row_video).performClick();
        ListView list = (ListView) menu.findViewById(R.id.city_list);
        list.getChildAt(BROOKHAVEN).findViewById(R.id.city_row_video).performClick();
        await(() -> ((City) list.getItemAtPosition(AMBERFIELD)).video() && ((City) list.getItemAtPosition(BROOKHAVEN)).video());
        // Push channels are looked up under the user's stored token, one "video.<code>" channel
        // per city.
        Set<String> channels = rule.server.pushChannels.get(SignedIn.prefs().getToken().toBlocking().first());
        assertTrue(channels.containsAll(Arrays.asList("video.4954", "video.4955")));
        // A second tap on Amberfield must turn off only its own channel and flag, leaving
        // Brookhaven's on.
        list.getChildAt(AMBERFIELD).findViewById(R.id.city_row_video).performClick();
        await(() -> !city(4954).video());
        assertFalse(channels.contains("video.4954"));
        assertTrue(channels.contains("video.4955") && city(4955).video());
    }

    @Test
    public void hornDialogSavesTheChosenHornAndSendsItsSound() {
        // The host has no audio decoder: every sound previews as 0.2 s of media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        row(AMBERFIELD, "v2").findViewById(R.id.city_row_light).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the custom horn before saving, which is what makes the city's custom flag true
        // below.
        dialog.findViewById(R.id.dialog_horn_custom_button).performClick();
        ShadowLooper.idleMainLooper(); // the click debouncer lets the next tap through
        dialog.findViewById(R.id.dialog_horn_save).performClick();
        // The saved horn reaches the server as sound "amberf" under team AMBERF for dev1.
        await(() -> "amberf".equals(((Map<?, ?>) rule.server.sounds.getOrDefault("dev1", Collections.emptyMap())).get("AMBERF")));
        assertTrue(city(4954).light() && city(4954).custom());
    }

    @Test
    public void hornDialogClosesWhenTheMenuIsRecreated() {
        row(AMBERFIELD, "v2").findViewById(R.id.city_row_light).performClick();
        await(() -> menu.getFragmentManager().findFragmentByTag("horn") != null);
        // Recreating the menu, as on a configuration change, must drop the "horn" dialog and leave
        // the light off since no horn was saved.
        menu = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(menu.getFragmentManager().findFragmentByTag("horn"));
        assertFalse(city(4954).light());
    }

    @Test
    public void hornTeamOnAnOlderLampTogglesWithoutDialogOrSounds() {
        // With a v1 light the tap toggles the team directly: no dialog opens and no sound is sent.
        row(AMBERFIELD, "v1").findViewById(R.id.city_row_light).performClick();
        await(() -> ((List<?>) rule.server.teams.getOrDefault("dev1", Collections.emptyList())).contains("AMBERF"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(rule.server.sounds.containsKey("dev1"));
    }

    @Test
    public void glassToggleWithoutAGlassShowsTheBuyGlassDialog() {
        // With no glass paired, the glass toggle opens the buy-glass dialog and leaves the city's
        // glass flag off.
        row(BROOKHAVEN, "v2").findViewById(R.id.city_row_glass).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.city_buy_glass), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(city(4955).glass());
    }
}
