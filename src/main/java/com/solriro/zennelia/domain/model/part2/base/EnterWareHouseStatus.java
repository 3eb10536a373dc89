/*
 * Warehouse-entry status coded 1 for not entered and 3 for entered. Code 2 has no constant, so
 * valueOf(2) throws IllegalArgumentException, as any other unknown code does.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum  EnterWareHouseStatus{
//    1：未入库 3：已入库
    NotEnterHouse(1),
    AlreadyEnterHouse(3);

    private int code;

    EnterWareHouseStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static final EnterWareHouseStatus valueOf(int value) {
        switch (value) {
            case 1:
                return NotEnterHouse;
            case 3:
                return AlreadyEnterHouse;
            default:
                throw new IllegalArgumentException();
        }
    }
}
