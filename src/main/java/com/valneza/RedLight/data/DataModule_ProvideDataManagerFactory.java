/*
 * Supplies DataManager by delegating to DataModule.provideDataManager rather than calling the
 * constructor. It holds the module plus one Provider per parameter. Each get resolves all twelve
 * providers in parameter order, hands the values to the module method, and checks the result for
 * null before returning it. Nothing is cached here, so any singleton behaviour has to come from
 * whatever wraps this factory. Because construction goes through the module method, any change
 * made inside provideDataManager takes effect here, unlike the constructor-based
 * DataManager_Factory.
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  /**
   * The module whose provideDataManager does the actual construction. get calls through it, so it
   * must not be null.
   */
  private final DataModule module;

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

  public DataModule_ProvideDataManagerFactory(
      DataModule module,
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
    // These asserts only fire when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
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
    // Every get calls the module method again, so repeated calls give separate DataManager objects
    // unless the caller scopes this factory. A null return from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDataManager(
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
            twilioServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the module first, then the twelve providers in the same order as
   * the constructor.
   */
  public static Factory<DataManager> create(
      DataModule module,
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
    return new DataModule_ProvideDataManagerFactory(
        module,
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
