/*
 * Builds the network objects as singletons. One logging OkHttpClient is the base, and copies of it
 * feed separate Retrofit instances for the gateway, Sapient and Twilio services, each with its own
 * base URL. The @RedLight and @Sapient qualifiers keep the parallel client, Gson and Retrofit
 * bindings apart. It also makes PubNub and its PubNubService wrapper.
 */
package com.valneza.RedLight.data.api;

import android.app.Application;
import android.content.Context;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.GoogleData;
import com.valneza.RedLight.data.RedLightAdapterFactory;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network bindings: the gateway, Sapient and Twilio Retrofit services on one shared OkHttp base
 * client, and PubNub. Server addresses and keys are settings (string resources) read through the
 * context given to the module.
 */
@Module
public class ApiModule {

  /**
   * This is read only through setting(). The no-arg constructor leaves it null, so providers that
   * read a setting need the context constructor.
   */
  private final Context context;

  public ApiModule() {
    this(null);
  }

  public ApiModule(Context context) {
    this.context = context;
  }

  private String setting(int id) {
    return context.getString(id);
  }

  @Provides
  @Singleton
  HttpLoggingInterceptor providesLoggingInterceptor() {
    // Routes OkHttp's log lines to Timber under the tag OkHttp. BASIC logs request and response
    // lines only, without headers or bodies.
    return new HttpLoggingInterceptor(message -> timber.log.Timber.tag("OkHttp").d(message))
        .setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  @Provides
  @Singleton
  OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    // This is the base client. The qualified clients are built from it with newBuilder(), which
    // keeps its interceptor and shares its connection pool and threads.
    return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
  }

  @Provides
  @Singleton
  @RedLight
  OkHttpClient provideRedLightOkHttpClient(OkHttpClient client) {
    // A separate instance with the same settings, so a change for one service can be made here
    // without touching the others.
    return client.newBuilder().build();
  }

  @Provides
  @Singleton
  Gson provideGson() {
    // Registers RedLightAdapterFactory. The Sapient Gson below does not, so Sapient bodies are
    // parsed with Gson defaults.
    return new GsonBuilder().registerTypeAdapterFactory(RedLightAdapterFactory.create()).create();
  }

  @Provides
  @Singleton
  @RedLight
  Retrofit provideRetrofit(@RedLight OkHttpClient client, Gson gson) {
    // Retrofit rejects a base URL whose path does not end in a slash, so the resource value must
    // keep that slash.
    return retrofit(setting(R.string.redlight_gateway_url), client, gson);
  }

  @Provides
  @Singleton
  RedLightGatewayService provideRedLightGatewayService(@RedLight Retrofit retrofit) {
    return retrofit.create(RedLightGatewayService.class);
  }

  @Provides
  @Singleton
  @Sapient
  OkHttpClient provideSapientOkHttpClient(OkHttpClient client) {
    return client.newBuilder().build();
  }

  @Provides
  @Singleton
  @Sapient
  Gson provideSapientGson() {
    return new GsonBuilder().create();
  }

  @Provides
  @Singleton
  @Sapient
  Retrofit provideSapientRetrofit(@Sapient OkHttpClient client, @Sapient Gson gson) {
    return retrofit(setting(R.string.sapient_url), client, gson);
  }

  @Provides
  @Singleton
  SapientService provideSapientService(@Sapient Retrofit retrofit) {
    return retrofit.create(SapientService.class);
  }

  @Provides
  @Singleton
  OkHttpClient provideTwilioOkHttpClient(OkHttpClient client) {
    return client.newBuilder().build();
  }

  @Provides
  @Singleton
  Retrofit provideTwilioRetrofit(OkHttpClient client, Gson gson) {
    return retrofit(setting(R.string.twilio_url), client, gson);
  }

  @Provides
  @Singleton
  TwilioService provideTwilioService(Retrofit retrofit) {
    return retrofit.create(TwilioService.class);
  }

  /**
   * Shared recipe for the three Retrofit instances: Gson converts bodies, and the RxJava adapter
   * lets service methods return Rx types.
   */
  private static Retrofit retrofit(String baseUrl, OkHttpClient client, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

  @Provides
  @Singleton
  PubNub providePubNub() {
    // Origin and keys come from string resources; setSecure(false) makes the client connect
    // without TLS.
    PNConfiguration configuration = new PNConfiguration()
        .setOrigin(setting(R.string.pubnub_origin))
        .setSecure(false)
        .setSubscribeKey(setting(R.string.pubnub_subscribe_key))
        .setPublishKey(setting(R.string.pubnub_publish_key));
    return new PubNub(configuration);
  }

  @Provides
  @Singleton
  PubNubService providePubNubService(PubNub pubNub, Gson gson, AnalyticsManager analyticsManager,
                                     PrefsManager prefsManager) {
    // Receives the unqualified Gson, the one with RedLightAdapterFactory registered.
    return new PubNubService(pubNub, gson, analyticsManager, prefsManager);
  }

  @Provides
  @Singleton
  GoogleData providesGoogleData(Application application) {
    return new GoogleData(application);
  }

  @Provides
  @Singleton
  PlayServices providesPlayServices(Application application) {
    return new PlayServices(application);
  }
}
