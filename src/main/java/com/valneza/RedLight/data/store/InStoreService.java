/*
 * An IntentService that takes geofence intents and acts only on dwell events. For each geofence
 * that triggered, it treats the request id as a store id, looks the store up through the
 * DataManager and passes any store found to registerLocationWithSapient. The dataManager field is
 * filled by the inject call at the start of each onHandleIntent, so nothing may use it before that
 * call. Intents without the "fence" extra are ignored.
 */
package com.valneza.RedLight.data.store;

import android.app.IntentService;
import android.content.Intent;

import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.model.Store;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InStoreService extends IntentService
{
    /**
     * Set by InStoreService_MembersInjector through the application component, and null until
     * onHandleIntent has run its inject call.
     */
    @Inject
    DataManager dataManager;

    // ###########################################################
    // ### Constructors
    // ###########################################################

    public InStoreService()
    {
        // The name given to the base class is used for its worker thread, and onHandleIntent runs
        // on that thread.
        super("InStoreService");
        Timber.d("InStoreService constructed");
    }

    // ###########################################################
    // ### Private Methods
    // ###########################################################

    private static String getTransitionName(int t)
    {
        // Maps a Geofence transition constant to a log label, and any other value gives
        // "(unknown)".
        String s;

        switch (t)
        {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                s = "ENTER";
                break;

            case Geofence.GEOFENCE_TRANSITION_EXIT:
                s = "EXIT";
                break;

            case Geofence.GEOFENCE_TRANSITION_DWELL:
                s = "DWELL";
                break;

            default:
                s = "(unknown)";
                break;
        }
        return s;
    }

    private void sendLocationToSapient(Store store)
    {
        // Null stores are skipped, so a lookup that yields no store sends nothing.
        if (store != null)
        {
            dataManager.registerLocationWithSapient(store);
        }
    }

    // ###########################################################
    // ### Overrides
    // ###########################################################

    @Override
    protected void onHandleIntent(Intent intent)
    {
        ((RedLightApp)getApplication()).component().inject(this);

        // StoreManager.getGeofencePendingIntent puts this extra on its intent, so it marks intents
        // that come from geofencing.
        if (intent.hasExtra("fence"))
        {
            GeofencingEvent ev = GeofencingEvent.fromIntent(intent);

            // StoreManager registers its fences with the DWELL transition only, so ENTER and EXIT
            // events do nothing here.
            if (ev.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_DWELL)
            {
                List<Geofence> fences = ev.getTriggeringGeofences();
                for (Geofence fence : fences)
                {
                    String fenceId = fence.getRequestId();

                    // StoreManager.setActiveStores makes each fence id the store id, so the lookup
                    // maps the fence back to its store. Lookup errors go to the error callback and
                    // are logged, and the loop goes on with the remaining fences.
                    dataManager.getStoreFromId(fenceId)
                            .subscribe(store -> sendLocationToSapient(store),
                                        throwable -> Timber.e(throwable, "Error"));
                    Timber.d(String.format("Geo-fence dwell store %s", fenceId));
                }
            }
        }
    }
}
