package com.printer.module;

import android.content.Context;

import com.printer.module.global.GlobalContants;
import com.printer.module.helper.BluetoothHelper;
import com.printer.module.utils.PrefUtils;

/**
 * Entry of the SPRT Bluetooth printer module, set up once when the app starts.
 */
public class SPRTBlutoothManager {

    private static final SPRTBlutoothManager INSTANCE = new SPRTBlutoothManager();

    private Context mContext;

    private SPRTBlutoothManager() {
    }

    public static SPRTBlutoothManager getInstance() {
        return INSTANCE;
    }

    /**
     * No printer link outlives the process, so the saved connection state of a former run is
     * cleared: BluetoothHelper restores it on creation and would otherwise send to a printer that
     * is not connected.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        PrefUtils.setBoolean(mContext, "connectState", false);
        BluetoothHelper.isConnected = false;
        GlobalContants.ISCONNECTED = false;
        GlobalContants.DEVICENAME = "";
    }
}
