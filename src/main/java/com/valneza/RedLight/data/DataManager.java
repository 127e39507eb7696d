/*
 * Gives the app one entry point to local storage (the user, city, video and store DAOs plus
 * PrefsManager), PubNub channel subscriptions, the RedLight gateway REST service, the Twilio token
 * service and Sapient registration. Many getters block the calling thread with
 * toBlocking().first() on DAO or prefs observables. The void methods subscribe internally and only
 * log what comes back. The user from getCurrentUser feeds most request payloads, and when it is
 * null its fields become empty strings or the Sapient call is skipped. Gateway calls address the
 * device by the id kept in prefs, so setRedLightDeviceId must have stored it first.
 */
package com.valneza.RedLight.data;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.util.Pair;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.api.PubNubService;
import com.valneza.RedLight.data.api.RedLightGatewayService;
import com.valneza.RedLight.data.api.SapientService;
import com.valneza.RedLight.data.api.TwilioService;
import com.valneza.RedLight.data.db.CityDao;
import com.valneza.RedLight.data.db.StoreDao;
import com.valneza.RedLight.data.db.UserDao;
import com.valneza.RedLight.data.db.VideoDao;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.data.model.GoalTemplate;
import com.valneza.RedLight.data.model.RedLightGatewayBlinkup;
import com.valneza.RedLight.data.model.RedLightGatewayConfig;
import com.valneza.RedLight.data.model.RedLightStatus;
import com.valneza.RedLight.data.model.Store;
import com.valneza.RedLight.data.model.TwilioAccessTokenParams;
import com.valneza.RedLight.data.model.User;
import com.valneza.RedLight.data.model.Video;
import com.valneza.RedLight.data.model.sapient.CitiesProfile;
import com.valneza.RedLight.data.model.sapient.ConsumerProfile;
import com.valneza.RedLight.data.model.sapient.Event;
import com.valneza.RedLight.data.model.sapient.GlassProfile;
import com.valneza.RedLight.data.model.sapient.LampProfile;
import com.valneza.RedLight.data.model.sapient.LocationProfile;
import com.valneza.RedLight.data.model.sapient.RegistrationProfile;
import com.valneza.RedLight.data.model.sapient.SapientRegisterRequest;
import com.valneza.RedLight.data.model.sapient.SapientRegisterResponse;
import com.valneza.RedLight.data.model.sapient.VideoProfile;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DataManager {

    private RedLightGatewayService redLightGatewayService;
    private SapientService sapientService;
    private DaoManager daoManager;
    /**
     * Unlike the other collaborators this DAO is public, so outside code can read and write users
     * directly without going through the wrappers below.
     */
    public UserDao userDao;
    private CityDao cityDao;
    private PrefsManager prefsManager;
    private VideoDao videoDao;
    private StoreDao storeDao;
    private PubNubService pubNubService;
    private Application context;
    private GoogleData googleData;
    private TwilioService twilioService;

    /**
     * Marker value that setGlassSynced writes to prefs and hasGlassBeenSynced compares against,
     * ignoring case.
     */
    private String GLASS_SYNC = "sync";
    private String masterGlassAddress;

    @Inject
    public DataManager(RedLightGatewayService redLightGatewayService, SapientService sapientService, DaoManager
            daoManager, UserDao userDao, CityDao cityDao, VideoDao videoDao,
                       StoreDao storeDao, PrefsManager prefsManager, PubNubService pubNubService, Application context,
                       GoogleData googleData, TwilioService twilioService) {

        this.redLightGatewayService = redLightGatewayService;
        this.sapientService = sapientService;
        this.daoManager = daoManager;
        this.userDao = userDao;
        this.cityDao = cityDao;
        this.prefsManager = prefsManager;
        this.videoDao = videoDao;
        this.storeDao = storeDao;
        this.pubNubService = pubNubService;
        this.context = context;
        this.googleData = googleData;
        this.twilioService = twilioService;

        // Each construction sends an unsubscribe from the debug channel on an io thread, and the
        // result is only logged on the main thread.
        unSubscribeToDebug();
    }

    /* RedLight gateway api */
    public void testRedLight(String blinkUpId) {
        // Uses a fixed test device id; the argument is ignored
        redLightGatewayService.testLight("1234");
    }

    /*  User db */
    public Observable<Long> createUser(User user) {
        return userDao.addUser(user);
    }

    /* City db */

    public Observable<List<City>> getAllCities() {
        return cityDao.getAllCities();
    }
    public Observable<List<City>> getCountryCities() {
        return cityDao.getCountryCities();
    }
    public void followCountries(boolean followForGlass, boolean followForVideo) {
        // first() takes one emission of the country list. If the DAO completes without emitting,
        // it signals NoSuchElementException to the error logger, where the take(1) chain below
        // would just complete.
        getCountryCities().first()
                .flatMap(Observable::from)
                .flatMap(city -> updateCity(city.withGlass(followForGlass).withVideo(followForVideo)))
                .subscribe((count) -> {
                    Timber.d("%d cities followed", count);
               }, throwable -> Timber.e(throwable, "Error"));

        // Only following turns pushes on; passing false leaves existing city push subscriptions as
        // they are. This chain is independent of the update chain above, so row updates and push
        // registrations can finish in any order. Each channel name is the city's int code turned
        // into a string.
        if (followForVideo) {
            getCountryCities().take(1).flatMap(Observable::from)
                    .flatMap(city -> subscribeToPushNotificationsForCity(Integer.toString(city.code()), true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Timber.d("### listening to video push for city: %s", result);
                    }, throwable -> {
                        Timber.e(throwable, "### Error listening to video push for city");
                    });
        }
    }
    public Observable<Integer> addAllCities(List<City> cities) {
        return cityDao.addAll(cities);
    }
    public void setCityVideoMessageShown(boolean shown) {
        prefsManager.setCityVideoMessageShown(shown);
    }
    public boolean getCityVideoMessageShown() {
        return prefsManager.getCityVideoMessageShown();
    }
    public void setCountryVideoMessageShown(boolean shown) {
        prefsManager.setCountryVideoMessageShown(shown);
    }
    public boolean getCountryVideoMessageShown() {
        return prefsManager.getCountryVideoMessageShown();
    }

    /* Video db */

    public List<Video> getAllVideos() {
        return videoDao.getAllVideos();
    }

    /* Shared preferences DB */

    public String getSettingsUserName() {
        return prefsManager.getSettingsUserName();
    }

    public void setMasterGlassAddress(String address) {
        prefsManager.setMasterGlassAddress(address);
    }

    /**
     * The goal template key is looked up as a team id, and only the first emitted city is mapped
     * to its name.
     */
    public Observable<String> getTeamName(String goalTemplateKey) {
        return cityDao
                .getCityForTeamId(goalTemplateKey)
                .take(1)
                .map(city -> city.name());
    }

    /**
     * Only subscribing logs a Flurry event; unsubscribing sends no analytics.
     */
    public Observable<Boolean> subscribeToPushNotificationsForCity(String cityCode, boolean subscribe) {
        if (subscribe) {
            Timber.d("### dataManager listen to push for: %s", cityCode);
            FlurryAgent.logEvent("Registration of push notifications");
            return  pubNubService.subscribeToPushNotificationsForCity(cityCode);
        } else {
            Timber.d("### dataManager stop listening to push for: %s", cityCode);
            return pubNubService.unsubscribeToPushNotificationsForCity(cityCode);
        }
    }

    /**
     * channels must be non-null, because its size is read for the log before the subscription is
     * made.
     */
    public Observable<GoalTemplate> listenForGoalsOnChannels(List<String> channels) {
        Timber.d("### datamanager listen with cities size: %s", channels.size());

        return pubNubService.subscribeToGoalsForCities(channels);
    }

    /**
     * One fixed channel list, notifications_en, is used whatever the device locale. Both branches
     * fire the request and only log the result.
     */
    public void subscribeToPushNotificationsForMarketing(boolean subscribe) {
        List<String> marketing = Collections.singletonList("notifications_en");
        if (subscribe) {
            pubNubService.subscribeToPushNotificationsForMarketing(marketing)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Timber.d("### Subscribed to marketing: %s", result);
                    });
        } else {
            pubNubService.unsubscribeToPushNotificationsForMarketing(marketing)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Timber.d("### Unsubscribed from marketing: %s", result);
                    });
        }
    }

    public void subscribeToDebug() {
        pubNubService.subscribeToDebug()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Timber.d("### Subscribed to debug: %s", result);
                });

    }

    public void unSubscribeToDebug() {
        pubNubService.unSubscribeToDebug()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Timber.d("### Unsubscribed to debug: %s", result);
                });
    }

    public Observable<String> getVideoNotificationPreference() {
        return prefsManager.getVideoNotificationPreference();
    }

    /**
     * Blocks for the first stored preference. It returns true when the value matches the
     * every-goal string, or matches the equalize string while gone_ahead is true. For example,
     * equalize with gone_ahead false gives false, and any other value gives false.
     */
    public boolean shouldShowNotification(boolean gone_ahead) {
        String value = prefsManager.getVideoNotificationPreference().toBlocking().first();
        if (value.equalsIgnoreCase(context.getString(R.string.pref_video_every_goal)) ||
                (value.equalsIgnoreCase(context.getString(R.string.pref_video_equalize)) && gone_ahead)) {
            return true;
        } else {
            return false;
        }
    }

    public int getGlassDelayPreference() {
        return prefsManager.getGlassDelayTime();
    }

    public void setGlassDelayPreference(int delay) {
        prefsManager.setGlassDelayTime(delay);
    }

    public int getRedLightDelayPreference() {
        return prefsManager.getRedLightDelayTime();
    }

    public void setRedLightDelayPreference(int delay) {
        prefsManager.setRedLightDelayTime( delay);
    }

    public boolean getRedLight5MinuteWarning() {
        return prefsManager.getRedLight5MinuteWarning();
    }

    public void setRedLight5MinuteWarning(boolean warning) {
        prefsManager.setRedLight5MinuteWarning(warning);
    }

    /* Location */

    public String getCurrentWifiName() {
        // Android's getSSID wraps a UTF-8 network name in double quotes, so replace strips every
        // quote character: "\"HomeNet\"" becomes HomeNet.
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        return wifiInfo.getSSID().replace("\"", "");
    }

    /* User details */

    public void storeUserWifiDetails(String wifiName, String wifiPwd) {
        // Takes one user, writes a copy with the new SSID and password through update, and logs
        // the changed row count. If the DAO emits null, the with-call throws inside flatMap and
        // the error logger receives it.
        userDao.getUser().take(1)
                    .flatMap(user -> userDao.update(user.withWifissid(wifiName).withWifiPwd(wifiPwd))
                ).subscribe(result -> {
                    Timber.d("### updated %d rows", result);
                }, throwable -> {
                            Timber.e(throwable, "### Error updating user");
                });
    }

    /**
     * Reads the user synchronously, then writes a copy through addUser with only name and email
     * changed. All other fields are carried over. Once written, the saved user is registered with
     * Sapient. Nothing is written or registered while no user is stored.
     */
    public void storeUserPrefDetails(String userName, String userEmail) {
        User user = getCurrentUser();
        if (user != null) {
            // registerUserWithSapient is passed as the onCompleted action, so it runs only after
            // addUser completes without error, and not at all if the insert fails.
            userDao.addUser(user.withName(userName).withEmail(userEmail))
                    .subscribeOn(Schedulers.io())
                    .subscribe(n -> Timber.d("%d rows added", n),
                            throwable -> Timber.e(throwable, "Error store user pref details"),
                            this::registerUserWithSapient);
        }
    }

    /**
     * Blocks until the DAO emits. A null user maps to a pair of empty strings instead of failing.
     */
    public Pair<String, String> getStoredUserUsernameEmail() {
        return userDao.getUser().map(user -> {
            if (user != null) {
                return new Pair<>(user.name(), user.email());
            } else {
                return new Pair<>("", "");
            }
        }).toBlocking().first();
    }

    public Pair<String, String> getStoredUserWifiDetails() {
        return userDao.getUser().map(user -> {
            if (user != null) {
                return new Pair<>(user.wifissid(), user.wifiPwd());
            } else {
                return new Pair<>("", "");
            }
        }).toBlocking().first();
    }

    /**
     * Blocks the calling thread until the DAO emits, and may return null. Callers throughout this
     * class check for that.
     */
    public User getCurrentUser() {
        return userDao.getUser().toBlocking().first();
    }

    public Observable<Integer> updateCity(City city) {
        return cityDao.update(city);
    }

    /**
     * Blocking form of updateCity: waits for and returns the first row count.
     */
    public int updateCityBlocking(City city) {
        return cityDao.update(city).toBlocking().first();
    }

    public City getCity(int cityCode) {
        return cityDao.getCity(cityCode).toBlocking().first();
    }

    /* Twilio API */
    public Observable<Pair<ResponseBody, TwilioAccessTokenParams>> getAccessToken() {
        // deviceToken joins the ANDROID_ID and the package name with no separator, so "abc123" and
        // "com.valneza.RedLight" give "abc123com.valneza.RedLight". Language is the default
        // locale's code, such as "en", and the template is fixed. subscribe is true only for a
        // stored user whose subscribe() is Boolean.TRUE, so a null Boolean counts as false.
        User user = getCurrentUser();
        String language = Locale.getDefault().getLanguage();

        TwilioAccessTokenParams twilioAccessTokenParams =  TwilioAccessTokenParams.builder()
                .deviceToken(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + context.getPackageName())
                .bundleId(context.getPackageName())
                .fullName(user != null ? user.name() : "")
                .email(user != null ? user.email() : "")
                .device("Android")
                .language(language)
                .template("RED_LIGHT_USA")
                .subscribe(user != null && Boolean.TRUE.equals(user.subscribe()))
                .build();

        // The reply is paired with the parameters that were sent, so subscribers see both. flatMap
        // with just here has the same effect as a map.
        return twilioService.getAccessToken(twilioAccessTokenParams)
                .flatMap(result -> {
                    Pair<ResponseBody, TwilioAccessTokenParams> data = new Pair<ResponseBody, TwilioAccessTokenParams>
                            (result, twilioAccessTokenParams);
                return Observable.just(data);
                });
    }

    /* RedLight Gateway API */

    public Observable<Pair<ResponseBody, RedLightGatewayBlinkup>> registerRedLight(String blinkUpId, String planId) {
        // The user is read synchronously. Its province is sent as the venue, and userAgent is the
        // http.agent system property.
        User user = getCurrentUser();

        // macAddress drops the first four characters of the BlinkUp id, so "ABCD112233445566"
        // becomes "112233445566". Ids shorter than four characters throw
        // StringIndexOutOfBoundsException.
        RedLightGatewayBlinkup redLightGatewayBlinkup = RedLightGatewayBlinkup.builder()
                .deviceId(blinkUpId)
                .macAddress(blinkUpId.substring(4))
                .planId(planId)
                .email(user != null ? user.email() : "")
                .name(user != null ? user.name() : "")
                .userAgent(System.getProperty("http.agent"))
                .venue(user != null ? user.province() : "")
                .build();

        // The BlinkUp id is used both as the path id and inside the body. The reply is paired with
        // the request so the caller can store the device id afterwards.
        Timber.d("### device Id: [%s]", redLightGatewayBlinkup.deviceId());
        return redLightGatewayService.registerRedLight(redLightGatewayBlinkup.deviceId(), redLightGatewayBlinkup)
                .flatMap(result -> {
                    Pair<ResponseBody, RedLightGatewayBlinkup> data = new Pair<ResponseBody, RedLightGatewayBlinkup>(result, redLightGatewayBlinkup);
                    return Observable.just(data);
                });
    }

    /**
     * Builds the gateway config from prefs and sends it to the device id stored there.
     */
    public Observable<ResponseBody> sendRedLightConfig() {
        User user = getCurrentUser();

        // mute is the inverse of the 5-minute-warning pref, so warning on sends mute false.
        // timezone is the short standard-time name, such as "EST", and lang comes from the
        // localized url_lang resource. location is always false.
        RedLightGatewayConfig redLightGatewayConfig = RedLightGatewayConfig.builder()
                .delay(prefsManager.getRedLightDelayTime())
                .mute(!prefsManager.getRedLight5MinuteWarning())
                .subscribe(user != null && Boolean.TRUE.equals(user.subscribe()))
                .location(false)
                .timezone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
                .lang(context.getResources().getString(R.string.url_lang))
                .build();

        return redLightGatewayService.createConfig(prefsManager.getRedLightDeviceId(), redLightGatewayConfig);
    }

    public Observable<ResponseBody> testRedLight() {
        return redLightGatewayService.testLight(prefsManager.getRedLightDeviceId());
    }

    public Observable<Boolean> getRedLightConnected() {
        return prefsManager.getRedLightConnected();
    }

    public String getRedLightDeviceId() {
        return prefsManager.getRedLightDeviceId();
    }

    public void setRedLightDeviceId(String redLightDeviceId) {
        prefsManager.setRedLightDeviceId(redLightDeviceId);
    }

    /**
     * Requires more than one character, so an id of length 0 or 1 counts as no light. Each call to
     * the getter reads prefs again.
     */
    public boolean hasRedLight() {
        return (getRedLightDeviceId() != null && getRedLightDeviceId().length() > 1);
    }

    /**
     * Uses length > 1 while getGlassConnected uses length > 0, so a one-character address reports
     * connected but not hasGlass. getMasterGlassAddress blocks on prefs.
     */
    public boolean hasGlass() {
        return (getMasterGlassAddress() != null && getMasterGlassAddress().length() > 1);
    }

    public Observable<Boolean> getGlassConnected() {
        return prefsManager.getMasterGlassAddress().map(masterGlassAddress -> {
            return masterGlassAddress != null && masterGlassAddress.length() > 0;
        });
    }

    public String getMasterGlassAddress() {
        return prefsManager.getMasterGlassAddress().toBlocking().first();
    }

    public Observable<ResponseBody> sendLightForCities() {
        Timber.d("## datamanager send lights for cities ");

        // Takes one snapshot of the light cities and upper-cases each key ("nyr" to "NYR") into
        // one list sent in a single request. No light cities still sends an empty list, because
        // toList emits an empty list.
        return cityDao.getCitiesForLight()
                .take(1)
                .flatMap(cities -> Observable.from(cities)
                        .map(city -> city.key().toUpperCase())
                        .toList())
                .flatMap(teamKeys -> redLightGatewayService.sendTeams(prefsManager.getRedLightDeviceId(), teamKeys));
    }

    public Observable<ResponseBody> sendSoundsForCities() {
        // Only custom cities are sent, as a map from the original key to its lower-case form
        // ("NYR" to "nyr"). Keys that repeat collapse into one entry, because toMap keeps the last
        // value. With no custom cities an empty map is sent.
        return cityDao.getCitiesForLight()
                .take(1)
                .flatMap(cities -> Observable.from(cities)
                        .filter((city) -> city.custom())
                        .toMap(city -> city.key(), city -> city.key().toLowerCase())
                        .flatMap(sounds -> redLightGatewayService.sendSounds(prefsManager.getRedLightDeviceId(), sounds)));
    }

    /* Sapient API */

    private void makeSapientCall(ConsumerProfile consumer) {
        // Wraps the profile with a new Event and queues the request asynchronously. The outcome is
        // only logged, and no caller is told whether Sapient accepted it.
        SapientRegisterRequest registerRequest = new SapientRegisterRequest(consumer, new Event());

        sapientService.registerUser(registerRequest).enqueue(new Callback<SapientRegisterResponse>() {
            @Override
            public void onResponse(Call<SapientRegisterResponse> call, Response<SapientRegisterResponse> response) {
                // A 200 status alone does not mean success: Sapient reports errors through a
                // Response-Code header, with an optional Response-Reason. Those cases are logged
                // as errors.
                if (response.code() == 200) {
                    if (response.headers().get("Response-Code") != null) {
                        if (response.headers().get("Response-Reason") != null) {
                            Timber.e("Error %d, '%s' returned by Sapient", Integer.valueOf(response.headers().get("Response-Code")), response.headers().get("Response-Reason"));
                        } else {
                            Timber.e("Error %d returned by Sapient", Integer.valueOf(response.headers().get("Response-Code")));
                        }
                    } else {
                        // records stays 0 unless the body message carries the count.
                        int records = 0;

                        if (response.body().message != null) {
                            // Extracts the number after "valid records- ", so a message containing
                            // "valid records- 3" gives 3. A null message or no match leaves 0.
                            Pattern MY_PATTERN = Pattern.compile("valid records- (\\d+)");
                            Matcher m = MY_PATTERN.matcher(response.body().message);
                            if (m.find()) {
                                if (m.groupCount() > 0) {
                                    records = Integer.valueOf(m.group(1));
                                }
                            }
                        }

                        // A zero count, whether parsed or from no match, is logged as an error
                        // even though the HTTP status was 200.
                        if (records == 0) {
                            Timber.e("No valid records send to Sapient");
                        } else {
                            Timber.d("%d valid record(s) sent to Sapient", records);
                        }
                    }
                } else {
                    // Non-200 statuses are logged and dropped with no retry.
                    Timber.e("Sapient returned status %d", response.code());
                }
            }

            @Override
            public void onFailure(Call<SapientRegisterResponse> call, Throwable t) {
                Timber.e("Sapient error: %s", t.toString());
            }
        });
    }

    public void registerUserWithSapient() {
        User user = getCurrentUser();

        if (user != null) {
            // This and the other register methods below skip the request silently when no user is
            // stored. The device id comes from getDeviceID.
            makeSapientCall (new RegistrationProfile(getDeviceID(), user));
        }
    }

    public void registerVideoWithSapient(String videoSource) {
        User user = getCurrentUser();

        if (user != null) {
            makeSapientCall (new VideoProfile(getDeviceID(), user, videoSource));
        }
    }

    public void registerGlassWithSapient(String glassAddress) {
        User user = getCurrentUser();

        if (user != null) {
            makeSapientCall (new GlassProfile(getDeviceID(), user, glassAddress));
        }
    }

    public void registerLampWithSapient(String lampId) {
        User user = getCurrentUser();

        if (user != null) {
            makeSapientCall (new LampProfile(getDeviceID(), user, lampId));
        }
    }

    public Observable<Boolean> registerCitiesWithSapient(List<City> cities) {
        // Observable.just evaluates getCurrentUser immediately at call time, blocking the caller,
        // and not at subscription. The Sapient request itself is queued only once a subscriber
        // arrives.
        return Observable.just(getCurrentUser())
                .flatMap(user -> {
                    Observable<Boolean> observable;

                    // A missing user becomes an error with an empty message instead of a false
                    // value.
                    if (user == null) {
                        observable = Observable.error(new Exception(""));
                    } else {

                        // A city can land in both lists: one with light and glass both true is
                        // sent as a lamp city and as a glass city.
                        List<City> lampCities = new ArrayList<>();
                        List<City> glassCities = new ArrayList<>();
                        for (City city : cities) {
                            if (city.light()) {
                                lampCities.add(city);
                            }
                            if (city.glass()) {
                                glassCities.add(city);
                            }
                        }

                        makeSapientCall (new CitiesProfile(getDeviceID(), user, lampCities, glassCities));

                        // true means the request was queued, not that Sapient accepted it.
                        observable = Observable.just(true);
                    }

                    return observable;
                });
    }

    public void registerLocationWithSapient(Store location) {
        User user = getCurrentUser();

        if (user != null) {
            makeSapientCall (new LocationProfile(getDeviceID(), user, location));
        }
    }

    /**
     * With no method set, OkHttp sends a GET to url plus "/status", so url should carry no
     * trailing slash. A new client is created for each call.
     */
    public void setRedLightVersion(String url) {
        Timber.d("### setting red light version: " + url);
        Request request = new Request.Builder()
                .url(url + "/status")
                .addHeader("Content-Type", "application/json")
                .build();

        // Both callbacks run on OkHttp's background thread, so the prefs write below happens off
        // the main thread. A network failure is only logged and leaves the stored version
        // unchanged.
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Timber.d("### failure");
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body can be read only once, so the string is kept and reused in the error
                // log.
                String body = response.body().string();
                try {
                    // Gson returns null for an empty body, which the check below skips. Malformed
                    // JSON is caught and logged without storing anything.
                    RedLightStatus redLightStatus = new Gson().fromJson(body, RedLightStatus.class);
                    if (redLightStatus != null) {
                        Timber.d("### version is: %s", redLightStatus.version);
                        prefsManager.setRedLightVersion(redLightStatus.version);
                    }
                } catch (JsonSyntaxException ex) {
                    Timber.e(ex, "Bad Response :%s", body);
                }

            }
        });
    }

    public boolean isRedLightVersionTwo() {
        // Any stored version containing "v2" qualifies, such as "v2.1" or "fw-v2". A null version
        // gives false.
        return prefsManager.getRedLightVersion() != null && prefsManager.getRedLightVersion().contains("v2");
    }

    public boolean hasGlassBeenSynced() {
        // True only once setGlassSynced has stored the marker.
        return prefsManager.getGlassAlreadySynced() != null && prefsManager.getGlassAlreadySynced().equalsIgnoreCase(GLASS_SYNC);
    }

    public void setGlassSynced() {
        // Alongside the marker, the current time is stored as the last glass connection.
        prefsManager.setGlassAlreadySynced(GLASS_SYNC);
        prefsManager.setGlassLastConnected(DateTime.now());
    }

    public Observable<Store> getStoreFromId(String storeId) {
        return storeDao.getStoreFromId(storeId);
    }

    public String getDeviceID() {
        // Every Sapient profile in this class is built with this id from googleData.getADID().
        return googleData.getADID();
    }

    public boolean getMarketingOptIn() {
        return prefsManager.getMarketingOptIn();
    }
}
