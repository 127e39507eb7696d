/*
 * Holds the single preferences key name; toString returns KEY, which equals the constant's name.
 */
package com.valneza.RedLight.migration.utility;

public enum SharedPreferencesKey {

    SHOULD_CHECK_VERSION("SHOULD_CHECK_VERSION");

    public String KEY;

    SharedPreferencesKey(String key) {
        this.KEY = key;
    }

    @Override
    public String toString() {
        return KEY;
    }
}
