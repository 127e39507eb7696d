/*
 * Supplies Dagger with the BLECup link and the GlassManager built on it. Both bindings are
 * @Singleton, so one BLE handler and one glass map are shared within the component.
 */
package com.valneza.RedLight.data.glass;

import android.app.Application;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.blecup.BLECup;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module providing the Glass components.
 */
@Module
public class GlassModule {


    /**
     * The Application is passed as the Context, so GlassManager holds an app-wide context, not an
     * activity's.
     */
    @Provides
    @Singleton
    GlassManager provideGlassManager(Application application, BLECup bleCup, DataManager dataManager, PrefsManager prefsManager, AnalyticsManager analyticsManager, FlurryAnalytics flurryAnalytics) {
        return new GlassManager(application, bleCup, dataManager, prefsManager, analyticsManager, flurryAnalytics);
    }

    /**
     * The same single BLECup is what provideGlassManager receives as its bleCup parameter.
     */
    @Provides
    @Singleton
    BLECup provideBleCup() {
        return new BLECup();
    }

}
