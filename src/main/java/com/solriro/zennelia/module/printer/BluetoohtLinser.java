/*
 * Callback that reports, as a boolean, whether printing goes over Bluetooth.
 */
package com.solriro.zennelia.module.printer;

public interface BluetoohtLinser {
    void isBluetoothPrint(boolean isBluetooth);
}
