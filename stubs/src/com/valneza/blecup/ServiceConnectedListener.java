// Stand-in for the glass BLE library's ServiceConnectedListener: the Bluetooth state found by BLECup.initialize.
package com.valneza.blecup;

public interface ServiceConnectedListener {
    void onBluetoothEnabled();

    void onBluetoothDisabled();

    void onFailure(ReturnCode returnCode);
}
