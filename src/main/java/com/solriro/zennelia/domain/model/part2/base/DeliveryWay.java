/*
 * Goods pickup or shipping mode, coded 1 for pick up now, 2 for pick up later, 3 for logistics and
 * 4 for ship later. Both conversions are lenient, unlike most decoders in this package.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum DeliveryWay{
//    1：立即提货/明细
//    2：稍后提货/预打包
//    3：物流
//    4：稍后发货/预打包
    PickUpNow(1),
    PickUpLater( 2),
    Logistics( 3),
    PackageLater(4);

    private int code;
    DeliveryWay(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DeliveryWay valueOf(int value) {
        switch (value) {
            case 1:
                return PickUpNow;
            case 2:
                return PickUpLater;
            case 3:
                return Logistics;
            case 4:
                return PackageLater;
            // Unknown codes such as 0 or 5 fall back to PickUpNow instead of throwing.
            default:
                return PickUpNow;
        }
    }

    /**
     * Returns the same numbers as getCode; a null argument throws NullPointerException when the
     * switch runs.
     */
    public static int getCodeByDeliveryWay(DeliveryWay deliveryWay) {
        switch (deliveryWay) {
            case PickUpNow:
                return 1;
            case PickUpLater:
                return 2;
            case Logistics:
                return 3;
            case PackageLater:
                return 4;
            default:
                return 1;
        }
    }


}
