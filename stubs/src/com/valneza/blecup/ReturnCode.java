// Stand-in for the glass BLE library's ReturnCode: the immediate answer to a BLECup call.
package com.valneza.blecup;

public enum ReturnCode { SUCCESS, FAIL, PROCESSING }
