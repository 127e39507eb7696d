// Stand-in for the glass BLE library's BLECup: the bonded Bluetooth devices play the glasses; answers come on the main Looper.
package com.valneza.blecup;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BLECup {
    private static final long SCAN_MILLIS = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GattUpdateListener gattListener;
    private volatile boolean scanning;
    private volatile String master;
    private boolean watching;

    /** The connected master going out of reach (the system's ACL_DISCONNECTED for it) drops, as a glass reports it. */
    private final BroadcastReceiver dropped = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null && device.getAddress().equalsIgnoreCase(master) && gattListener != null) {
                master = null;
                gattListener.onMasterDisconnected();
            }
        }
    };

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private Set<BluetoothDevice> bonded() {
        try {
            return adapter() == null ? null : adapter().getBondedDevices();
        } catch (SecurityException e) {
            return null;
        }
    }

    private BluetoothDevice find(String address) {
        Set<BluetoothDevice> devices = bonded();
        if (devices != null && address != null) {
            for (BluetoothDevice d : devices) if (address.equalsIgnoreCase(d.getAddress())) return d;
        }
        return null;
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    public ReturnCode enableBluetooth(Context context) {
        try {
            return adapter() != null && (adapter().isEnabled() || adapter().enable()) ? ReturnCode.SUCCESS : ReturnCode.FAIL;
        } catch (SecurityException e) {
            return ReturnCode.FAIL;
        }
    }

    /** Keeps the GATT listener (replacing an earlier one) and reports whether Bluetooth is on. */
    public ReturnCode initialize(Context context, ServiceConnectedListener serviceListener, GattUpdateListener gattListener) {
        this.gattListener = gattListener;
        if (!watching) {
            context.getApplicationContext().registerReceiver(dropped, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
            watching = true;
        }
        if (adapter() == null) {
            post(() -> serviceListener.onFailure(ReturnCode.FAIL));
            return ReturnCode.FAIL;
        }
        boolean enabled = adapter().isEnabled();
        post(enabled ? serviceListener::onBluetoothEnabled : serviceListener::onBluetoothDisabled);
        return ReturnCode.PROCESSING;
    }

    /** Reports each bonded device as a discovered glass, heard from the radio a moment after the scan starts. */
    public ReturnCode startScan(Context context) {
        Set<BluetoothDevice> devices = bonded();
        if (devices == null || gattListener == null) return ReturnCode.FAIL;
        scanning = true;
        List<Runnable> found = new ArrayList<>();
        for (BluetoothDevice d : devices) {
            String name, address = d.getAddress();
            try {
                name = d.getName();
            } catch (SecurityException e) {
                name = null;
            }
            String heard = name;
            found.add(() -> {
                if (scanning) gattListener.onDeviceDiscover(heard, address);
            });
        }
        new Thread(() -> {
            try {
                Thread.sleep(SCAN_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            for (Runnable r : found) post(r);
        }).start();
        return ReturnCode.SUCCESS;
    }

    public ReturnCode stopScan() {
        scanning = false;
        return ReturnCode.SUCCESS;
    }

    /** A bonded device connects as master or slave; any other address fails. */
    public ReturnCode connect(String address, boolean isMaster, int timeoutMinutes) {
        if (gattListener == null) return ReturnCode.FAIL;
        GattUpdateListener listener = gattListener;
        if (find(address) == null) {
            post(() -> listener.onFailedConnection(address));
            return ReturnCode.PROCESSING;
        }
        post(() -> {
            if (isMaster) {
                master = address;
                listener.onMasterConnected(address);
            } else {
                listener.onSlaveConnected();
            }
        });
        return ReturnCode.PROCESSING;
    }

    /** Reconnects a bonded glass as master, answering through the listener as a connect does. */
    public ReturnCode reconnectMaster(String address, Context context, int timeoutMinutes) {
        return connect(address, true, timeoutMinutes);
    }

    /** Flashes the connected glasses: SUCCESS while a master is connected, FAIL otherwise. */
    public ReturnCode flashLED(int mode) {
        boolean ok = master != null && find(master) != null;
        GattUpdateListener listener = gattListener;
        if (listener != null) post(() -> listener.flashResult(ok ? 1 : 0));
        return ok ? ReturnCode.SUCCESS : ReturnCode.FAIL;
    }

    public ReturnCode disconnect() {
        if (master == null) return ReturnCode.FAIL;
        master = null;
        GattUpdateListener listener = gattListener;
        if (listener != null) post(listener::onMasterDisconnected);
        return ReturnCode.SUCCESS;
    }
}
