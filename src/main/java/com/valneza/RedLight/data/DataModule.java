/*
 * Tells Dagger how to build the data layer's shared objects. Each provides method takes its
 * dependencies as parameters, which Dagger resolves from the graph, and returns a new instance.
 * Every method is marked Singleton, so within a component each object is built once and then
 * reused.
 */
package com.valneza.RedLight.data;

import android.app.Application;

import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.api.PubNubService;
import com.valneza.RedLight.data.api.RedLightGatewayService;
import com.valneza.RedLight.data.api.SapientService;
import com.valneza.RedLight.data.api.TwilioService;
import com.valneza.RedLight.data.db.CityDao;
import com.valneza.RedLight.data.db.StoreDao;
import com.valneza.RedLight.data.db.UserDao;
import com.valneza.RedLight.data.db.VideoDao;
import com.valneza.RedLight.data.migration.MigrationHelper;
import com.valneza.RedLight.data.notifications.NotificationUtil;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.google.android.gms.analytics.Tracker;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

  /**
   * Passes all twelve arguments through in the order the DataManager constructor expects.
   */
  @Provides
  @Singleton
  DataManager provideDataManager(RedLightGatewayService redLightGatewayService, SapientService sapientService,
                                 DaoManager daoManager, UserDao userDao, CityDao cityDao, VideoDao videoDao,
                                 StoreDao storeDao, PrefsManager prefsManager, PubNubService pubNubService,
                                 Application context, GoogleData googleData, TwilioService twilioService) {
    return new DataManager(redLightGatewayService, sapientService, daoManager, userDao, cityDao, videoDao,
            storeDao, prefsManager, pubNubService, context, googleData, twilioService);
  }

  /**
   * NotificationUtil and MigrationHelper both take DataManager, so they receive the single
   * DataManager that provideDataManager returns.
   */
  @Provides
  @Singleton
  NotificationUtil provideNotificationUtil(Application application, DataManager dataManager) {
    return new NotificationUtil(application, dataManager);
  }

  /**
   * No Tracker is provided in this module, so the graph must bind one somewhere else.
   */
  @Provides
  @Singleton
  AnalyticsManager provideAnalyticsManager(Tracker tracker) {
    return new AnalyticsManager(tracker);
  }

  @Provides
  @Singleton
  FlurryAnalytics provideFlurryAnalytics() {
    return new FlurryAnalytics();
  }

  @Provides
  @Singleton
  MigrationHelper provideMigrationHelper(Application application, DataManager dataManager) {
    return new MigrationHelper(application, dataManager);
  }

}
