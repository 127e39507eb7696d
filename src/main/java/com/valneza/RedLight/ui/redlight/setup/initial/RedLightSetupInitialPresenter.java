/*
 * Loads remembered Wi-Fi details into the view at creation and saves details on request. onCreate
 * prefers stored details whose SSID is longer than one character. Otherwise it shows the current
 * Wi-Fi name with an empty password. onRememberPasswdChecked logs the SSID and writes both values
 * to DataManager.
 */
package com.valneza.RedLight.ui.redlight.setup.initial;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BasePresenter;

import timber.log.Timber;

public class RedLightSetupInitialPresenter extends BasePresenter<RedLightSetupInitialView> {

    private DataManager dataManager;

    protected RedLightSetupInitialPresenter(@NonNull RedLightSetupInitialView view, DataManager dataManager) {
        super(view);
        this.dataManager = dataManager;
    }

    protected void onCreate() {
        if (view != null) {
            Pair<String, String> wifiDetails = dataManager.getStoredUserWifiDetails();
            // A stored SSID must have at least two characters. Example: a stored SSID "A" falls
            // through to the current Wi-Fi name.
            if (wifiDetails != null && wifiDetails.first != null && wifiDetails.first.length() > 1)
                view.showWifiDetails(wifiDetails.first, wifiDetails.second);
            else
                view.showWifiDetails(dataManager.getCurrentWifiName(), "");
        }
    }

    protected void onRememberPasswdChecked(String ssid, String pwd) {
        // Only the SSID goes to the log, never the password.
        Timber.d("### remember password for ssid: %s", ssid);
        dataManager.storeUserWifiDetails(ssid, pwd);
    }
}
