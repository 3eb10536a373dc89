// Stand-in for the vendor printer SDK (com.printer.sdk.PrinterInstance): a printer that never connects, since no printer hardware is reachable here.
package com.printer.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

/**
 * Connection results go to the Handler as the SDK sends them: 101 connected, 102 failed,
 * 103 closed, 104 no device. Here openConnection always fails with 102.
 */
public class PrinterInstance {

    private static final int CONNECT_FAILED = 102;
    /** getCurrentStatus: sending the status query failed. */
    private static final int STATUS_SEND_FAILED = -5;

    private final Handler handler;
    private final String deviceName;

    private PrinterInstance(String deviceName, Handler handler) {
        this.deviceName = deviceName;
        this.handler = handler;
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        return new PrinterInstance(device == null ? null : device.getAddress(), handler);
    }

    public static PrinterInstance getPrinterInstance(Context context, UsbDevice device, Handler handler) {
        return new PrinterInstance(device == null ? null : device.getDeviceName(), handler);
    }

    /** Blocks like the SDK's; returns false and tells the Handler the connection failed. */
    public boolean openConnection() {
        if (handler != null) handler.obtainMessage(CONNECT_FAILED, deviceName).sendToTarget();
        return false;
    }

    /** No connection is ever open, so there is nothing to close. */
    public void closeConnection() {
    }

    /** Sends raw printer commands; returns the number of bytes written, -1 as here when no connection is open. */
    public int sendBytesData(byte[] data) {
        return -1;
    }

    /** 0 would be ready; without a connection the status query can't be sent. */
    public int getCurrentStatus() {
        return STATUS_SEND_FAILED;
    }
}
