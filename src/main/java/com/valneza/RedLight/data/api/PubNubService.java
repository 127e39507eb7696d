/*
 * Wraps a PubNub client for two kinds of channel: live "goal." channels per city, whose messages
 * reach callers as an Observable of GoalTemplate through an ObservableSubscribeCallback listener,
 * and GCM push registration for video, marketing and debug channels using the device token from
 * PrefsManager. The subscribedCities field holds the last city list given, so each new list only
 * unsubscribes dropped cities and subscribes added ones. Each push method returns a deferred
 * Observable that takes the first token, makes a blocking PubNub call, reports to analytics and
 * emits true or false. A PubNubException becomes false rather than an error.
 */
package com.valneza.RedLight.data.api;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.model.GoalTemplate;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.enums.PNPushType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class PubNubService {

    /**
     * Prepended to a city code to form its push channel, e.g. code "xyz" gives "video.xyz".
     */
    private static final String PREFIX_CHANNEL_VIDEO = "video.";
    /**
     * Prepended to each city name to form its live goal channel; subscribedCities stores the names
     * without it.
     */
    private static final String PREFIX_CHANNEL_GOAL = "goal.";
    public static final String CHANNEL_NOTIFICATIONS_FR = "notifications_fr";
    public static final String CHANNEL_NOTIFICATIONS_EN = "notifications_en";
    public static final String DEBUG_CHANNEL = "Android.Debug";
    public static final String PUBNUB_FIELD_DATA = "data";

    private PubNub pubNub;
    private Gson gson;
    private AnalyticsManager analyticsManager;
    private PrefsManager prefsManager;
    /**
     * Listener that turns goal messages into the Observable; replaced on every call to
     * subscribeToGoalsForCities.
     */
    private ObservableSubscribeCallback callback;

    /**
     * Unprefixed city names from the last call; starts empty, so the first call subscribes every
     * city given.
     */
    private List<String> subscribedCities = new ArrayList<>();

    public PubNubService(PubNub pubNub, Gson gson, AnalyticsManager analyticsManager, PrefsManager prefsManager) {
        Timber.d("### PubNubService init");
        this.pubNub = pubNub;
        this.gson = gson;
        this.analyticsManager = analyticsManager;
        this.prefsManager = prefsManager;

        // With a null gson no listener is attached here and callback stays null until
        // subscribeToGoalsForCities creates one.
        if (gson != null) {
            callback = new ObservableSubscribeCallback(gson);
            pubNub.addListener(callback);
        }
    }

    public Observable<GoalTemplate> subscribeToGoalsForCities(List<String> cities) {
        Timber.d("### pns subscribeToGoalsForCities: %s", cities.size());
        // Both diff helpers read subscribedCities, so they must run before it is overwritten
        // below. Example: subscribed [A, B] and new [B, C] unsubscribes goal.A, subscribes goal.C
        // and leaves goal.B untouched.
        List<String> citiesToUnsubscribe = getCitiesToUnsubscribe(cities);
        analyticsManager.trackCitiesSubscription(false, citiesToUnsubscribe);
        pubNub.unsubscribe().channels(citiesToUnsubscribe).execute();
        List<String> subscribeCities = getSubscribeCities(cities);
        analyticsManager.trackCitiesSubscription(true, subscribeCities);
        pubNub.subscribe().channels(subscribeCities).execute();
        // Keeps the caller's list reference itself as the new subscription state.
        subscribedCities = cities;
        // The old listener is removed before a fresh one is added, so each call returns a new
        // Observable and earlier ones stop getting messages from this listener.
        pubNub.removeListener(callback);
        callback = null;
        callback = new ObservableSubscribeCallback(gson);
        pubNub.addListener(callback);
        return callback.getObservable();

    }

    /**
     * Prefixed channels of currently subscribed cities missing from newCities; matching uses
     * equals through contains, so duplicates in the old list each yield a channel.
     */
    public List<String> getCitiesToUnsubscribe(List<String> newCities) {
        return Stream.of(subscribedCities)
                .filter(city -> !newCities.contains(city))
                .map(value -> PREFIX_CHANNEL_GOAL + value)
                .collect(Collectors.toList());
    }

    /**
     * Prefixed channels of cities in newCities not yet subscribed; all of them when nothing is
     * subscribed yet.
     */
    public List<String> getSubscribeCities(List<String> newCities) {
        return Stream.of(newCities)
                .filter(city -> !subscribedCities.contains(city))
                .map(value -> PREFIX_CHANNEL_GOAL + value)
                .collect(Collectors.toList());
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller alter the diff state.
     */
    public List<String> getSubscribedCities() {
        return subscribedCities;
    }

    /**
     * first() uses only the first emitted token, and defer puts off the blocking sync() call until
     * the result is subscribed. Success tracks analytics and emits true; a PubNubException is
     * logged, tracked with its message and emits false instead of an error.
     */
    public Observable<Boolean> subscribeToPushNotificationsForMarketing(List<String> channels) {
        Timber.d("### PubNubService subscribe to marketing notifications");
        return prefsManager.getToken()
                .first()
                .flatMap(token -> Observable.defer(() -> {
                    try {
                        pubNub.addPushNotificationsOnChannels()
                                .pushType(PNPushType.GCM)
                                .channels(channels)
                                .deviceId(token)
                                .sync();
                        analyticsManager.trackMarketingSubscription(true);
                        Timber.d("### Succesfully added marketing notification");
                        return Observable.just(true);
                    } catch (PubNubException e) {
                        Timber.e(e, "### Error adding marketing notification");
                        analyticsManager.trackMarketingSubscriptionError(true, e.getErrormsg());
                        return Observable.just(false);
                    }
                }));
    }

    /**
     * Same token and defer pattern as the marketing subscribe, removing push registration from the
     * given channels and tracking the outcome with false as the direction flag.
     */
    public Observable<Boolean> unsubscribeToPushNotificationsForMarketing(List<String> channels) {
        return prefsManager.getToken()
                .first()
                .flatMap(token -> Observable.defer(() -> {
                    try {
                        pubNub.removePushNotificationsFromChannels()
                                .pushType(PNPushType.GCM)
                                .channels(channels)
                                .deviceId(token)
                                .sync();
                        analyticsManager.trackMarketingSubscription(false);
                        Timber.d("### Succesfully removed marketing notification");
                        return Observable.just(true);
                    } catch (PubNubException e) {
                        analyticsManager.trackMarketingSubscriptionError(false, e.getErrormsg());
                        Timber.e(e, "### Error unsubscribing from marketing notification");
                        return Observable.just(false);
                    }
                }));
    }

    /**
     * Registers push for the single channel "video." plus code; analytics gets the code on both
     * success and failure.
     */
    public Observable<Boolean> subscribeToPushNotificationsForCity(String code) {
        Timber.d("### PubNubService subscribe");
        return prefsManager.getToken()
                .first()
                .flatMap(token -> Observable.defer(() -> {
                    try {
                        pubNub.addPushNotificationsOnChannels()
                                .pushType(PNPushType.GCM)
                                .channels(Collections.singletonList(PREFIX_CHANNEL_VIDEO + code))
                                .deviceId(token)
                                .sync();
                        analyticsManager.trackVideoSubscription(true, code);
                        Timber.d("### Succesfully added push notification");
                        return Observable.just(true);
                    } catch (PubNubException e) {
                        Timber.e(e, "### Error adding push notifications");
                        analyticsManager.trackVideoSubscriptionError(true, code, e.getErrormsg());
                        return Observable.just(false);
                    }
                }));
    }

    /**
     * Removes push registration for the "video." plus code channel, mirroring
     * subscribeToPushNotificationsForCity.
     */
    public Observable<Boolean> unsubscribeToPushNotificationsForCity(String code) {
        Timber.d("### PubNubService unsubscribe");
        return prefsManager.getToken()
                .first()
                .flatMap(token -> Observable.defer(() -> {
                    try {
                        pubNub.removePushNotificationsFromChannels()
                                .pushType(PNPushType.GCM)
                                .channels(Collections.singletonList(PREFIX_CHANNEL_VIDEO + code))
                                .deviceId(token)
                                .sync();
                        analyticsManager.trackVideoSubscription(false, code);
                        Timber.d("### Succesfully removed push notification");
                        return Observable.just(true);
                    } catch (PubNubException e) {
                        Timber.e(e, "### Error unsubscribing from push notifications");
                        analyticsManager.trackVideoSubscriptionError(false, code, e.getErrormsg());
                        return Observable.just(false);
                    }
                }));
    }

    /**
     * Registers push on the debug channel and then subscribes to it live; no analytics are
     * tracked.
     */
    public Observable<Boolean> subscribeToDebug() {
        Timber.d("### PubNubService subscribe to debug");

        return prefsManager.getToken()
                .first()
                .flatMap(token -> Observable.defer(() -> {
                    try {
                        pubNub.addPushNotificationsOnChannels()
                                .pushType(PNPushType.GCM)
                                .channels(Arrays.asList(DEBUG_CHANNEL))
                                .deviceId(token)
                                .sync();
                        // Runs only if push registration did not throw, so a failure leaves the
                        // live channel unsubscribed.
                        pubNub.subscribe()
                                .channels(Arrays.asList(DEBUG_CHANNEL))
                                .execute();
                        return Observable.just(true);
                    } catch (PubNubException e) {
                        Timber.e(e, "### Error subscribing to debug");
                        return Observable.just(false);
                    }
                }));
    }

    /**
     * Removes debug push registration and then the live subscription; the live unsubscribe is
     * skipped if the push removal throws.
     */
    public Observable<Boolean> unSubscribeToDebug() {
        Timber.d("### PubNubService subscribe to debug");

        return prefsManager.getToken()
                .first()
                .flatMap(token -> Observable.defer(() -> {
                    try {
                        pubNub.removePushNotificationsFromChannels()
                                .pushType(PNPushType.GCM)
                                .channels(Arrays.asList(DEBUG_CHANNEL))
                                .deviceId(token)
                                .sync();
                        pubNub.unsubscribe()
                                .channels(Arrays.asList(DEBUG_CHANNEL))
                                .execute();
                        return Observable.just(true);
                    } catch (PubNubException e) {
                        Timber.e(e, "### Error subscribing to debug");
                        return Observable.just(false);
                    }
                }));
    }
}
