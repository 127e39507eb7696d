/*
 * Injects each activity from the application's AppComponent and sends one screen-view hit per
 * onCreate, so a recreated activity counts again.
 */
package com.valneza.RedLight.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valneza.RedLight.AppComponent;
import com.valneza.RedLight.RedLightApp;

import javax.inject.Inject;

/**
 * Base of every activity: injects the tracker, reports the screen to analytics and ends the
 * screen's presenter with the activity.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    @Inject
    Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the tracker is used on the next line, or tracker is still
        // null.
        getComponent().inject(this);
        tracker.setScreenName(getAnalyticsName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onDestroy() {
        // presenter() may return null when the subclass never created one, so it is checked first.
        if (presenter() != null) {
            presenter().onDestroy();
        }
        super.onDestroy();
    }

    public AppComponent getComponent() {
        return ((RedLightApp) getApplication()).component();
    }

    protected abstract BaseMvp.Presenter presenter();

    protected abstract String getAnalyticsName();
}
