/*
 * Reads and writes the app's persisted settings through one shared RxSharedPreferences wrapper,
 * which PrefsModule builds over the default SharedPreferences. Keys are either fixed string
 * constants or string resources resolved through the held Context. Some getters return an
 * Observable that emits the stored value and later changes, while others read the current value at
 * once. Many setters fetch the preference with no default, which does not matter for writes.
 */
package com.valneza.RedLight.data.prefs;

import android.content.Context;

import com.valneza.RedLight.R;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import org.joda.time.DateTime;

import rx.Observable;

public class PrefsManager {


  /**
   * Key names are persistent storage identifiers, so renaming any constant leaves values saved
   * under the old key unread.
   */
  private static final String PREF_KEY_GCM_TOKEN = "com.valneza.redlight.gcm_token";
  private static final String PREF_KEY_GLASS_ADDRESS = "com.valneza.redlight.glass_address";
  private static final String PREF_KEY_GLASS_LAST_CONNECTED = "com.valneza.redlight.glass_last_connected";
  private static final String PREF_KEY_COUNTRY_VIDEO_MESSAGE_SHOWN = "com.valneza.redlight.country_message";
  private static final String PREF_KEY_CITY_VIDEO_MESSAGE_SHOWN = "com.valneza.redlight.city_message";
  private static final String PREF_KEY_GLASS_DELAY = "com.valneza.redlight.glass.delay";

  private static final String PREF_KEY_REDLIGHT_VERSION = "com.valneza.redlight.lamp.version";
  private static final String PREF_KEY_REDLIGHT_DELAY = "com.valneza.redlight.lamp.delay";
  private static final String PREF_KEY_REDLIGHT_5_MINUTE_WARNING = "com.valneza.redlight.lamp.5minute";

  private static final String PREF_KEY_REDLIGHT_DEVICE_ID = "com.valneza.redlight.redlight.deviceid";

  private static final String PREF_KEY_GLASS_ALREADY_SYNCED = "com.valneza.redlight.glass_synced";

  private static final String PREF_KEY_MARKET_OPT_IN = "com.valneza.redlight.market.optin";

  private RxSharedPreferences rxSharedPreferences;
  private Context context;


  /**
   * Sentinel stored for the last-connected time meaning no date, since a long preference cannot
   * hold null.
   */
  private static final long DATE_DEFAULT = -1;

  /**
   * Package-private, so the manager is built from within this package, as PrefsModule does with
   * the application as the Context.
   */
  PrefsManager(RxSharedPreferences rxSharedPreferences, Context context) {
    this.rxSharedPreferences = rxSharedPreferences;
    this.context = context;
  }

  /**
   * The returned Observable emits the stored token and then each later change, so subscribers see
   * updates written by setToken.
   */
  public Observable<String> getToken() {
    Preference<String> prefs = rxSharedPreferences.getString(PREF_KEY_GCM_TOKEN);
    return prefs.asObservable();

  }


  public void setToken(String token) {
    Preference<String> prefs = rxSharedPreferences.getString(PREF_KEY_GCM_TOKEN);
    prefs.set(token);
  }

  public Observable<String> getMasterGlassAddress() {
    Preference<String> prefs = rxSharedPreferences.getString(PREF_KEY_GLASS_ADDRESS);
    return prefs.asObservable();
  }


  public void setMasterGlassAddress(String address) {
    Preference<String> prefs = rxSharedPreferences.getString(PREF_KEY_GLASS_ADDRESS);
    prefs.set(address);
  }

  /**
   * Blocks on the first emission of the long preference, which is the current value. For example,
   * a stored -1 maps to null and a stored 0 maps to the epoch instant.
   */
  public DateTime getGlassLastConnected() {
    return rxSharedPreferences.getLong(PREF_KEY_GLASS_LAST_CONNECTED, DATE_DEFAULT).asObservable().map((millis) -> {
      if (millis == DATE_DEFAULT) return null;
      else return new DateTime(millis);
    }).toBlocking().first();
  }

  /**
   * Null is written as the -1 sentinel so that getGlassLastConnected later returns null for it.
   */
  public void setGlassLastConnected(DateTime date) {
    if (date != null) rxSharedPreferences.getLong(PREF_KEY_GLASS_LAST_CONNECTED).set(date.getMillis());
    else rxSharedPreferences.getLong(PREF_KEY_GLASS_LAST_CONNECTED).set(DATE_DEFAULT);

  }

  public void setCityVideoMessageShown(boolean shown) {
    // Both accessors pass the same default of false, so an unset flag reads as not shown.
    Preference<Boolean> prefs = rxSharedPreferences.getBoolean(PREF_KEY_CITY_VIDEO_MESSAGE_SHOWN, false);
    prefs.set(shown);
  }

  public boolean getCityVideoMessageShown() {
    Preference<Boolean> prefs = rxSharedPreferences.getBoolean(PREF_KEY_CITY_VIDEO_MESSAGE_SHOWN, false);
    return prefs.get();

  }

  public void setCountryVideoMessageShown(boolean shown) {
    Preference<Boolean> prefs = rxSharedPreferences.getBoolean(PREF_KEY_COUNTRY_VIDEO_MESSAGE_SHOWN, false);
    prefs.set(shown);
  }

  public boolean getCountryVideoMessageShown() {
    Preference<Boolean> prefs = rxSharedPreferences.getBoolean(PREF_KEY_COUNTRY_VIDEO_MESSAGE_SHOWN, false);
    return prefs.get();

  }

  public String getSettingsUserName() {
    // The key comes from a string resource rather than a constant, so it must match the key the
    // settings screen writes. An unset name reads as an empty string.
    String prefKey = context.getResources().getString(R.string.more_name_key);
    Preference<String> pref = rxSharedPreferences.getString(prefKey, "");
    return pref.get();
  }

  public Observable<String> getVideoNotificationPreference() {

    // Both the key and the default come from string resources, so an unset value emits the
    // every-goal resource text.
    return rxSharedPreferences.getString(context.getString(R.string.pref_video),
        context.getString(R.string.pref_video_every_goal)).asObservable();
  }


  public void setGlassDelayTime(int delay) {
    rxSharedPreferences.getInteger(PREF_KEY_GLASS_DELAY).set(delay);
  }

  public int getGlassDelayTime() {
    // An unset glass delay reads as 0, while an unset red light delay below reads as 3.
    return rxSharedPreferences.getInteger(PREF_KEY_GLASS_DELAY, 0).get();

  }

  public void setRedLightDelayTime(int delay) {
    rxSharedPreferences.getInteger(PREF_KEY_REDLIGHT_DELAY).set(delay);
  }

  public int getRedLightDelayTime() {
    return rxSharedPreferences.getInteger(PREF_KEY_REDLIGHT_DELAY, 3).get();
  }

  public void setRedLight5MinuteWarning(boolean warning) {
    rxSharedPreferences.getBoolean(PREF_KEY_REDLIGHT_5_MINUTE_WARNING).set(warning);
  }

  public boolean getRedLight5MinuteWarning() {
    return rxSharedPreferences.getBoolean(PREF_KEY_REDLIGHT_5_MINUTE_WARNING, false).get();
  }

  public  Observable<Boolean> getRedLightConnected(){
     // The device ID counts as connected only when it is non-null and longer than one character.
     // For example, "AB" gives true, while "A" or "" gives false.
     return  rxSharedPreferences.getString(PREF_KEY_REDLIGHT_DEVICE_ID).asObservable().map(deviceId-> deviceId !=null && deviceId.length() > 1);
  }

  public String getRedLightDeviceId() {
    return rxSharedPreferences.getString(PREF_KEY_REDLIGHT_DEVICE_ID).get();
  }

  public void setRedLightDeviceId(String deviceId) {
    rxSharedPreferences.getString(PREF_KEY_REDLIGHT_DEVICE_ID).set(deviceId);
  }

  public String getRedLightVersion() {
    return rxSharedPreferences.getString(PREF_KEY_REDLIGHT_VERSION).get();
  }

  public void setRedLightVersion(String version) {
    rxSharedPreferences.getString(PREF_KEY_REDLIGHT_VERSION).set(version);
  }

  public String getGlassAlreadySynced() {
    return rxSharedPreferences.getString(PREF_KEY_GLASS_ALREADY_SYNCED).get();
  }

  public void setGlassAlreadySynced(String sync) {
    rxSharedPreferences.getString(PREF_KEY_GLASS_ALREADY_SYNCED).set(sync);
  }

  public boolean getMarketingOptIn() {
   // Unlike the other boolean flags, this one defaults to true, so a user who never chose is
   // treated as opted in.
   return rxSharedPreferences.getBoolean(PREF_KEY_MARKET_OPT_IN, true).get();
  }

  public void setMarketingOptIn(boolean in){
    rxSharedPreferences.getBoolean(PREF_KEY_MARKET_OPT_IN).set(in);
  }

  /**
   * Exposes the held Context, which is the Application when built through PrefsModule.
   */
  public Context getContext() {
    return context;
  }
}
