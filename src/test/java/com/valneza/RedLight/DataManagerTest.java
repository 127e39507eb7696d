/*
 * Exercises the DataManager that RedLightApp builds under Robolectric: storing and reading the
 * user, calls made with no user, the seeded team and video lists with their live updates, kept
 * preferences, and MigrationHelper's import of a legacy profile. No server is started in these
 * tests. The user helper builds the standard test user, which DataManagerServerTest also uses.
 */
package com.valneza.RedLight;

import android.content.Context;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.migration.MigrationHelper;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.data.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import static com.valneza.RedLight.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer's jobs through the DataManager of the object graph that RedLightApp builds.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private RedLightApp app;
    private DataManager dataManager;

    /**
     * Package-private so DataManagerServerTest can reuse it. Every flag is set explicitly, with
     * subscribe true.
     */
    static User user(String name, String email) {
        return User.builder().name(name).email(email).province("Ontario").dob(new Date(0))
                .facebook("").news(false).location(false).subscribe(true).build();
    }

    @Before
    public void setUp() {
        app = (RedLightApp) RuntimeEnvironment.getApplication();
        dataManager = app.dataManager;
    }

    @Test
    public void signedUpUserIsStoredAndReadBackAlone() {
        // getCurrentUser is null before any sign-up. After two createUser calls, only the later
        // user is returned.
        assertNull(dataManager.getCurrentUser());
        dataManager.createUser(user("Ann Lee", "ann@mail.example")).toBlocking().single();
        dataManager.createUser(user("Bob Ray", "bob@mail.example")).toBlocking().single();
        assertEquals("bob@mail.example", dataManager.getCurrentUser().email());
    }

    @Test
    public void callsThatReadTheUserGoAheadWithoutOne() {
        // These calls only show that nothing throws when no user is stored; the observables they
        // return are never subscribed.
        dataManager.getAccessToken();
        dataManager.sendRedLightConfig();
        dataManager.storeUserPrefDetails("Ann Lee", "ann@mail.example");
        assertNull(dataManager.getCurrentUser());
    }

    @Test
    public void seededTeamsAreListedAndAToggleEmitsAgain() throws Exception {
        List<List<City>> seen = new CopyOnWriteArrayList<>();
        // getAllCities emits again after each table change, so the test keeps a live subscription
        // and always reads its latest list.
        Subscription live = dataManager.getAllCities().subscribe(seen::add);
        await(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 30);
        // Of the 30 seeded teams, getCountryCities returns 5.
        assertEquals(5, dataManager.getCountryCities().toBlocking().first().size());

        City city = dataManager.getCity(4960);
        assertFalse(city.light());
        dataManager.updateCity(city.withLight(true)).toBlocking().single();
        // Passes only when an emission arrives after the update in which city 4960 has light on,
        // which proves the toggle re-emitted the list.
        await(() -> {
            for (City c : seen.get(seen.size() - 1)) {
                if (c.code() == 4960) return c.light();
            }
            return false;
        });
        live.unsubscribe();
    }

    @Test
    public void videosAreListed() {
        assertEquals(3, dataManager.getAllVideos().size());
        assertEquals("Goal of the week 0", dataManager.getAllVideos().get(0).title());
    }

    @Test
    public void delayAndWarningPreferencesAreKept() {
        dataManager.setRedLightDelayPreference(45);
        dataManager.setGlassDelayPreference(12);
        dataManager.setRedLight5MinuteWarning(false);
        assertEquals(45, dataManager.getRedLightDelayPreference());
        assertEquals(12, dataManager.getGlassDelayPreference());
        assertFalse(dataManager.getRedLight5MinuteWarning());
        dataManager.setRedLight5MinuteWarning(true);
        assertTrue(dataManager.getRedLight5MinuteWarning());
    }

    @Test
    public void legacyProfileIsImportedAndBadEntriesAreSkipped() throws Exception {
        MigrationHelper migration = new MigrationHelper(app, dataManager);
        // migrate returns false while the old preferences file holds nothing to import.
        assertFalse(migration.migrate());

        // Waits for the seeded teams so the imported flags have city rows to change.
        await(() -> dataManager.getCity(4978) != null);
        // Sec_city0 and Sec_spcity2 are well-formed booleans. Sec_city1 holds a string and
        // Sec_city30 is a further index. migrate must still return true, and the asserts show 4978
        // lit, 4954 custom and 4977 off.
        app.getSharedPreferences(MigrationHelper.OLD_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(MigrationHelper.OLD_KEY_NAME, "Old Timer")
                .putString(MigrationHelper.OLD_KEY_EMAIL, "old@mail.example")
                .putString(MigrationHelper.OLD_KEY_BIRTH, "1980-05-17")
                .putBoolean("Sec_city0", true)
                .putBoolean("Sec_spcity2", true)
                .putString("Sec_city1", "yes")
                .putBoolean("Sec_city30", true)
                .commit();

        assertTrue(migration.migrate());
        assertEquals("Old Timer", migration.getName());
        assertEquals("old@mail.example", migration.getEmail());
        // The expected Date is parsed with the same yyyy-MM-dd pattern as the stored text.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1980-05-17"), migration.getBirth());
        assertTrue(dataManager.getCity(4978).light());
        assertTrue(dataManager.getCity(4954).custom());
        assertFalse(dataManager.getCity(4977).light());
    }
}
