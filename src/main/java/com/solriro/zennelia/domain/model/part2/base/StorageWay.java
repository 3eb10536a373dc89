/*
 * Stock-entry timing coded 1 for now and 2 for later. Both conversions fall back to StorageNow, or
 * to 1, for unrecognised input, so a bad code never throws here.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum StorageWay{
//1：立即入库 ; 2：稍后入库 ;
    StorageNow(1),
    StorageLater(2);

    private int code;
    StorageWay(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static StorageWay valueOf(int value) {
        switch (value) {
            case 1:
                return StorageNow;
            case 2:
                return StorageLater;
            default:
                return StorageNow;
        }
    }

    /**
     * Mirrors getCode; passing null throws NullPointerException at the switch.
     */
    public static int getCodeByStorageWay(StorageWay storageWay) {
        switch (storageWay) {
            case StorageNow:
                return 1;
            case StorageLater:
                return 2;
            default:
                return 1;
        }
    }

}
