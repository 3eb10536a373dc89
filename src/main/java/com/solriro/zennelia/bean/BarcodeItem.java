package com.solriro.zennelia.bean;

/**
 * One row of the barcode editor: the size or colour it belongs to (index, name) and its barcode.
 */
public class BarcodeItem {

    private int index;
    private String name;
    private String barCode;

    public BarcodeItem(int index, String name, String barCode) {
        this.index = index;
        this.name = name;
        this.barCode = barCode;
    }

    public String getName() {
        return name;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
