/*
 * Process-wide singleton entry point for printing. Each method checks its activity and job for
 * null, gets that activity's shared PrinterDialogFragment, and calls the matching start method. A
 * null argument makes the call return without doing anything.
 */
package com.solriro.zennelia.module.printer;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

public class PrinterManager {

    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built instance under
     * double-checked locking.
     */
    private static volatile PrinterManager instance;

    public static PrinterManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the first check from each creating one.
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PrinterManager() {

    }

    public void printOrder(AppCompatActivity appCompatActivity, OrderPrinter orderPrinter) {
        if (appCompatActivity != null && orderPrinter != null) {
            // The fragment is added and created synchronously if absent, so startPrintOrder can
            // use its presenter right away.
            PrinterDialogFragment printerDialogFragment =
                    PrinterDialogFragment.getPrinterDialogFragment(appCompatActivity);
            printerDialogFragment.startPrintOrder(orderPrinter);
        }
    }

    public void printerProductBeforeInventory(FragmentActivity fragmentActivity, InventoryPrinter inventoryPrinter) {
        if (fragmentActivity != null && inventoryPrinter != null) {
            // Same lookup as printOrder, but any FragmentActivity is accepted here.
            PrinterDialogFragment printerDialogFragment =
                    PrinterDialogFragment.getPrinterDialogFragment(fragmentActivity);
            printerDialogFragment.printerProductBeforeInventory(inventoryPrinter);
        }
    }

    public void printerProductAfterInventory(FragmentActivity fragmentActivity, InventoryPrinter inventoryPrinter) {
        if (fragmentActivity != null && inventoryPrinter != null) {
            PrinterDialogFragment printerDialogFragment =
                    PrinterDialogFragment.getPrinterDialogFragment(fragmentActivity);
            printerDialogFragment.printerProductAfterInventory(inventoryPrinter);
        }
    }

    public void printerOrderPreview(AppCompatActivity appCompatActivity, OrderPreviewPrinter previewPrinter) {
        if (appCompatActivity != null && previewPrinter != null) {
            // The preview request is built only for sale or purchase orders inside the fragment;
            // other types return quietly.
            PrinterDialogFragment printerDialogFragment =
                    PrinterDialogFragment.getPrinterDialogFragment(appCompatActivity);
            printerDialogFragment.printOrderPreview(previewPrinter);
        }

    }
}
