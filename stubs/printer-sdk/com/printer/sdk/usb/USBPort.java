// Stand-in for the vendor printer SDK (com.printer.sdk.usb.USBPort): recognises USB printers.
package com.printer.sdk.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

public class USBPort {
    /** A device with an interface of the USB printer class. */
    public static boolean isUsbPrinter(UsbDevice device) {
        if (device == null) return false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) return true;
        }
        return false;
    }
}
