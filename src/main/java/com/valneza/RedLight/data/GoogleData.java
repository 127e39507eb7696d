/*
 * Holds the device's Google advertising id. It starts with a placeholder and swaps in the real id
 * once a background lookup succeeds and the user has not limited ad tracking.
 */
package com.valneza.RedLight.data;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GoogleData {

    private static final String defaultId = "0";



    /**
     * Volatile because onAdInfo writes it on an io scheduler thread while getADID may read it from
     * any thread.
     */
    private volatile String adid;

    public String getADID() {
        return adid;
    }

    private Context context;

    public GoogleData(Context context) {
        this.context = context;
        adid = defaultId;

        // The lookup starts at construction. Until it finishes, or if it fails, getADID returns
        // the placeholder.
        fetchAdInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onAdInfo, GoogleData::onAdInfoError);
    }

    void onAdInfo(AdvertisingIdClient.Info info) {
        if (info != null && !info.isLimitAdTrackingEnabled()) {
            adid = info.getId();
            Timber.d("Google ad id: %s", adid);
        }
    }

    static void onAdInfoError(Throwable t) {
        Timber.e(t, "Error getting Google ad info");
    }


    private Observable<AdvertisingIdClient.Info> fetchAdInfo() {
        // defer postpones the blocking getAdvertisingIdInfo call until subscription, so it runs on
        // the io scheduler, not the constructing thread.
        return Observable.defer(this::loadAdInfo);
    }

    Observable loadAdInfo() {
        try {
            return Observable.just(AdvertisingIdClient.getAdvertisingIdInfo(context));
        } catch (Exception ex) {
            Timber.e(ex, "Error getting Google ad info");
            // The null item reaches onAdInfo, which then keeps the placeholder.
            return Observable.just(null);
        }
    }
}
