package com.printer.module.utils;

import android.content.res.Resources;

import com.printer.sdk.PrinterInstance;
import com.printer.sdk.utils.XLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Helpers for the Bluetooth print path: reading the server-rendered print data, sending it to the
 * printer and normalising a scanned MAC address.
 */
public class XTUtils {
    private static final String TAG = "XTUtils";

    /**
     * Reads the whole stream and closes it.
     */
    public static byte[] readFromByte(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
        return out.toByteArray();
    }

    /**
     * Sends the print data, already in the printer's command language, to the connected printer.
     * The resources are those of the calling screen; the data needs none of them.
     */
    public static void printTest(Resources resources, PrinterInstance printer, byte[] data) {
        if (printer == null || data == null || data.length == 0) {
            XLog.i(TAG, "nothing to print or no printer");
            return;
        }
        int sent = printer.sendBytesData(data);
        XLog.i(TAG, "sent " + sent + " of " + data.length + " bytes");
    }

    /**
     * Brings a scanned MAC address into the form BluetoothAdapter.checkBluetoothAddress accepts:
     * upper case, colon separated. "00-11-22-aa-bb-cc", "001122aabbcc" and " 00:11:22:AA:BB:CC "
     * all give "00:11:22:AA:BB:CC". Text that is not 12 hex digits comes back trimmed and upper
     * case, and fails the check.
     */
    public static String formatTheString(String address) {
        if (address == null) {
            return "";
        }
        String upper = address.trim().toUpperCase(Locale.US);
        String hex = upper.replaceAll("[^0-9A-F]", "");
        if (hex.length() != 12) {
            return upper;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) builder.append(':');
            builder.append(hex, i, i + 2);
        }
        return builder.toString();
    }
}
