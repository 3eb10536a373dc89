package com.printer.module.global;

/**
 * Process-wide printer link state, written by BluetoothHelper when a connection opens (101) or
 * closes (103).
 */
public class GlobalContants {
    public static boolean ISCONNECTED = false;
    public static String DEVICENAME = "";
}
