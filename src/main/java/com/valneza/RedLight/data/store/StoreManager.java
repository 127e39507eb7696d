/*
 * Keeps a geofence around each store near the device. An hourly location request at balanced power
 * calls onLocationChanged. That method picks up to maxCloseStores stores within storeProximity of
 * the fix and hands them to setActiveStores. setActiveStores first removes every geofence tied to
 * the shared PendingIntent, then adds one dwell geofence per store with the store id as its
 * request id, and once the add succeeds it publishes the new fence list on subjectFences. The
 * PendingIntent delivers dwell events to InStoreService. Store lists come from StoreDao by
 * blocking on its first emission, so callers wait on the database.
 */
package com.valneza.RedLight.data.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.db.StoreDao;
import com.valneza.RedLight.data.model.Fence;
import com.valneza.RedLight.data.model.Store;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class StoreManager implements LocationListener
{
    private Context context;
    private PlayServices playServices;
    private StoreDao storeDao;
    /**
     * Built once and then reused, so the remove and add calls in setActiveStores address the same
     * PendingIntent.
     */
    private PendingIntent geofencePendingIntent;
    /**
     * The last fence list published on subjectFences. It is replaced after a successful add and
     * cleared in place when there are no stores.
     */
    private List<Fence> currentFences = new ArrayList<>();
    /**
     * Subscribers see only the lists emitted after they subscribe.
     */
    private PublishSubject<List<Fence>> subjectFences = PublishSubject.create();

    /**
     * The distance limit, in the units that Store.distanceFrom returns.
     */
    public static final double storeProximity = 10000;
    public static final float geofenceRadius = 250f;        // metres
    public static final int maxCloseStores = 50;

    // ###########################################################
    // ### Constructors
    // ###########################################################

    public StoreManager(Context context, PlayServices playServices, StoreDao storeDao)
    {
        this.context = context;
        this.playServices = playServices;
        this.storeDao = storeDao;
    }

    // ###########################################################
    // ### Private Methods
    // ###########################################################

    private PendingIntent getGeofencePendingIntent()
    {
        PendingIntent pending;
        if (geofencePendingIntent != null)
        {
            pending = geofencePendingIntent;
        }
        else
        {
            Intent intent = new Intent(context, InStoreService.class);
            // InStoreService handles only intents that carry this extra.
            intent.putExtra("fence", true);

            // FLAG_UPDATE_CURRENT keeps any matching PendingIntent but replaces its extras with
            // this intent's.
            geofencePendingIntent = PendingIntent.getService(
                    context,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            pending = geofencePendingIntent;
        }
        return pending;
    }


    // ###########################################################
    // ### Public Methods
    // ###########################################################

    @Override
    public void onLocationChanged(Location location)
    {
        List<Store> stores = getNearbyStores(
                                location.getLatitude(),
                                location.getLongitude(),
                                storeProximity,
                                maxCloseStores);
        
        setActiveStores(stores, location);
    }

    public void startLocationChecking()
    {
        LocationRequest req = LocationRequest.create();
        req.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Both intervals are 3600000 milliseconds, one hour, so fixes come at most hourly at
        // balanced accuracy.
        req.setFastestInterval(3600000);
        req.setInterval(3600000);

        try
        {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    playServices.googleApiClient(),
                    req, this)
                    .setResultCallback(status -> Timber.d("Location request status: %s", status.toString()));
        }
        catch (SecurityException se)
        {
            // Without the permission no updates are requested, so this path never sets any fences.
            Timber.e("Location permission denied");
        }
    }

    public void stopLocationChecking()
    {
        try
        {
            // An IllegalStateException from the API client is swallowed, so stopping does not
            // fail.
            LocationServices.FusedLocationApi.removeLocationUpdates(playServices.googleApiClient(), this);
        }
        catch (IllegalStateException ignored)
        {
        }
    }

    public List<Store> getAllStores()
    {
        // Blocks the calling thread until the DAO observable emits its first list.
        return storeDao.getAllStores().toBlocking().first();
    }

    public Store getClosestStore(double latitude, double longitude)
    {
        // The closest == null test takes the first store whatever its distance, so the starting 0
        // never wins. For stores at 5 and then 3, the first sets 5 and the second replaces it with
        // 3. An empty list returns null.
        double distance = 0;
        Store closest = null;
        List<Store> stores = getAllStores();

        for (Store s : stores)
        {
            double sdist = s.distanceFrom(latitude, longitude);
            if (closest == null || sdist < distance)
            {
                distance = sdist;
                closest = s;
            }
        }

        return closest;
    }

    public List<Store> getNearbyStores(double latitude, double longitude, double distance, int maxCount)
    {
        List<Store> ret = new ArrayList<>();
        List<Store> stores = getAllStores();

        // Sorts the list from the DAO in place, nearest first, and computes distanceFrom for both
        // stores in each comparison.
        Collections.sort(stores, new Comparator<Store>()
        {
            @Override
            public int compare(Store lhs, Store rhs)
            {
                double d1 = lhs.distanceFrom(latitude, longitude);
                double d2 = rhs.distanceFrom(latitude, longitude);

                return Double.compare(d1, d2);
            }
        });

        // Only the first maxCount stores after sorting are checked against distance. With maxCount
        // 50 and 80 stores, 60 of them in range, the 50 nearest are kept. With only 3 in range,
        // all 50 are checked and 3 are kept.
        for (int n = 0; n < maxCount && n < stores.size(); n++)
        {
            Store store = stores.get(n);

            if (store.distanceFrom(latitude, longitude) < distance)
                ret.add(store);
        }

        return ret;
    }

    public Observable<List<Fence>> getFencesObservable()
    {
        // share lets all subscribers use one subscription to the subject.
        return subjectFences.asObservable().share();
    }

    public void setActiveStores(List<Store> stores, Location l)
    {
        try
        {
            // Removing by PendingIntent clears every fence registered under it. The new fences are
            // added only inside this callback, so the removal completes before the add starts.
            LocationServices.GeofencingApi
                    .removeGeofences(playServices.googleApiClient(), getGeofencePendingIntent())
                    .setResultCallback(removeStatus ->
                    {

                        // With no stores, the fences are removed, an empty list is published and
                        // no add call is made.
                        if (stores.size() == 0)
                        {
                            currentFences.clear();
                            subjectFences.onNext(currentFences);
                        }
                        else
                        {
                            List<Fence> fences = new ArrayList<>();
                            List<Geofence> geofences = new ArrayList<>();
                            for (Store store : stores)
                            {
                                String storeId = store.id();
                                // The fence id is the store id, and InStoreService passes it to
                                // getStoreFromId.
                                Fence fence = Fence.create(storeId, store.latitude(), store.longitude(),
                                        StoreManager.geofenceRadius);
                                fences.add(fence);
                                Geofence.Builder builder = new Geofence.Builder()
                                        .setRequestId(fence.id())
                                        .setCircularRegion(fence.latitude(), fence.longitude(), fence.radius())
                                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL);

                                // The device must stay 300000 milliseconds, five minutes, inside
                                // the 250 metre circle before DWELL fires.
                                builder.setLoiteringDelay(300000);
                            
                                geofences.add(builder.build());
                            }

                            Timber.d("Creating %d fences", fences.size());

                            // INITIAL_TRIGGER_DWELL also fires a dwell for a device that is
                            // already inside a fence and stays there for the loitering delay.
                            GeofencingRequest gr = new GeofencingRequest.Builder()
                                    .addGeofences(geofences)
                                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                                    .build();

                            LocationServices.GeofencingApi
                                    .addGeofences(playServices.googleApiClient(), gr, getGeofencePendingIntent())
                                    .setResultCallback(addStatus ->
                                    {
                                        // On failure the status is logged and nothing is
                                        // published.
                                        if (!addStatus.isSuccess())
                                        {
                                            Timber.e("Geofence creation failure: %s", addStatus.toString());
                                        }
                                        else if (addStatus.isSuccess())
                                        {
                                            // currentFences changes only after Play Services has
                                            // accepted the new fences.
                                            currentFences = fences;
                                            subjectFences.onNext(currentFences);
                                        }

                                    });
                        }
                    });
        }
        catch (SecurityException se)
        {
            // Both exceptions come from the removeGeofences call itself, so no callback is
            // registered and no fences change.
            Timber.e("Location permission denied");

        }
        catch (IllegalStateException i)
        {
            Timber.e(i, "### Location state exception");
        }
    }
}
