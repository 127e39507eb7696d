/*
 * Builds DataManager objects for Dagger by calling the DataManager constructor directly. It keeps
 * one Provider per constructor argument, and on each get it asks every provider for a value and
 * passes the values straight to the constructor. Nothing is cached, so two get calls build two
 * DataManager objects unless the caller wraps this factory in a scoping provider. The provider
 * order in the constructor, in create and in get follows DataManager's parameter order. All twelve
 * types are distinct, so a swapped argument would fail to compile rather than wire the wrong
 * object.
 */
package com.valneza.RedLight.data;

import android.app.Application;

import com.valneza.RedLight.data.api.PubNubService;
import com.valneza.RedLight.data.api.RedLightGatewayService;
import com.valneza.RedLight.data.api.SapientService;
import com.valneza.RedLight.data.api.TwilioService;
import com.valneza.RedLight.data.db.CityDao;
import com.valneza.RedLight.data.db.StoreDao;
import com.valneza.RedLight.data.db.UserDao;
import com.valneza.RedLight.data.db.VideoDao;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * Fields hold Providers rather than values, so each dependency is resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<RedLightGatewayService> redLightGatewayServiceProvider;

  private final Provider<SapientService> sapientServiceProvider;

  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<VideoDao> videoDaoProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<PubNubService> pubNubServiceProvider;

  private final Provider<Application> contextProvider;

  private final Provider<GoogleData> googleDataProvider;

  private final Provider<TwilioService> twilioServiceProvider;

  public DataManager_Factory(
      Provider<RedLightGatewayService> redLightGatewayServiceProvider,
      Provider<SapientService> sapientServiceProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<VideoDao> videoDaoProvider,
      Provider<StoreDao> storeDaoProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<PubNubService> pubNubServiceProvider,
      Provider<Application> contextProvider,
      Provider<GoogleData> googleDataProvider,
      Provider<TwilioService> twilioServiceProvider) {
    // Java asserts run only when assertions are enabled, for example with -ea. Otherwise a null
    // provider is stored without complaint and fails later with a NullPointerException inside get.
    assert redLightGatewayServiceProvider != null;
    this.redLightGatewayServiceProvider = redLightGatewayServiceProvider;
    assert sapientServiceProvider != null;
    this.sapientServiceProvider = sapientServiceProvider;
    assert daoManagerProvider != null;
    this.daoManagerProvider = daoManagerProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert videoDaoProvider != null;
    this.videoDaoProvider = videoDaoProvider;
    assert storeDaoProvider != null;
    this.storeDaoProvider = storeDaoProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
    assert pubNubServiceProvider != null;
    this.pubNubServiceProvider = pubNubServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert googleDataProvider != null;
    this.googleDataProvider = googleDataProvider;
    assert twilioServiceProvider != null;
    this.twilioServiceProvider = twilioServiceProvider;
  }

  @Override
  public DataManager get() {
    // The providers are called in argument order on every get, so any provider that creates a
    // fresh object supplies a new one to each DataManager built here.
    return new DataManager(
        redLightGatewayServiceProvider.get(),
        sapientServiceProvider.get(),
        daoManagerProvider.get(),
        userDaoProvider.get(),
        cityDaoProvider.get(),
        videoDaoProvider.get(),
        storeDaoProvider.get(),
        prefsManagerProvider.get(),
        pubNubServiceProvider.get(),
        contextProvider.get(),
        googleDataProvider.get(),
        twilioServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and adds no caching or checks of its
   * own.
   */
  public static Factory<DataManager> create(
      Provider<RedLightGatewayService> redLightGatewayServiceProvider,
      Provider<SapientService> sapientServiceProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<VideoDao> videoDaoProvider,
      Provider<StoreDao> storeDaoProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<PubNubService> pubNubServiceProvider,
      Provider<Application> contextProvider,
      Provider<GoogleData> googleDataProvider,
      Provider<TwilioService> twilioServiceProvider) {
    return new DataManager_Factory(
        redLightGatewayServiceProvider,
        sapientServiceProvider,
        daoManagerProvider,
        userDaoProvider,
        cityDaoProvider,
        videoDaoProvider,
        storeDaoProvider,
        prefsManagerProvider,
        pubNubServiceProvider,
        contextProvider,
        googleDataProvider,
        twilioServiceProvider);
  }
}
