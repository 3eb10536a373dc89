/*
 * Settlement state coded 1 for none, 2 for partial and 3 for full, decoded by valueOf(int), which
 * throws on any other code.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum PayStatus {
    //（None:未结算 Part：部分结算 All:已结算
    None(1),
    Part(2),
    All(3);

    private int code;

    PayStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    public static final PayStatus valueOf(int value) {
        switch (value) {
            case 1:
                return None;
            case 2:
                return Part;
            case 3:
                return All;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Counts both partial and full settlement as settled, and a null argument also returns true
     * because null is not None.
     */
    public static boolean hasSettled(PayStatus payStatus) {
        return payStatus != None;
    }

    /**
     * Works on the raw code without calling valueOf, so an unknown code returns an empty string
     * instead of throwing. Example: 2 returns the partial-settlement label.
     */
    public static String getPayStatusString(int payStatusCode) {
        String status = "";
        switch (payStatusCode) {
            case 1:
                status = "未结算";
                break;
            case 2:
                status = "部分结算";
                break;
            case 3:
                status = "已结算";
                break;
        }

        return status;
    }

}
