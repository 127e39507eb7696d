// Stand-in for the glass BLE library's GattUpdateListener: what the glasses report back.
package com.valneza.blecup;

public interface GattUpdateListener {
    void onDeviceDiscover(String name, String address);

    void onMasterConnected(String macAddress);

    void onSlaveConnected();

    void onMasterDisconnected();

    void onFailedConnection(String macAddress);

    /** 1 when the glasses flashed, 0 when they did not. */
    void flashResult(int statusCode);
}
