/*
 * Warehouse-entry setting with code 1 for entering now and 2 for entering later; valueOf(int) maps
 * these back and throws IllegalArgumentException for anything else.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum EnterWareHouse {
    //入库设置（1：立即入库 ; 2：稍后入库 ）
    EnterWareHouseNOW(1),
    EnterWareHouseLaterWait(2) ;

    private int code;

    EnterWareHouse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    public static final EnterWareHouse valueOf(int value) {
        switch (value) {
            case 1:
                return EnterWareHouseNOW;
            case 2:
                return EnterWareHouseLaterWait;
            default:
                throw new IllegalArgumentException();
        }
    }
}
