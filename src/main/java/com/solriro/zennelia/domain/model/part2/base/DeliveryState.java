/*
 * Stages of receiving goods, from choosing a logistics company through settling the carriage fee
 * to completion. Each stage carries a code from 1 to 7 in declaration order, and valueOf(int)
 * decodes these codes, throwing IllegalArgumentException for any other.
 */
package com.solriro.zennelia.domain.model.part2.base;

/**
 * 收货状态
 */

public enum DeliveryState {
    //1：等待选择物流公司 2：等待发货 3：等待选择运费谁来承担 4：等待录入运费 5：等待支付运费 6：等待充值运费 7：收货完成
    WaitChooseLogisticsCompany(1),
    WaitDeliveryGoods(2),
    WaitChooseCarriageWho(3),
    WaitInputCarriage(4),
    WaitPayCarriage(5),
    WaitChargeCarriage(6),
    Complete(7);

    private int code;

    DeliveryState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Mutates a shared constant; valueOf(int) still matches fixed numbers, so a changed code no
     * longer decodes back to its own constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public static final DeliveryState valueOf(int value) {
        switch (value) {
            case 1:
                return WaitChooseLogisticsCompany;
            case 2:
                return WaitDeliveryGoods;
            case 3:
                return WaitChooseCarriageWho;
            case 4:
                return WaitInputCarriage;
            case 5:
                return WaitPayCarriage;
            case 6:
                return WaitChargeCarriage;
            case 7:
                return Complete;
            default:
                throw new IllegalArgumentException();
        }
    }
}
