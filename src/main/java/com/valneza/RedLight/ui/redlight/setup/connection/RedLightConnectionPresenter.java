/*
 * Presenter for the connection screen. It records a started event on creation, stores the reported
 * version, and registers the device through the data manager on an IO thread, with the result
 * handled on the main thread. A successful result stores the device id and tells the view it is
 * connected. The connected flag then decides whether cancel leads to the main menu or to a retry.
 */
package com.valneza.RedLight.ui.redlight.setup.connection;

import android.support.annotation.NonNull;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.ui.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RedLightConnectionPresenter extends BasePresenter<RedLightConnectionView> {

    private DataManager dataManager;
    private AnalyticsManager analyticsManager;
    /**
     * Starts false and is set only by onRedLightConnection.
     */
    private boolean connected;
    private int timeouts = 0;

    protected RedLightConnectionPresenter(@NonNull final RedLightConnectionView view,
                                          DataManager dataManager,
                                          AnalyticsManager analyticsManager) {
        super(view);
        this.dataManager = dataManager;
        this.analyticsManager = analyticsManager;
        // Tracked in the constructor, so each new presenter counts one started attempt.
        analyticsManager.trackRedLightConnectionStarted();
    }

    protected void onRedLightConnection() {
        connected = true;
    }

    /**
     * Before a connection, cancel takes the retry path; afterwards the same button leads to the
     * main menu.
     */
    protected void onCancelClicked() {
        if (view != null) {
            if (connected) {
                view.startMainMenuScreen();
            } else {
                view.redLightRetry();
            }
        }
    }

    protected void storeRedLightVersion(String redLightVersion) {
        dataManager.setRedLightVersion(redLightVersion);
    }

    protected void registerRedLight(String secret, String planId) {
        // The lamp is registered with Sapient before the registration request is subscribed.
        dataManager.registerLampWithSapient(secret);
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // view can be updated.
        subscription.add(dataManager.registerRedLight(secret, planId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPair -> {
                    // Success needs both a second value and a device id; otherwise nothing is
                    // stored and the try-again screen is shown.
                    if (resultPair.second != null && resultPair.second.deviceId() != null) {
                        // The device id is stored even when the view is gone; only the analytics
                        // event and the screen update need a view.
                        dataManager.setRedLightDeviceId(resultPair.second.deviceId());
                        if (view != null) {
                            analyticsManager.trackRedLightConnectionComplete();
                            view.redLightConnected();
                        }
                    } else if (view != null) {
                        view.showRedLightTryAgainFragment();
                    }
                }, throwable -> {
                    // Any error is logged and leads to the try-again screen.
                    Timber.e(throwable, "### Error registering red light");
                    view.showRedLightTryAgainFragment();
                }));
    }
}
