/*
 * Starts the app in a fixed order: Timber logging, the cloud base URL, the Dagger graph, and then
 * self-injection. After that it starts location checks and, when a glass is known, the glass
 * flasher service and reconnection. Each step after inject depends on the fields that inject
 * fills.
 */
package com.valneza.RedLight;

import android.app.Application;
import android.content.Intent;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.api.ApiModule;
import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.cloud.CloudDataManager;
import com.valneza.RedLight.data.glass.GlassFlasherService;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.data.store.StoreManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The application: builds the object graph once and hands it to screens and services through
 * component().
 */
public class RedLightApp extends Application {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    FlurryAnalytics flurryAnalytics;
    @Inject
    DataManager dataManager;
    @Inject
    PlayServices playServices;
    @Inject
    StoreManager storeManager;
    @Inject
    GlassManager glassManager;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        // This is set before the graph is built, so the URL is in place before any injected object
        // is created.
        CloudDataManager.setBaseUrl(getString(R.string.cloud_url));
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule(this))
                .build();
        // This must run before the lines below, because every @Inject field stays null until then.
        component.inject(this);
        // Location checking starts only after Play services report a connection; a false result
        // leaves it off.
        playServices.connect(connected -> { if (connected) storeManager.startLocationChecking(); });
        if (dataManager.hasGlass()) {
            startService(new Intent(this, GlassFlasherService.class));
            glassManager.startReconnectProcess();
        }
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public AppComponent component() {
        return component;
    }
}
