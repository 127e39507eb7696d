/*
 * Reads a user's name, email and birth date plus per-city flags from an older SharedPreferences
 * file, and carries the city flags over into the DataManager's City records. Call migrate() first:
 * it fills the fields behind the getters, which stay null until then or when it returns false.
 * Each "Sec_city" or "Sec_spcity" key is mapped through the codes table to a city code, the
 * matching City is rebuilt with its light or custom flag replaced, and the copy is written back
 * with updateCityBlocking.
 */
package com.valneza.RedLight.data.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.model.City;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class MigrationHelper {

    public static final String OLD_SHARED_PREFERENCES_NAME = "redlightprefs";
    public static final String OLD_KEY_NAME = "regName";
    public static final String OLD_KEY_EMAIL = "email";
    public static final String OLD_KEY_BIRTH = "dob";

    private Context context;
    private DataManager dataManager;

    public String getName() {
        return name;
    }

    private String name;

    public String getEmail() {
        return email;
    }

    private String email;
    public Date getBirth() {
        return birth;
    }

    private Date birth;

    /**
     * Indexed by the number after a key prefix; for example "Sec_city3" selects codes[3], which is
     * 4955, and that is passed to getCity. An index outside 0..29 throws and is logged by the
     * per-key catch.
     */
    private static final int[] codes = {4978, 4977, 4954, 4955, 4956, 4960, 4957, 4970, 4982, 4962, 4958, 4959, 4979, 4961,
            4983, 4963, 4980, 4964, 4966, 4965, 4967, 4968, 4969, 4971, 4972, 4973, 4974, 4975, 4976, 4981};

    public MigrationHelper(Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    /**
     * Returns false only when the old file has no name entry; otherwise it returns true even if
     * every city key fails, since each failure is caught and logged on its own.
     */
    public boolean migrate() {
        SharedPreferences prefs = context.getSharedPreferences(OLD_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (!prefs.contains(OLD_KEY_NAME)) {
            Timber.d("Name not found");
            return false;
        }
        name = prefs.getString(OLD_KEY_NAME, "");
        email = prefs.getString(OLD_KEY_EMAIL, "");
        // An absent date is read as "", which fails to parse, so birth is left null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            birth = format.parse(prefs.getString(OLD_KEY_BIRTH, ""));
        } catch (ParseException e) {
            // birth stays unset when the stored date can't be parsed
        }
        Timber.d("Existing user found: %s, %s, %s", name, email, birth);
        Map<String, ?> allPrefs = prefs.getAll();
        for (String key : allPrefs.keySet()) {
            try {
                if (key.startsWith("Sec_city")) {
                    // "Sec_city" is 8 characters, so the rest of the key must be a plain integer;
                    // anything else throws NumberFormatException, which is logged before the loop
                    // moves on.
                    int cityCodeIndex = Integer.valueOf(key.substring(8));
                    int cityCode = codes[cityCodeIndex];
                    City city = dataManager.getCity(cityCode);
                    if (city == null) {
                        throw new Exception(String.format("Sec_city code not found: %d", cityCode));
                    }
                    if (allPrefs.get(key) instanceof Boolean) {
                        city = city.withLight((Boolean) allPrefs.get(key));
                        // withLight returns a new City and leaves the old one unchanged, so only
                        // the returned copy holds the migrated flag and must be the one stored.
                        dataManager.updateCityBlocking(city);
                        Timber.d("City %s migrated to Red Light %s", city.name(), ((Boolean) allPrefs.get(key)) ? "on" : "off");
                    } else {
                        throw new Exception("Value not Boolean");
                    }
                } else if (key.startsWith("Sec_spcity")) {
                    // "Sec_spcity" is 10 characters, so "Sec_spcity0" reads index 0 and city code
                    // 4978.
                    int cityCodeIndex = Integer.valueOf(key.substring(10));
                    int cityCode = codes[cityCodeIndex];
                    City city = dataManager.getCity(cityCode);
                    if (city == null) {
                        throw new Exception(String.format("Sec_spcity code not found: %d", cityCode));
                    }
                    if (allPrefs.get(key) instanceof Boolean) {
                        city = city.withCustom((Boolean) allPrefs.get(key));
                        dataManager.updateCityBlocking(city);
                        Timber.d("City %s migrated to %s horn", city.name(), ((Boolean) allPrefs.get(key)) ? "custom" : "classic");
                    } else {
                        throw new Exception("Value not Boolean");
                    }
                }
            } catch (Exception e) {
                // A null stored value is printed as "(null)" so that logging the failure cannot
                // itself throw.
                Timber.w("Error parsing migration: %s = %s: %s", key, allPrefs.get(key) == null ? "(null)" : allPrefs.get(key).toString(), e.toString());
            }
        }
        return true;
    }


}
