/*
 * Abstract base for a print job: it holds the result callbacks, the target printer serial, a
 * template id and a flag for storing the default printer serial, while each subclass reports its
 * own kind through getPrintType. The PRINT_TYPE constants are the values subclasses are expected
 * to return from it.
 */
package com.solriro.zennelia.module.printer;

public abstract class BasePrinter {

    private PrintCallback callback;

    /**
     * Protected, so same-package code such as PrinterDialogFragment reads it directly when
     * building inventory requests, bypassing getTemplateId; it is 0 unless set.
     */
    protected int templateId;

    private BluetoothPrintCallback callBluetoothBack;

    private boolean storeDefaultPrinterSn;

    //订单详情类型
    public static final int PRINT_TYPE_ORDER_DETAIL = 100;
    //盘点
    public static final int PRINT_TYPE_INVENTORY_BEFORE_INVENTORY = 101;
    public static final int PRINT_TYPE_INVENTORY_AFTER_INVENTORY = 102;
    //订单预览type
    public static final int PRINT_TYPE_ORDER_PREVIEW = 103;


    /**
     * Also read directly by PrinterDialogFragment for inventory requests; it is null unless
     * setPrintSn or a subclass assigns it.
     */
    protected String printSn;
    public abstract int getPrintType();

    public BasePrinter(PrintCallback callback) {
        this.callback = callback;
    }

    public PrintCallback getCallback() {
        return callback;
    }

    public void setCallback(PrintCallback callback) {
        this.callback = callback;
    }

    public boolean isStoreDefaultPrinterSn() {
        return storeDefaultPrinterSn;
    }

    public void setStoreDefaultPrinterSn(boolean storeDefaultPrinterSn) {
        this.storeDefaultPrinterSn = storeDefaultPrinterSn;
    }

    public BluetoothPrintCallback getCallBluetoothBack() {
        return callBluetoothBack;
    }

    public void setCallBluetoothBack(BluetoothPrintCallback callBluetoothBack) {
        this.callBluetoothBack = callBluetoothBack;
    }

    public String getPrintSn() {
        return printSn;
    }

    public void setPrintSn(String printSn) {
        this.printSn = printSn;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
