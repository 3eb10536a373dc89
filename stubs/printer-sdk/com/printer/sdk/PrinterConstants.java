// Stand-in for the vendor printer SDK (com.printer.sdk.PrinterConstants): printer settings.
package com.printer.sdk;

public class PrinterConstants {
    /** Printable width in dots; 576 is an 80 mm head. */
    public static int paperWidth = 576;
}
