/*
 * Reports error strings to a remote logging endpoint, attaching publisher, site, locale and device
 * details that UrlBuilder encodes into the URL fetched via HttpFetcher; it also validates ids
 * against a fixed pattern. The static config used for publisher and site values can be replaced
 * through setSettings, which should run before logError.
 */
package com.tornerix.androidsdk.logging;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tornerix.androidsdk.config.SdkConfig;
import com.tornerix.androidsdk.aggregator.HttpFetcher;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsLogger {
	private static final String TAG = JsLogger.class.getSimpleName();

    /**
     * Shared by every call and defaults to a fresh SdkConfig until replaced.
     */
    private static SdkConfig settings = new SdkConfig();

    public static void setSettings(SdkConfig settings) {
        JsLogger.settings = settings;
    }

    public static boolean isValidId(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }

        // The whole string must be 8 to 10 letters, digits, hyphens or underscores, e.g.
        // "abc_1234" passes but the 7-character "abc1234" fails.
        Pattern  pattern = Pattern.compile("^[a-zA-Z0-9-_]{8,10}$");
        Matcher matcher = pattern.matcher(id);

        return matcher.matches();
    }

    public static void logError(String errorString) {
    	try {
            Bundle bundle = new Bundle();
	    	bundle.putString("pubid", settings.publisherId);
	    	bundle.putString("site_name", settings.siteName);
	    	bundle.putString("errors", errorString);
            bundle.putString("browser_bucket", "android_app");
	    	bundle.putString("lang", java.util.Locale.getDefault().getLanguage());
	    	bundle.putString("android_device", Build.MODEL);
	    	bundle.putString("android_manufacturer", Build.MANUFACTURER);
            bundle.putString("android_os", "Android_"+Integer.toString(Build.VERSION.SDK_INT));

	    	String url = UrlBuilder.buildUrl("https://jslog.datahub.example/jslog.gif", bundle);

	        HttpResponse response = new HttpFetcher().fetch(new URL(url));
	        // Check return code
	        if (!response.statusCode.equals("204") && !response.statusCode.equals("200")) {
	        	Log.e(TAG, "Status code returned from jslog.gif is incorrect: " + response.body + ".");
	        }
		} catch (Exception e) {
			Log.e(TAG, "Unable to Log to Datahub: " + e);
		}
    }
}
