/*
 * Runs a foreground service that listens for goals on the channels of cities marked for glass and
 * flashes the glasses after a delay the user sets. Each normal start command shows the ongoing
 * notification, injects the dependencies and restarts the goal subscription. A start carrying the
 * stop action from the notification's button ends the service instead. If the goal stream fails, a
 * connectivity receiver waits for a connected network and then subscribes again. A local broadcast
 * named for Bluetooth disconnection turns into a disconnect notification, and onDestroy clears the
 * subscription, pending flashes and both receivers.
 */
package com.valneza.RedLight.data.glass;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.valneza.RedLight.R;
import com.valneza.RedLight.RedLightApp;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.notifications.NotificationUtil;
import com.valneza.RedLight.ui.onboarding.SplashActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class GlassFlasherService extends Service {
    @Inject DataManager dataManager;
    @Inject GlassManager glassManager;
    @Inject NotificationUtil notificationUtil;

    /**
     * Action shared by the stop button's intent and the check in onStartCommand; both must use the
     * same string for the button to stop the service.
     */
    private String STOP_ACTION = "STOP_ACTION";
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Created on the thread that builds the service, Android's main thread, so delayed flashes run
     * there.
     */
    private Handler flashHandler = new Handler();
    /**
     * Connectivity receiver, set only after the goal stream fails; it unregisters itself once a
     * network is back.
     */
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver bluetoothDeviceDisconnectedReceiver;

    private void registerBluetoothDisconnectReceiver() {
        bluetoothDeviceDisconnectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notificationUtil.showDisconnectNotification();
            }
        };

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(bluetoothDeviceDisconnectedReceiver, new IntentFilter("BT_DISCONNECT"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A stop from the notification button ends here, before the notification or subscription
        // is set up again; a null intent goes on to the normal start.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(STOP_ACTION)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        showNotification();
        // Runs after showNotification, so notificationUtil is already injected when this receiver
        // can fire. Every master connection starts the service again; one receiver is enough.
        if (bluetoothDeviceDisconnectedReceiver == null) {
            registerBluetoothDisconnectReceiver();
        }
        // START_STICKY asks Android to recreate the service after it is killed, and that restart
        // arrives here with a null intent.
        return START_STICKY;
    }

    private void showNotification() {
        Intent notificationIntent = new Intent(this, SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Intent stopIntent = new Intent(this, GlassFlasherService.class);
        stopIntent.setAction(STOP_ACTION);
        PendingIntent pStopIntent = PendingIntent.getService(this, 0, stopIntent, 0);
        Notification notification = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_notification_name))
                .setTicker(getString(R.string.listening))
                .setContentText(getString(R.string.listening))
                .setSmallIcon(getIconRes())
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setGroup("foreground")
                .addAction(android.R.drawable.ic_media_pause,
                        getString(R.string.stop), pStopIntent).build();
        // Promotes the service to the foreground under the fixed id 242; later starts repost the
        // notification under that same id instead of adding another.
        startForeground(242, notification);

        //Dagger injector for notificationUtil, glassManager and dataManager.
        ((RedLightApp)(getApplication())).component().inject(this);

        // Must follow the injection above, because listenForGoals does nothing while dataManager
        // is still null.
        listenForGoals();
    }

    private int getIconRes() {
        int icon = R.drawable.notification_bud;

        // API 25 and below get the logo drawable; newer versions get notification_bud.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            icon = R.drawable.red_light_logo;
        }

        return icon;
    }

    private void listenForGoals() {
        Timber.d("### GlassFlasherService listening for goals");
        // Before injection nothing is subscribed and the call returns silently. A start command that
        // comes while listening replaces the earlier subscription.
        if (subscription != null && dataManager != null) {
            subscription.clear();
            // Loads every city, keeps those with glass set, turns their codes into strings and
            // listens on that list; for codes 12 (glass) and 30 (no glass) the channels are
            // ["12"]. Work runs on the io scheduler and goals arrive on the main thread, where
            // flashHandler posts.
            subscription.add(dataManager.getAllCities()
                    .flatMap(cities -> {
                        return Observable.from(cities)
                                .filter(city -> city.glass())
                                .map(city -> Integer.toString(city.code())).toList()
                                .flatMap(channels -> {
                                    return dataManager.listenForGoalsOnChannels(channels);
                                });
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(goalTemplate -> {
                        Timber.d("### heard a goal!");
                        int delay = dataManager.getGlassDelayPreference();
                        Timber.d("### GlassFlasher should flash after %d seconds", delay);
                        // The preference is in seconds, so 5 becomes 5000 ms. Each goal schedules
                        // its own flash; onDestroy drops the ones still pending.
                        flashHandler.postDelayed(() -> { glassManager.flashGlasses(); }, delay * 1000);
                    }, throwable -> {
                        // An error ends this subscription; recovery waits for a connectivity
                        // change instead of retrying at once.
                        Timber.e(throwable, "### Error listening for goals");
                        monitorNetworkChanges();
                    }));

        }
    }

    /**
     * Same steps as the connectivity receiver's reconnect: drop the old stream, stop watching the
     * network, then subscribe again.
     */
    private void reconnectPubNub() {
        subscription.clear();
        getBaseContext().unregisterReceiver(broadcastReceiver);
        listenForGoals();
    }

    private void monitorNetworkChanges() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) getBaseContext().getSystemService(CONNECTIVITY_SERVICE);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Only a connected or connecting network triggers the resubscribe; a change to no
                // network leaves the receiver waiting.
                if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    subscription.clear();
                    // Unregistering here makes the receiver fire at most one reconnect; a later
                    // failure registers a fresh one.
                    getBaseContext().unregisterReceiver(broadcastReceiver);
                    listenForGoals();
                }
            }
        };
        getBaseContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.clear();
        flashHandler.removeCallbacksAndMessages(null);
        // Android throws if the receiver was never registered or was already removed after a
        // reconnect, so that error is ignored.
        try {
            getBaseContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {}
        // The Bluetooth receiver exists only if a non-stop start command ran; any error here is
        // ignored too.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bluetoothDeviceDisconnectedReceiver);
        } catch (Exception e) {}
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start commands.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.d("### GlashFlasherService onUnbind");
        return super.onUnbind(intent);
    }
}
