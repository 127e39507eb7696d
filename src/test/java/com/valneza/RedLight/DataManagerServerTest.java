/*
 * Drives DataManager's network calls against the local server that StandInServerRule starts, then
 * reads what that server recorded to check each request's contents. setUp stores a signed-up user
 * and a push token, then waits until the team list is seeded, so every test starts with the same
 * user and 30 teams. Calls that return observables are run with toBlocking. Work the app finishes
 * in the background is waited for with await, which idles the main looper between polls.
 */
package com.valneza.RedLight;

import android.preference.PreferenceManager;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.cloud.CloudDataManager;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.data.model.GoalTemplate;
import com.valneza.RedLight.data.model.Store;
import com.valneza.RedLight.data.model.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.schedulers.Schedulers;

import static com.valneza.RedLight.Await.await;
import static com.valneza.RedLight.DataManagerTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * DataManager's server jobs against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerServerTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        RedLightApp app = (RedLightApp) RuntimeEnvironment.getApplication();
        dataManager = app.dataManager;
        // This user's email is the one the registered device carries, and the profile and token
        // calls below send this user's details.
        dataManager.createUser(user("Ann Lee", "ann@mail.example")).toBlocking().single();
        // The push-channel test looks up channels under push-token-1, so the token must be stored
        // under this preference key before it subscribes.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("com.valneza.redlight.gcm_token", "push-token-1").commit();
        // Seeding the team table is asynchronous, so setUp waits until getAllCities emits all 30
        // teams; getCity in the tests depends on these rows.
        await(() -> dataManager.getAllCities().toBlocking().first().size() == 30);
    }

    /**
     * Posts JSON straight to the server at the blinkup_url base, bypassing DataManager, and
     * returns the reply body as text. It is used to create and claim a setup token before
     * DataManager reads the agent's status.
     */
    private String post(String path, String json) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.blinkup_url);
        return new OkHttpClient().newCall(new Request.Builder().url(base + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build())
                .execute().body().string();
    }

    @Test
    public void lampIsRegisteredAndGetsItsTeamsSoundsConfigAndTest() throws Exception {
        // Registering ABCD112233445566 stores macAddress 112233445566 on the server, which is the
        // id without its first four characters, together with the current user's email.
        dataManager.registerRedLight("ABCD112233445566", "plan-1").toBlocking().single();
        Map<?, ?> device = (Map<?, ?>) rule.server.devices.get("ABCD112233445566");
        assertEquals("112233445566", device.get("macAddress"));
        assertEquals("ann@mail.example", device.get("email"));

        dataManager.setRedLightDeviceId("ABCD112233445566");
        City horn = dataManager.getCity(4954);
        // Only cities with light set are sent as teams, so 4954 and 4960 give two codes. Only the
        // custom one, 4954, gets a sound, so sounds holds AMBERF alone.
        dataManager.updateCity(horn.withLight(true).withCustom(true)).toBlocking().single();
        dataManager.updateCity(dataManager.getCity(4960).withLight(true)).toBlocking().single();
        dataManager.sendLightForCities().toBlocking().single();
        assertEquals(Arrays.asList("AMBERF", "GLENWO"), rule.server.teams.get("ABCD112233445566"));
        dataManager.sendSoundsForCities().toBlocking().single();
        assertEquals(Collections.singletonMap("AMBERF", "amberf"), rule.server.sounds.get("ABCD112233445566"));

        dataManager.setRedLightDelayPreference(30);
        dataManager.sendRedLightConfig().toBlocking().single();
        // The server's parsed JSON number comes back as a Long, hence 30L.
        assertEquals(30L, ((Map<?, ?>) rule.server.configs.get("ABCD112233445566")).get("delay"));

        // The server counts each testRedLight call, so two calls give 2.
        dataManager.testRedLight().toBlocking().single();
        dataManager.testRedLight().toBlocking().single();
        assertEquals(2, (int) rule.server.tests.get("ABCD112233445566"));
    }

    @Test
    public void lampVersionIsReadFromTheAgentStatus() throws Exception {
        // The regex keeps only the value of the "id" field from the reply. For example, a body
        // with "id":"t1" becomes t1.
        String token = post("setup_tokens", "{\"plan_id\":\"plan-1\"}").replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        post("setup_tokens/" + token + "/claim", "{\"ssid\":\"Home\",\"password\":\"pw\"}");
        // Claiming the token gives it an agent_url, and setRedLightVersion takes this URL.
        String agent = (String) rule.server.tokens.get(token).get("agent_url");

        dataManager.setRedLightVersion(agent);
        // The version is read in the background, so both checks wait. After setLampVersion("v1"),
        // the same call must turn isRedLightVersionTwo false.
        await(dataManager::isRedLightVersionTwo);

        rule.server.setLampVersion("v1");
        dataManager.setRedLightVersion(agent);
        await(() -> !dataManager.isRedLightVersionTwo());
    }

    @Test
    public void profilesReachSapient() throws Exception {
        // Five of these calls return nothing, and registerCitiesWithSapient returns a success
        // flag. await then waits until all six requests have reached the server.
        dataManager.registerUserWithSapient();
        dataManager.registerVideoWithSapient("http://127.0.0.1/video/1");
        dataManager.registerGlassWithSapient("00:11:22:33:44:55");
        dataManager.registerLampWithSapient("ABCD112233445566");
        dataManager.registerLocationWithSapient(Store.create("S001", 45.5, -73.5, "bar"));
        assertTrue(dataManager.registerCitiesWithSapient(dataManager.getAllCities().toBlocking().first())
                .toBlocking().single());
        await(() -> rule.server.sapientRequests.size() == 6);
    }

    @Test
    public void accessTokenComesFromTheTokenServer() throws Exception {
        String token = dataManager.getAccessToken().toBlocking().single().first.string();
        assertTrue(rule.server.accessTokens.containsKey(token));
    }

    @Test
    public void userWithoutASubscribeChoiceCountsAsNotSubscribed() throws Exception {
        // This builder leaves subscribe unset, unlike DataManagerTest.user. The test checks that
        // an unset choice becomes "N" in the profile and false in both the token and the lamp
        // config.
        dataManager.createUser(User.builder().name("Ann Lee").email("ann@mail.example").province("Ontario")
                .dob(new Date(0)).facebook("").build()).toBlocking().single();
        dataManager.registerUserWithSapient();
        await(() -> rule.server.sapientRequests.size() == 1);
        Map<?, ?> profile = (Map<?, ?>) ((List<?>) ((Map<?, ?>) rule.server.sapientRequests.get(0)).get("consumer_profiles")).get(0);
        assertEquals("N", profile.get("brand_opted_in"));
        String token = dataManager.getAccessToken().toBlocking().single().first.string();
        assertEquals(false, ((Map<?, ?>) rule.server.accessTokens.get(token)).get("subscribe"));
        // The device is put on the server directly instead of through registerRedLight, and then
        // sendRedLightConfig is called for it.
        rule.server.devices.put("ABCD112233445566", Collections.emptyMap());
        dataManager.setRedLightDeviceId("ABCD112233445566");
        dataManager.sendRedLightConfig().toBlocking().single();
        assertEquals(false, ((Map<?, ?>) rule.server.configs.get("ABCD112233445566")).get("subscribe"));
    }

    @Test
    public void pushChannelsAreAddedAndRemovedForTheDevice() throws Exception {
        // Channels are recorded under the stored push token: video.4954 for the city and
        // notifications_en for marketing. Unsubscribing the city later removes only its channel.
        assertTrue(dataManager.subscribeToPushNotificationsForCity("4954", true).toBlocking().single());
        dataManager.subscribeToPushNotificationsForMarketing(true);
        await(() -> rule.server.pushChannels.get("push-token-1").containsAll(
                Arrays.asList("video.4954", "notifications_en")));
        assertTrue(dataManager.subscribeToPushNotificationsForCity("4954", false).toBlocking().single());
        await(() -> !rule.server.pushChannels.get("push-token-1").contains("video.4954"));
    }

    @Test
    public void publishedGoalReachesTheSubscription() throws Exception {
        List<GoalTemplate> goals = new CopyOnWriteArrayList<>();
        // Subscribing on the io scheduler keeps the listening off the test thread, so the await
        // loop below can keep publishing.
        Subscription subscription = dataManager.listenForGoalsOnChannels(Collections.singletonList("4954"))
                .subscribeOn(Schedulers.io()).subscribe(goals::add);
        String goal = "{\"data\":{\"eventType\":\"GOAL\",\"gameCode\":\"G1\",\"teamCode\":\"4954\","
                + "\"period\":\"2\",\"isTeamAhead\":\"true\",\"originTimestamp\":\"2016-10-01 20:00:00\"}}";
        // The goal is published again on every poll because the subscription may not be listening
        // yet when the first message goes out.
        await(() -> {
            rule.server.publish("goal.4954", goal);
            return !goals.isEmpty();
        });
        assertEquals("4954", goals.get(0).teamCode());
        subscription.unsubscribe();
    }

    @Test
    public void glassConnectionIsReportedToTheCloud() throws Exception {
        // This report goes through CloudDataManager's own instance, not DataManager. The server
        // keeps the posted values under "fields".
        CloudDataManager.getCloudDataManager().postDeviceConnection("00:11:22:33:44:55", "ann@mail.example",
                "Ann Lee", null, "NEUTRAL", "1970-01-01");
        await(() -> rule.server.cloudReports.size() == 1);
        assertEquals("00:11:22:33:44:55", ((Map<?, ?>) rule.server.cloudReports.get(0).get("fields")).get("deviceAddress"));
    }
}
