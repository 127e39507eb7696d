/*
 * Turns app events into Google Analytics hits through one injected Tracker. Public methods fix a
 * category and an action and pass an optional label to track(). subscribed() supplies the
 * Subscribe or Unsubscribe prefix for subscription actions. trackScreen sends a screen view
 * instead of an event.
 */
package com.valneza.RedLight.data.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

/**
 * Sends the app's analytics events to Google Analytics through the shared Tracker. Each event has
 * a category, an action and an optional label.
 */
public class AnalyticsManager {

    /**
     * These are the category names shown in reports; changing one starts a separate category
     * there.
     */
    private static final String CATEGORY_REGISTER = "Register";
    private static final String CATEGORY_NOTIFICATIONS = "Notifications";
    private static final String CATEGORY_SUBSCRIPTIONS = "Subscriptions";
    private static final String CATEGORY_RED_LIGHT = "Red light";
    private static final String CATEGORY_GLASS = "Glass";

    private final Tracker tracker;

    public AnalyticsManager(Tracker tracker) {
        this.tracker = tracker;
    }

    public void trackScreen(String name) {
        // The screen name stays set on the tracker, so later event hits from this tracker also
        // carry it until another screen is tracked.
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void track(String category, String action, String label) {
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
        // A null label is left out of the hit rather than sent as text.
        if (label != null) {
            event.setLabel(label);
        }
        tracker.send(event.build());
    }

    /**
     * Builds the action prefix: true gives Subscribe and false gives Unsubscribe, so
     * trackMarketingSubscription(false) sends the action Unsubscribe marketing.
     */
    private static String subscribed(boolean subscribe) {
        return subscribe ? "Subscribe" : "Unsubscribe";
    }

    public void trackRegister(boolean facebook) {
        // Both sign-up paths share the action Register; only the label tells them apart.
        track(CATEGORY_REGISTER, "Register", facebook ? "Facebook" : "Email");
    }

    public void trackRegisterEmail() {
        track(CATEGORY_REGISTER, "Email", null);
    }

    public void trackRegisterAge(int age) {
        // The age is sent as a label string; for example, 27 becomes the label 27.
        track(CATEGORY_REGISTER, "Age", String.valueOf(age));
    }

    public void trackRegisterProvince(String state) {
        track(CATEGORY_REGISTER, "Province", state);
    }

    public void trackNotificationRegistration(String token) {
        track(CATEGORY_NOTIFICATIONS, "Registration", token);
    }

    public void trackNotificationRegistrationError(String message) {
        track(CATEGORY_NOTIFICATIONS, "Registration error", message);
    }

    public void trackNotificationReceived(String type) {
        track(CATEGORY_NOTIFICATIONS, "Received", type);
    }

    public void trackCitiesSubscription(boolean subscribe, List<String> cities) {
        // The label is the list's toString(), for example [A, B] for an ArrayList of two names. A
        // null list throws a NullPointerException here.
        track(CATEGORY_SUBSCRIPTIONS, subscribed(subscribe) + " cities", cities.toString());
    }

    public void trackMarketingSubscription(boolean subscribe) {
        track(CATEGORY_SUBSCRIPTIONS, subscribed(subscribe) + " marketing", null);
    }

    public void trackMarketingSubscriptionError(boolean subscribe, String message) {
        track(CATEGORY_SUBSCRIPTIONS, subscribed(subscribe) + " marketing error", message);
    }

    public void trackVideoSubscription(boolean subscribe, String code) {
        track(CATEGORY_SUBSCRIPTIONS, subscribed(subscribe) + " video", code);
    }

    public void trackVideoSubscriptionError(boolean subscribe, String code, String message) {
        // Example: trackVideoSubscriptionError(true, "X1", "timeout") sends the action Subscribe
        // video error with the label X1: timeout. A null code or message appears as the text null,
        // because string concatenation never yields a null label.
        track(CATEGORY_SUBSCRIPTIONS, subscribed(subscribe) + " video error", code + ": " + message);
    }

    public void trackRedLightConnectionStarted() {
        track(CATEGORY_RED_LIGHT, "Connection started", null);
    }

    public void trackRedLightConnectionComplete() {
        track(CATEGORY_RED_LIGHT, "Connection complete", null);
    }

    public void trackRedLightConnectionAbandoned() {
        track(CATEGORY_RED_LIGHT, "Connection abandoned", null);
    }

    public void trackGlassConnectionStarted() {
        track(CATEGORY_GLASS, "Connection started", null);
    }

    public void trackGlassConnectionComplete() {
        track(CATEGORY_GLASS, "Connection complete", null);
    }

    public void trackGlassConnectionAbandoned() {
        track(CATEGORY_GLASS, "Connection abandoned", null);
    }

    public void trackGlassReconnectionAttempt(boolean started) {
        // The boolean becomes the label true or false.
        track(CATEGORY_GLASS, "Reconnection attempt", String.valueOf(started));
    }

    public void trackFailedGlassFlash() {
        track(CATEGORY_GLASS, "Flash failed", null);
    }
}
