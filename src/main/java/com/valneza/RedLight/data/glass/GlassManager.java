package com.valneza.RedLight.data.glass;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.DateFormat;
import android.util.Log;

import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.data.analytics.FlurryAnalytics;
import com.valneza.RedLight.data.cloud.CloudDataManager;
import com.valneza.RedLight.data.cloud.utility.GenderMode;
import com.valneza.RedLight.data.model.Glass;
import com.valneza.RedLight.data.model.User;
import com.valneza.RedLight.data.prefs.PrefsManager;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionListener;
import com.valneza.blecup.BLECup;
import com.valneza.blecup.GattUpdateListener;
import com.valneza.blecup.ReturnCode;
import com.valneza.blecup.ServiceConnectedListener;
import com.flurry.android.FlurryAgent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * The handler for the communications between the master glass and the app
 * <p>
 * Also stores those glasses temporarily for future use
 */
public class GlassManager {

    /*===========================================================
     * Class Variables
     *===========================================================
     */

    private final static String TAG = "Buzz - " + GlassManager.class.getSimpleName();

    /**
     * Action of the local broadcast sent when the master glass disconnects; receivers must
     * register for this exact string.
     */
    public final static String BT_DISCONNECT = "BT_DISCONNECT";

    /**
     * Passed as the timeout to both the first connect and the reconnect calls.
     */
    private final static int TIMEOUT_MINUTES = 2;

    /**
     * The reconnect schedule fires once at once and then once every interval.
     */
    private final static int RECONNECT_INTERVAL = 1; //in minutes
    /**
     * With 1, the first tick makes the one reconnect try and the tick a minute later stops the
     * schedule (the counter reaches 2, which is above 1).
     */
    private final static int RECONNECT_ATTEMPTS = 1;

    private Context context;

    //the map of glasses found in the scanning
    private Map<String, Glass> glasses = new HashMap<>();

    /**
     * Emits the map's live values view, not a copy, so later changes and the clear in stopScan
     * show through to subscribers. Late subscribers get nothing until the next emission.
     */
    private PublishSubject<Collection<Glass>> publishSubject = PublishSubject.create();

    // the bluetooth communication handler
    private BLECup bleCup;
    private DataManager dataManager;
    private PrefsManager prefsManager;
    private GlassConnectionListener glassConnectionListener;
    private CloudDataManager cloudDataManager;
    private String currentDeviceAddress;
    /**
     * Set true only when the service reports Bluetooth enabled and never reset here; until then
     * every public call runs init again.
     */
    private boolean initialised = false;
    /**
     * Empty means no master yet; attemptReconnect needs more than 3 characters before it tries.
     * startReconnectProcess sets it to the stored master.
     */
    private String masterMac = "";
    /**
     * True while a reconnect try is running; it stops failed connections from reaching the
     * listener.
     */
    private boolean reconnect = false;
    private int reconnectAttempts = 0;
    private ScheduledFuture future;

    /**
     * attemptReconnect runs on these pool threads, not on the caller's thread.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(5);
    private AnalyticsManager analyticsManager;
    private FlurryAnalytics flurryAnalytics;

    /**
     * Class which handles a lot of the communication between the Android app and the BLE Glass hardware
     *
     * @param context     the Android Context
     * @param bleCup      the BLECup library for communicating with the Glass hardware
     * @param dataManager the data manager which stores the user information
     */
    public GlassManager(Context context, BLECup bleCup, DataManager dataManager, PrefsManager prefsManager, AnalyticsManager analyticsManager, FlurryAnalytics flurryAnalytics) {
        this.context = context;
        this.bleCup = bleCup;
        this.dataManager = dataManager;
        this.prefsManager = prefsManager;
        this.analyticsManager = analyticsManager;
        this.flurryAnalytics = flurryAnalytics;
    }

    /**
     * Runs from the connection callbacks and blocks that thread until the stored user is read.
     */
    public void postGlassConnection() {
        if (cloudDataManager == null) {
            cloudDataManager = CloudDataManager.getCloudDataManager();
        }

        // first() waits for the user and throws if the stream completes empty.
        User user = dataManager.userDao.getUser().toBlocking().first();

        Log.d(TAG, "DeviceAddress: " + currentDeviceAddress);
        // Gender is always sent as neutral, and the date of birth as a four-digit year, two-digit
        // month and two-digit day.
        cloudDataManager.postDeviceConnection(currentDeviceAddress,
                user.email(),
                user.name(),
                null,
                GenderMode.NEUTRAL.KEY,
                DateFormat.format("yyyy-MM-dd", user.dob()).toString());
    }

    /**
     * Pass the Glass listener to internal component
     */
    public void setGlassConnectionListener(GlassConnectionListener glassConnectionListener) {
        this.glassConnectionListener = glassConnectionListener;
    }

    /**
     * Kick off a scan for Bluetooth Glasses
     */
    public void scanForGlasses() {

        Timber.d("### start scan");

        // ensure that Bluetooth is enable
        if (!initialised) {

            // The scan is deferred until Bluetooth reports enabled; if it is disabled or fails,
            // the scan never starts.
            init(this::startScan);

        } else {
            startScan();
        }

    }

    /**
     * Stop a scan for Bluetooth Glasses
     */
    public void stopScan() {

        Timber.d("### stop scan");
        bleCup.stopScan();
        // Clearing lets later discoveries of the same addresses be added again, and subscribers
        // receive an empty list.
        glasses.clear();
        publishSubject.onNext(glasses.values());

    }

    /**
     * Once a Glass in listed in the scan you can connect to it
     *
     * @param deviceAddress the Glass MAC address
     * @param isMaster whether to connect to the Glass as the master
     *
     * @return always 0
     */
    public int connectGlass(String deviceAddress, boolean isMaster) {
        // Stored before connecting so postGlassConnection reports this address when the connected
        // callback arrives.
        currentDeviceAddress = deviceAddress;
        Log.wtf(TAG, "Connect the device: " + currentDeviceAddress);

        if (initialised) {
            Timber.d("### connectGlass initialised");
            connectGlassInternal(deviceAddress, isMaster);
        } else {
            Timber.d("### connectGlass not initialised");
            // The result of a deferred connect is dropped; the outcome comes back through
            // gattUpdateListener.
            init(() -> connectGlassInternal(deviceAddress, isMaster));

        }

        return 0;
    }

    private int connectGlassInternal(String deviceAddress, boolean isMaster) {
        Timber.d("### connect: %s", deviceAddress);
        int response = 0;
        ReturnCode returnCode = bleCup.connect(deviceAddress, isMaster, TIMEOUT_MINUTES);
        if (isMaster) {
            // Kept whatever the return code; a reconnect replaces it with the stored master.
            masterMac = deviceAddress;
        }

        Timber.d("### connect returnCode: %s", returnCode);
         // Any code other than FAIL, SUCCESS included, gives 1.
         if (returnCode != ReturnCode.FAIL) {
             Timber.d("### connect returns unspecified return code: %s", returnCode);
             response = 1;
         }

        return response;
    }

    final void startScan() {
        ReturnCode returnCode = bleCup.startScan(context);
        Timber.d("### start returnCode: %s", returnCode);
    }

    /**
     * Disconnect a Bluetooth Glass from the app
     *
     * @return always 0
     */
    public int disconnectAllGlasses() {

        if (initialised) {
            disconnect();

        } else {

            init(this::disconnect);


        }
       return 0;
    }

    /**
     * Command the Glass(es) to flash
     */
    public void flashGlasses() {

        if (initialised) {
            Timber.d("### flash already initialised");

            flashGlass();

        } else {
            Timber.d("### flash not initialised");

            init(this::flashGlass);
        }

    }

    /*===========================================================
     * Private Methods
     *===========================================================
     */

    final int disconnect() {
        int statusCode;

        // Returns 1 on SUCCESS, 0 on FAIL and -1 for any other code. On SUCCESS the stored master
        // and last-connected glass are also cleared.
        ReturnCode returnCode = bleCup.disconnect();
        Timber.d("### disconnect returns: %s", returnCode);

        // operation was a success
        if (returnCode == ReturnCode.SUCCESS) {
            // clear the stored Master from the disk
            dataManager.setMasterGlassAddress(null);

            // clear the last connected glass
            prefsManager.setGlassLastConnected(null);

            // nothing is left to flash on goals
            context.stopService(new Intent(context, GlassFlasherService.class));

            statusCode = 1;

            // operation failed
        } else if (returnCode == ReturnCode.FAIL) {
            statusCode = 0;

            // some other error
        } else {
            statusCode = -1;
        }

        return statusCode;
    }

    final void flashGlass() {

        Timber.d("### FLASH FLASH FLASH ###");

        // command the BLE library to flash the LED
        ReturnCode returnCode = bleCup.flashLED(0);

        // Any code other than SUCCESS is tracked as a failed flash.
        if (returnCode != ReturnCode.SUCCESS) {
            analyticsManager.trackFailedGlassFlash();
        }

        // Flurry receives the event directly here, and again through flurryAnalytics below.
        FlurryAgent.logEvent("Flash glass", Collections.singletonMap("Success", String.valueOf(returnCode == ReturnCode.SUCCESS)));

        flurryAnalytics.setTimeGlassFlashed(DateTimeUtils.currentTimeMillis(), returnCode.name());
        flurryAnalytics.logEvent();
    }

    /**
     * Runs function only after the service reports Bluetooth enabled; on disable or failure the
     * function is dropped. Each call registers a new listener.
     */
    private void init(Runnable function) {

        Timber.d("### init");

        // ensure that Bluetooth is enable
        bleCup.enableBluetooth(context);

        ReturnCode initResult = bleCup.initialize(context, new ServiceConnectedListener() {
            @Override
            public void onBluetoothEnabled() {
                Timber.d("### service onBluetoothEnabled");

                // Set before running so later public calls go straight to the BLE library.
                initialised = true;
                function.run();
            }

            @Override
            public void onBluetoothDisabled() {
                Timber.d("### service onBluetoothDisabled");
            }

            @Override
            public void onFailure(ReturnCode returnCode) {
                Timber.d("### service failure: %s", returnCode);
            }
        }, gattUpdateListener);

        Timber.d("### init returncode: %s", initResult);
    }

    /*===========================================================
     * Inner Classes
     *===========================================================
     */

    private GattUpdateListener gattUpdateListener = new GattUpdateListener() {

        @Override
        public void onDeviceDiscover(String name, String address) {

            Timber.d("### found a glass: %s, %s", name, address);

            // only add the glasses once
            if (!glasses.containsKey(address)) {

                // add to the map
                Glass glass = Glass.builder()
                        .deviceName(name)
                        .deviceAddress(address)
                        .build();
                glasses.put(address, glass);

                publishSubject.onNext(glasses.values());
            }
        }

        @Override
        public void onMasterConnected(String macAddress) {
            // Blocks this callback until the user is read and posted to the cloud.
            postGlassConnection();
            Timber.d("### master connected: %s", macAddress);

            // A successful reconnect ends the schedule, which also stops the scan and empties the
            // glass list.
            if (reconnect) {
                stopReconnectionProcess();
            }

            dataManager.setMasterGlassAddress(macAddress);
            dataManager.setGlassSynced();
            context.startService(new Intent(context, GlassFlasherService.class));
            // A reconnect at launch comes before any screen has set its listener.
            if (glassConnectionListener != null) {
                glassConnectionListener.masterConnection(macAddress);
            }
        }

        @Override
        public void onSlaveConnected() {
            postGlassConnection();
            Timber.d("### slave connected");

            glassConnectionListener.slaveConnection();
            dataManager.setGlassSynced();
        }

        @Override
        public void onMasterDisconnected() {
            Timber.d("### Bluetooth connection master disconnected");

            Intent bluetoothDisconnectIntent = new Intent(BT_DISCONNECT);
            // Local broadcast, so only receivers inside this app process see it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(bluetoothDisconnectIntent);

            // A removed glass is no longer stored and is not brought back.
            if (dataManager.hasGlass()) {
                startReconnectProcess();
            }

        }


        @Override
        public void onFailedConnection(String macAddress) {
            Timber.d("### failed connection: %s", macAddress);

            // Failures during a reconnect try are not reported to the listener.
            if (!reconnect) {
                glassConnectionListener.connectionFailed();
            }

        }

        @Override
        public void flashResult(int statusCode) {

        }

    };

    /**
     * Reconnects the stored master glass, once Bluetooth reports enabled.
     */
    public void startReconnectProcess() {
        Timber.d("### adding the reconnect process");
        if (!initialised) {
            init(this::startReconnectProcess);
            return;
        }
        // Aimed at the stored master, which the connected callback then reports.
        masterMac = dataManager.getMasterGlassAddress();
        currentDeviceAddress = masterMac;
        //only re-check if a reconnect process is not running
        if ((future == null) || (future.isCancelled())) {

            future = scheduledExecutorService.scheduleAtFixedRate(() -> attemptReconnect(), 0, RECONNECT_INTERVAL, TimeUnit.MINUTES);
        }

    }

    /**
     * The counter rises on every tick before the check, so tick 1 tries and tick 2 stops.
     */
    final void attemptReconnect() {
        Timber.d("### going for reconnect: %s times: %s", masterMac, reconnectAttempts);
        reconnectAttempts++;

        if (reconnectAttempts > RECONNECT_ATTEMPTS) {
            stopReconnectionProcess();
        } else if ((masterMac != null) && (masterMac.length() > 3)) {
            reconnect = true;

            ReturnCode returnCode = bleCup.reconnectMaster(masterMac, context, TIMEOUT_MINUTES);
            // Records whether the library returned PROCESSING for the try.
            analyticsManager.trackGlassReconnectionAttempt(returnCode == ReturnCode.PROCESSING);
        } else {
            stopReconnectionProcess();
        }
    }

    private void stopReconnectionProcess() {
        reconnect = false;
        // future must be non-null here; cancel(true) interrupts a tick that is running.
        future.cancel(true);
        // Reset so the next schedule gets its full count.
        reconnectAttempts = 0;
        stopScan();
    }


    /**
     * Emissions are not replayed; subscribe before scanning to see every update.
     */
    public Observable<Collection<Glass>> getObservableGlasses() {
        return publishSubject;
    }
}
