/*
 * Builds the app's object graph and injects dependencies into the application object, its
 * activities, fragments and services. Builder collects seven modules, build() fills in defaults
 * and passes itself to the constructor, which runs initialize once to turn every module factory
 * into a DoubleCheck-wrapped Provider. Providers are assigned in dependency order, with later
 * factories receiving earlier provider fields, so each binding is created lazily on its first
 * get() and then shared by every consumer of this component. Each inject overload forwards its
 * argument to a MembersInjector set up in initialize, which pulls the needed instances from those
 * shared providers.
 */
package com.valneza.RedLight;

import android.app.Application;
import android.content.SharedPreferences;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.DataModule;
import com.valneza.RedLight.data.DataModule_ProvideAnalyticsManagerFactory;
import com.valneza.RedLight.data.DataModule_ProvideDataManagerFactory;
import com.valneza.RedLight.data.DataModule_ProvideFlurryAnalyticsFactory;
import com.valneza.RedLight.data.DataModule_ProvideMigrationHelperFactory;
import com.valneza.RedLight.data.DataModule_ProvideNotificationUtilFactory;
import com.valneza.RedLight.data.GoogleData;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.api.ApiModule;
import com.valneza.RedLight.data.api.ApiModule_ProvideGsonFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideOkHttpClientFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvidePubNubFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvidePubNubServiceFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideRedLightGatewayServiceFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideRedLightOkHttpClientFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideRetrofitFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideSapientGsonFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideSapientOkHttpClientFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideSapientRetrofitFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideSapientServiceFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideTwilioOkHttpClientFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideTwilioRetrofitFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvideTwilioServiceFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvidesGoogleDataFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvidesLoggingInterceptorFactory;
import com.valneza.RedLight.data.api.ApiModule_ProvidesPlayServicesFactory;
import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.api.PubNubService;
import com.valneza.RedLight.data.api.RedLightGatewayService;
import com.valneza.RedLight.data.api.SapientService;
import com.valneza.RedLight.data.api.TwilioService;
import com.valneza.RedLight.data.db.CityDao;
import com.valneza.RedLight.data.db.DatabaseModule;
import com.valneza.RedLight.data.db.DatabaseModule_ProvideCityDaoFactory;
import com.valneza.RedLight.data.db.DatabaseModule_ProvideDaoManagerFactory;
import com.valneza.RedLight.data.db.DatabaseModule_ProvideStoreDaoFactory;
import com.valneza.RedLight.data.db.DatabaseModule_ProvideVideoDaoFactory;
import com.valneza.RedLight.data.db.DatabaseModule_ProvideuserDaoFactory;
import com.valneza.RedLight.data.db.StoreDao;
import com.valneza.RedLight.data.db.UserDao;
import com.valneza.RedLight.data.db.VideoDao;
import com.valneza.RedLight.data.glass.GlassFlasherService;
import com.valneza.RedLight.data.glass.GlassFlasherService_MembersInjector;
import com.valneza.RedLight.data.glass.GlassManager;
import com.valneza.RedLight.data.glass.GlassModule;
import com.valneza.RedLight.data.glass.GlassModule_ProvideBleCupFactory;
import com.valneza.RedLight.data.glass.GlassModule_ProvideGlassManagerFactory;
import com.valneza.RedLight.data.migration.MigrationHelper;
import com.valneza.RedLight.data.notifications.NotificationUtil;
import com.valneza.RedLight.data.notifications.RedLightGcmListenerService;
import com.valneza.RedLight.data.notifications.RedLightGcmListenerService_MembersInjector;
import com.valneza.RedLight.data.notifications.RegistrationIntentService;
import com.valneza.RedLight.data.notifications.RegistrationIntentService_MembersInjector;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.RedLight.data.prefs.PrefsModule;
import com.valneza.RedLight.data.prefs.PrefsModule_ProvidePrefsManagerFactory;
import com.valneza.RedLight.data.prefs.PrefsModule_ProvideRxSharedPreferencesFactory;
import com.valneza.RedLight.data.prefs.PrefsModule_ProvideSharedPreferencesFactory;
import com.valneza.RedLight.data.store.InStoreService;
import com.valneza.RedLight.data.store.InStoreService_MembersInjector;
import com.valneza.RedLight.data.store.StoreManager;
import com.valneza.RedLight.data.store.StoreModule;
import com.valneza.RedLight.data.store.StoreModule_ProvideStoreManagerFactory;
import com.valneza.RedLight.ui.AbsBaseActivity;
import com.valneza.RedLight.ui.AbsBaseActivity_MembersInjector;
import com.valneza.RedLight.ui.city.CityFragment;
import com.valneza.RedLight.ui.city.CityFragment_MembersInjector;
import com.valneza.RedLight.ui.delay.DelayFragment;
import com.valneza.RedLight.ui.delay.DelayFragment_MembersInjector;
import com.valneza.RedLight.ui.device.DeviceActivity;
import com.valneza.RedLight.ui.device.DeviceActivity_MembersInjector;
import com.valneza.RedLight.ui.glass.GlassAddFragment;
import com.valneza.RedLight.ui.glass.GlassAddFragment_MembersInjector;
import com.valneza.RedLight.ui.glass.GlassFragment;
import com.valneza.RedLight.ui.glass.GlassFragment_MembersInjector;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity_MembersInjector;
import com.valneza.RedLight.ui.main.MainMenuActivity;
import com.valneza.RedLight.ui.main.MainMenuActivity_MembersInjector;
import com.valneza.RedLight.ui.more.DetailFragment;
import com.valneza.RedLight.ui.more.DetailFragment_MembersInjector;
import com.valneza.RedLight.ui.more.MoreFragment;
import com.valneza.RedLight.ui.more.MoreFragment_MembersInjector;
import com.valneza.RedLight.ui.onboarding.SplashActivity;
import com.valneza.RedLight.ui.onboarding.SplashActivity_MembersInjector;
import com.valneza.RedLight.ui.redlight.RedLightFragment;
import com.valneza.RedLight.ui.redlight.RedLightFragment_MembersInjector;
import com.valneza.RedLight.ui.redlight.setup.connection.RedLightConnectionFragment;
import com.valneza.RedLight.ui.redlight.setup.connection.RedLightConnectionFragment_MembersInjector;
import com.valneza.RedLight.ui.redlight.setup.initial.RedLightSetupInitialFragment;
import com.valneza.RedLight.ui.redlight.setup.initial.RedLightSetupInitialFragment_MembersInjector;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment_MembersInjector;
import com.valneza.RedLight.ui.redlight.setup.tryagain.RedLightTryAgainFragment;
import com.valneza.RedLight.ui.redlight.setup.tryagain.RedLightTryAgainFragment_MembersInjector;
import com.valneza.RedLight.ui.register.RegisterActivity;
import com.valneza.RedLight.ui.register.RegisterActivity_MembersInjector;
import com.valneza.RedLight.ui.register.RegisterFragmentFacebook;
import com.valneza.RedLight.ui.register.RegisterFragmentFacebook_MembersInjector;
import com.valneza.RedLight.ui.register.RegisterFragmentNotification;
import com.valneza.RedLight.ui.register.RegisterFragmentNotification_MembersInjector;
import com.valneza.RedLight.ui.register.RegisterFragmentSignup;
import com.valneza.RedLight.ui.register.RegisterFragmentSignup_MembersInjector;
import com.valneza.RedLight.ui.video.VideoFragment;
import com.valneza.RedLight.ui.video.VideoFragment_MembersInjector;
import com.valneza.blecup.BLECup;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;
import com.pubnub.api.PubNub;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the analytics chain: the Tracker provider is built from it, and AnalyticsManager from
   * the Tracker.
   */
  private Provider<GoogleAnalytics> provideGoogleAnalyticsProvider;

  /**
   * Passed to every injector except those for RedLightApp and the four services, always as the
   * first provider, and it is the only input of the AbsBaseActivity injector.
   */
  private Provider<Tracker> provideTrackerProvider;

  /**
   * AnalyticsManager, built from the Tracker; PubNubService, the glass manager, the app, both
   * GCM-related services and several screens take it.
   */
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<FlurryAnalytics> provideFlurryAnalyticsProvider;

  /**
   * Logging interceptor that reaches the network only through provideOkHttpClientProvider.
   */
  private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

  /**
   * Base client from which the RedLight, Sapient and Twilio clients are each derived; no Retrofit
   * binding takes it directly.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<OkHttpClient> provideRedLightOkHttpClientProvider;

  /**
   * Gson shared by the main and Twilio Retrofits, CityDao, VideoDao and PubNubService; the Sapient
   * Retrofit uses provideSapientGsonProvider instead.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RedLightGatewayService> provideRedLightGatewayServiceProvider;

  private Provider<OkHttpClient> provideSapientOkHttpClientProvider;

  private Provider<Gson> provideSapientGsonProvider;

  private Provider<Retrofit> provideSapientRetrofitProvider;

  private Provider<SapientService> provideSapientServiceProvider;

  /**
   * Application taken from AppModule; the DAO, preference, Google data, Play services, store,
   * notification, migration, glass and data manager bindings all read it.
   */
  private Provider<Application> applicationProvider;

  private Provider<UserDao> provideuserDaoProvider;

  private Provider<CityDao> provideCityDaoProvider;

  private Provider<StoreDao> provideStoreDaoProvider;

  /**
   * DaoManager built over the user, city and store DAOs; VideoDao is not passed to it.
   */
  private Provider<DaoManager> provideDaoManagerProvider;

  private Provider<VideoDao> provideVideoDaoProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;

  private Provider<PrefsManager> providePrefsManagerProvider;

  private Provider<PubNub> providePubNubProvider;

  private Provider<PubNubService> providePubNubServiceProvider;

  private Provider<GoogleData> providesGoogleDataProvider;

  private Provider<OkHttpClient> provideTwilioOkHttpClientProvider;

  private Provider<Retrofit> provideTwilioRetrofitProvider;

  private Provider<TwilioService> provideTwilioServiceProvider;

  /**
   * Central data binding with twelve inputs; most screen injectors and the notification, migration
   * and glass bindings depend on it, so its first get() pulls in much of the network, database and
   * preference graph.
   */
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<PlayServices> providesPlayServicesProvider;

  private Provider<StoreManager> provideStoreManagerProvider;

  /**
   * Declared early but assigned late in initialize, after the glass manager provider it needs.
   */
  private MembersInjector<RedLightApp> redLightAppMembersInjector;

  private Provider<NotificationUtil> provideNotificationUtilProvider;

  private MembersInjector<RedLightGcmListenerService> redLightGcmListenerServiceMembersInjector;

  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  private MembersInjector<AbsBaseActivity> absBaseActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<MigrationHelper> provideMigrationHelperProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * BLECup instance whose only consumer here is the glass manager binding.
   */
  private Provider<BLECup> provideBleCupProvider;

  /**
   * Glass manager shared by the app, the glass connection screen, the glass fragment and
   * GlassFlasherService.
   */
  private Provider<GlassManager> provideGlassManagerProvider;

  private MembersInjector<GlassConnectionActivity> glassConnectionActivityMembersInjector;

  private MembersInjector<GlassFragment> glassFragmentMembersInjector;

  private MembersInjector<GlassAddFragment> glassAddFragmentMembersInjector;

  private MembersInjector<CityFragment> cityFragmentMembersInjector;

  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  private MembersInjector<DelayFragment> delayFragmentMembersInjector;

  private MembersInjector<RegisterFragmentFacebook> registerFragmentFacebookMembersInjector;

  private MembersInjector<RegisterFragmentSignup> registerFragmentSignupMembersInjector;

  private MembersInjector<RegisterFragmentNotification> registerFragmentNotificationMembersInjector;

  private MembersInjector<GlassFlasherService> glassFlasherServiceMembersInjector;

  private MembersInjector<InStoreService> inStoreServiceMembersInjector;

  private MembersInjector<RedLightFragment> redLightFragmentMembersInjector;

  private MembersInjector<RedLightTryAgainFragment> redLightTryAgainFragmentMembersInjector;

  private MembersInjector<RedLightSetupInitialFragment>
  redLightSetupInitialFragmentMembersInjector;

  private MembersInjector<RedLightSetupInstructionFragment>
  redLightSetupInstructionFragmentMembersInjector;

  private MembersInjector<RedLightConnectionFragment> redLightConnectionFragmentMembersInjector;

  private MembersInjector<MainMenuActivity> mainMenuActivityMembersInjector;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  private MembersInjector<DetailFragment> detailFragmentMembersInjector;

  private MembersInjector<DeviceActivity> deviceActivityMembersInjector;

  /**
   * Only build() calls this. build() has already filled every module, so initialize never reads a
   * null module field.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    // initialize runs once per component, so each build() yields a component that holds its own
    // set of singletons.
    initialize(builder);
  }

  /**
   * Only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The assignments below follow dependency order: each factory receives provider fields
    // assigned above it, and a field read before its assignment would be passed in as null.
    // DoubleCheck makes each binding a lazy per-component singleton whose factory runs at most
    // once, under a lock, on the first get().
    this.provideGoogleAnalyticsProvider =
        DoubleCheck.provider(AppModule_ProvideGoogleAnalyticsFactory.create(builder.appModule));

    // Tracker depends on GoogleAnalytics, so it must follow the line above. Example: the first
    // get() on provideAnalyticsManagerProvider creates GoogleAnalytics, then Tracker, then
    // AnalyticsManager, and later calls return those same three objects.
    this.provideTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideTrackerFactory.create(
                builder.appModule, provideGoogleAnalyticsProvider));

    this.provideAnalyticsManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideAnalyticsManagerFactory.create(
                builder.dataModule, provideTrackerProvider));

    // The Flurry binding needs no other provider, only the data module.
    this.provideFlurryAnalyticsProvider =
        DoubleCheck.provider(DataModule_ProvideFlurryAnalyticsFactory.create(builder.dataModule));

    this.providesLoggingInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvidesLoggingInterceptorFactory.create(builder.apiModule));

    // Base client is built from the logging interceptor assigned just above.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule, providesLoggingInterceptorProvider));

    // The RedLight, Sapient and Twilio clients all take the base client provider, so the three
    // derive from one base instance created on first use of any of them.
    this.provideRedLightOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRedLightOkHttpClientFactory.create(
                builder.apiModule, provideOkHttpClientProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    // Main Retrofit pairs the RedLight client with the shared Gson; the gateway service below is
    // created from it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideRedLightOkHttpClientProvider, provideGsonProvider));

    this.provideRedLightGatewayServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRedLightGatewayServiceFactory.create(
                builder.apiModule, provideRetrofitProvider));

    this.provideSapientOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSapientOkHttpClientFactory.create(
                builder.apiModule, provideOkHttpClientProvider));

    // Sapient has its own Gson binding, separate from provideGsonProvider, so settings on one
    // parser do not reach the other.
    this.provideSapientGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideSapientGsonFactory.create(builder.apiModule));

    // Sapient Retrofit combines the Sapient client and Sapient Gson; both must be assigned before
    // this line.
    this.provideSapientRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSapientRetrofitFactory.create(
                builder.apiModule, provideSapientOkHttpClientProvider, provideSapientGsonProvider));

    this.provideSapientServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSapientServiceFactory.create(
                builder.apiModule, provideSapientRetrofitProvider));

    // Application is wrapped like the other bindings; every later binding that needs it reads this
    // provider, so it must be assigned before the DAO and preference providers.
    this.applicationProvider =
        DoubleCheck.provider(AppModule_ApplicationFactory.create(builder.appModule));

    this.provideuserDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideuserDaoFactory.create(
                builder.databaseModule, applicationProvider));

    // City and video DAOs also take the shared Gson, unlike the user and store DAOs.
    this.provideCityDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideCityDaoFactory.create(
                builder.databaseModule, applicationProvider, provideGsonProvider));

    this.provideStoreDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideStoreDaoFactory.create(
                builder.databaseModule, applicationProvider));

    // DaoManager takes the three DAO providers assigned just above, which is why it comes after
    // them; VideoDao can come afterwards since DaoManager does not take it.
    this.provideDaoManagerProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDaoManagerFactory.create(
                builder.databaseModule,
                applicationProvider,
                provideuserDaoProvider,
                provideCityDaoProvider,
                provideStoreDaoProvider));

    this.provideVideoDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideVideoDaoFactory.create(
                builder.databaseModule, applicationProvider, provideGsonProvider));

    // Preference chain: SharedPreferences, then the Rx wrapper, then PrefsManager, each built from
    // the one before, with PrefsManager also reading the Application.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            PrefsModule_ProvideSharedPreferencesFactory.create(
                builder.prefsModule, applicationProvider));

    this.provideRxSharedPreferencesProvider =
        DoubleCheck.provider(
            PrefsModule_ProvideRxSharedPreferencesFactory.create(
                builder.prefsModule, provideSharedPreferencesProvider));

    this.providePrefsManagerProvider =
        DoubleCheck.provider(
            PrefsModule_ProvidePrefsManagerFactory.create(
                builder.prefsModule, provideRxSharedPreferencesProvider, applicationProvider));

    // PubNub client takes only the API module.
    this.providePubNubProvider =
        DoubleCheck.provider(ApiModule_ProvidePubNubFactory.create(builder.apiModule));

    // PubNubService draws on four bindings assigned earlier, the PubNub client, the shared Gson,
    // AnalyticsManager and PrefsManager, so it must follow all of them.
    this.providePubNubServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePubNubServiceFactory.create(
                builder.apiModule,
                providePubNubProvider,
                provideGsonProvider,
                provideAnalyticsManagerProvider,
                providePrefsManagerProvider));

    // GoogleData needs the Application and is one of DataManager's inputs below.
    this.providesGoogleDataProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesGoogleDataFactory.create(builder.apiModule, applicationProvider));

    // Twilio chain mirrors the main one: its own client from the base client, a Retrofit combining
    // that client with the shared Gson, then the service.
    this.provideTwilioOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTwilioOkHttpClientFactory.create(
                builder.apiModule, provideOkHttpClientProvider));

    this.provideTwilioRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTwilioRetrofitFactory.create(
                builder.apiModule, provideTwilioOkHttpClientProvider, provideGsonProvider));

    this.provideTwilioServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTwilioServiceFactory.create(
                builder.apiModule, provideTwilioRetrofitProvider));

    // DataManager needs twelve providers and every one is assigned above; moving this assignment
    // earlier would hand it null providers.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataManagerFactory.create(
                builder.dataModule,
                provideRedLightGatewayServiceProvider,
                provideSapientServiceProvider,
                provideDaoManagerProvider,
                provideuserDaoProvider,
                provideCityDaoProvider,
                provideVideoDaoProvider,
                provideStoreDaoProvider,
                providePrefsManagerProvider,
                providePubNubServiceProvider,
                applicationProvider,
                providesGoogleDataProvider,
                provideTwilioServiceProvider));

    // PlayServices needs only the Application; the store manager below and the app injector use
    // it.
    this.providesPlayServicesProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesPlayServicesFactory.create(builder.apiModule, applicationProvider));

    // Store manager reads the Application, PlayServices and the store DAO, all assigned earlier.
    this.provideStoreManagerProvider =
        DoubleCheck.provider(
            StoreModule_ProvideStoreManagerFactory.create(
                builder.storeModule,
                applicationProvider,
                providesPlayServicesProvider,
                provideStoreDaoProvider));

    // NotificationUtil depends on DataManager, so it follows it; MigrationHelper below does too.
    this.provideNotificationUtilProvider =
        DoubleCheck.provider(
            DataModule_ProvideNotificationUtilFactory.create(
                builder.dataModule, applicationProvider, provideDataManagerProvider));

    // Injectors are not wrapped in DoubleCheck; they hold providers and call get() when
    // injectMembers runs, so they hand out the shared singleton instances rather than new ones.
    this.redLightGcmListenerServiceMembersInjector =
        RedLightGcmListenerService_MembersInjector.create(
            provideAnalyticsManagerProvider, provideNotificationUtilProvider, provideFlurryAnalyticsProvider);

    this.registrationIntentServiceMembersInjector =
        RegistrationIntentService_MembersInjector.create(
            providePrefsManagerProvider, provideAnalyticsManagerProvider);

    // This injector receives only the Tracker provider.
    this.absBaseActivityMembersInjector =
        AbsBaseActivity_MembersInjector.create(provideTrackerProvider);

    // Splash screen gets the Tracker and DataManager.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            provideTrackerProvider, provideDataManagerProvider);

    // MigrationHelper is assigned here, just before the only injector that takes it, the register
    // screen's.
    this.provideMigrationHelperProvider =
        DoubleCheck.provider(
            DataModule_ProvideMigrationHelperFactory.create(
                builder.dataModule, applicationProvider, provideDataManagerProvider));

    // Register screen is the only consumer of the migration helper, alongside the Tracker,
    // DataManager and AnalyticsManager.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            provideTrackerProvider,
            provideDataManagerProvider,
            provideAnalyticsManagerProvider,
            provideMigrationHelperProvider);

    // BLECup comes from the glass module alone.
    this.provideBleCupProvider =
        DoubleCheck.provider(GlassModule_ProvideBleCupFactory.create(builder.glassModule));

    // Glass manager draws on six bindings, including DataManager and both analytics ones, so it
    // follows all of them.
    this.provideGlassManagerProvider =
        DoubleCheck.provider(
            GlassModule_ProvideGlassManagerFactory.create(
                builder.glassModule,
                applicationProvider,
                provideBleCupProvider,
                provideDataManagerProvider,
                providePrefsManagerProvider,
                provideAnalyticsManagerProvider,
                provideFlurryAnalyticsProvider));

    // App injector needs the glass and store managers, which is why it is assigned after them
    // despite its early field declaration.
    this.redLightAppMembersInjector =
        RedLightApp_MembersInjector.create(
            provideAnalyticsManagerProvider,
            provideFlurryAnalyticsProvider,
            provideDataManagerProvider,
            providesPlayServicesProvider,
            provideStoreManagerProvider,
            provideGlassManagerProvider);

    // Glass connection screen gets the Tracker, DataManager, the glass manager and
    // AnalyticsManager.
    this.glassConnectionActivityMembersInjector =
        GlassConnectionActivity_MembersInjector.create(
            provideTrackerProvider,
            provideDataManagerProvider,
            provideGlassManagerProvider,
            provideAnalyticsManagerProvider);

    // Glass fragment takes the glass manager instead of DataManager.
    this.glassFragmentMembersInjector =
        GlassFragment_MembersInjector.create(provideTrackerProvider, provideGlassManagerProvider);

    this.glassAddFragmentMembersInjector =
        GlassAddFragment_MembersInjector.create(provideTrackerProvider, provideDataManagerProvider);

    this.cityFragmentMembersInjector =
        CityFragment_MembersInjector.create(provideTrackerProvider, provideDataManagerProvider);

    // Video fragment adds AnalyticsManager to the usual Tracker and DataManager pair.
    this.videoFragmentMembersInjector =
        VideoFragment_MembersInjector.create(
            provideTrackerProvider, provideDataManagerProvider, provideAnalyticsManagerProvider);

    this.delayFragmentMembersInjector =
        DelayFragment_MembersInjector.create(
            provideTrackerProvider, provideDataManagerProvider);

    // The three register fragments each receive only the Tracker.
    this.registerFragmentFacebookMembersInjector =
        RegisterFragmentFacebook_MembersInjector.create(provideTrackerProvider);

    this.registerFragmentSignupMembersInjector =
        RegisterFragmentSignup_MembersInjector.create(provideTrackerProvider);

    this.registerFragmentNotificationMembersInjector =
        RegisterFragmentNotification_MembersInjector.create(provideTrackerProvider);

    // GlassFlasherService gets DataManager, the glass manager and NotificationUtil, the same
    // instances the app and screens receive.
    this.glassFlasherServiceMembersInjector =
        GlassFlasherService_MembersInjector.create(
            provideDataManagerProvider, provideGlassManagerProvider, provideNotificationUtilProvider);

    // InStoreService gets DataManager only.
    this.inStoreServiceMembersInjector =
        InStoreService_MembersInjector.create(provideDataManagerProvider);

    this.redLightFragmentMembersInjector =
        RedLightFragment_MembersInjector.create(provideTrackerProvider, provideDataManagerProvider);

    // TryAgain fragment takes AnalyticsManager rather than DataManager.
    this.redLightTryAgainFragmentMembersInjector =
        RedLightTryAgainFragment_MembersInjector.create(provideTrackerProvider, provideAnalyticsManagerProvider);

    this.redLightSetupInitialFragmentMembersInjector =
        RedLightSetupInitialFragment_MembersInjector.create(
            provideTrackerProvider, provideDataManagerProvider);

    this.redLightSetupInstructionFragmentMembersInjector =
        RedLightSetupInstructionFragment_MembersInjector.create(
            provideTrackerProvider, provideDataManagerProvider);

    // Connection fragment takes the Tracker, DataManager and AnalyticsManager.
    this.redLightConnectionFragmentMembersInjector =
        RedLightConnectionFragment_MembersInjector.create(
            provideTrackerProvider, provideDataManagerProvider, provideAnalyticsManagerProvider);

    // Main menu is the only screen that also takes PrefsManager and NotificationUtil.
    this.mainMenuActivityMembersInjector =
        MainMenuActivity_MembersInjector.create(
            provideTrackerProvider,
            provideDataManagerProvider,
            providePrefsManagerProvider,
            provideNotificationUtilProvider);

    // More fragment, like the TryAgain fragment, takes AnalyticsManager instead of DataManager.
    this.moreFragmentMembersInjector =
        MoreFragment_MembersInjector.create(provideTrackerProvider, provideAnalyticsManagerProvider);

    this.detailFragmentMembersInjector =
        DetailFragment_MembersInjector.create(provideTrackerProvider, provideDataManagerProvider);

    this.deviceActivityMembersInjector =
        DeviceActivity_MembersInjector.create(provideTrackerProvider, provideDataManagerProvider);
  }

  @Override
  public void inject(RedLightApp redLightApp) {
    // Each call fills fields again from the shared providers, so injecting the same object twice
    // gives it the same singleton instances.
    redLightAppMembersInjector.injectMembers(redLightApp);
  }

  @Override
  public void inject(RedLightGcmListenerService redLightGcmListenerService) {
    // Services are injected through the same component, so they share instances with the screens.
    redLightGcmListenerServiceMembersInjector.injectMembers(redLightGcmListenerService);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  /**
   * Java picks an overload by the argument's static type, so an object referenced through a
   * broader type reaches the overload for that type and receives only that type's bindings, here
   * just the Tracker.
   */
  @Override
  public void inject(AbsBaseActivity activity) {
    absBaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GlassConnectionActivity activity) {
    // Fields come from the glass connection injector assigned in initialize.
    glassConnectionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GlassFragment fragment) {
    glassFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GlassAddFragment fragment) {
    glassAddFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CityFragment fragment) {
    cityFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VideoFragment fragment) {
    videoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DelayFragment delayFragment) {
    delayFragmentMembersInjector.injectMembers(delayFragment);
  }

  @Override
  public void inject(RegisterFragmentFacebook fragment) {
    registerFragmentFacebookMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterFragmentSignup fragment) {
    registerFragmentSignupMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterFragmentNotification fragment) {
    registerFragmentNotificationMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GlassFlasherService glassFlasherService) {
    // Receives the glass manager the app also holds, since both injectors read
    // provideGlassManagerProvider.
    glassFlasherServiceMembersInjector.injectMembers(glassFlasherService);
  }

  @Override
  public void inject(InStoreService inStoreService) {
    inStoreServiceMembersInjector.injectMembers(inStoreService);
  }

  @Override
  public void inject(RedLightFragment redLightFragment) {
    redLightFragmentMembersInjector.injectMembers(redLightFragment);
  }

  @Override
  public void inject(RedLightTryAgainFragment redLightTryAgainFragment) {
    redLightTryAgainFragmentMembersInjector.injectMembers(redLightTryAgainFragment);
  }

  @Override
  public void inject(RedLightSetupInitialFragment redLightSetupInitialFragment) {
    redLightSetupInitialFragmentMembersInjector.injectMembers(redLightSetupInitialFragment);
  }

  @Override
  public void inject(RedLightSetupInstructionFragment redLightSetupInstructionFragment) {
    redLightSetupInstructionFragmentMembersInjector.injectMembers(redLightSetupInstructionFragment);
  }

  @Override
  public void inject(RedLightConnectionFragment redLightConnectionFragment) {
    redLightConnectionFragmentMembersInjector.injectMembers(redLightConnectionFragment);
  }

  @Override
  public void inject(MainMenuActivity mainMenuActivity) {
    // Supplies the Tracker, DataManager, PrefsManager and NotificationUtil to the main menu.
    mainMenuActivityMembersInjector.injectMembers(mainMenuActivity);
  }

  @Override
  public void inject(MoreFragment fragment) {
    moreFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DetailFragment fragment) {
    detailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeviceActivity deviceActivity) {
    // Device screen gets the Tracker and DataManager.
    deviceActivityMembersInjector.injectMembers(deviceActivity);
  }

  /**
   * Seven module slots. AppModule is required; the other six get a no-arg instance in build() when
   * not set.
   */
  public static final class Builder {
    /**
     * Only required module; build() fails if it was never set.
     */
    private AppModule appModule;

    /**
     * May stay null until build(), which then substitutes a new DataModule.
     */
    private DataModule dataModule;

    private ApiModule apiModule;

    private DatabaseModule databaseModule;

    private PrefsModule prefsModule;

    private GlassModule glassModule;

    private StoreModule storeModule;

    /**
     * Private so instances come only from builder().
     */
    private Builder() {}

    /**
     * Checks and defaults write to this builder's own fields, so after a first build() the
     * defaulted modules stay set, and a second build() reuses those modules while creating a fresh
     * component with new singletons.
     */
    public AppComponent build() {
      // Example: builder().build() with no appModule throws IllegalStateException whose message is
      // AppModule's canonical name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each remaining module gets a no-arg instance only when the caller left its slot empty, so
      // a module set earlier is never replaced.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (glassModule == null) {
        this.glassModule = new GlassModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      // All seven fields are non-null here, which initialize relies on when handing modules to the
      // factories.
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull with a NullPointerException rather than later in
     * build(); calling a setter again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Follows the same null rule as appModule(...); a module set here keeps build() from creating
     * a default DatabaseModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Same rule: a non-null DataModule set here overrides the default.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Same rule for the API module, whose factories build every client, Retrofit and service.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Same rule for the preferences module.
     */
    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    /**
     * Same rule for the glass module, which supplies BLECup and the glass manager.
     */
    public Builder glassModule(GlassModule glassModule) {
      this.glassModule = Preconditions.checkNotNull(glassModule);
      return this;
    }

    /**
     * Same rule for the store module, whose only binding here is the store manager.
     */
    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }
  }
}
