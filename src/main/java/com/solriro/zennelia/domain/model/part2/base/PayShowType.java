/*
 * Payment display type that holds a Chinese label for each constant. No numeric code is stored,
 * yet valueOf(int) decodes 1 to 4 into cash, settlement, recharge and initial balance, and throws
 * IllegalArgumentException otherwise.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum PayShowType {
    //1. 现付2： 结算单 3：充值 4初始余额
    Cash("现付"),
    SettleMent("结算单"),
    Recharge("充值"),
    InitialBalance("初始余额");

   private String msg;

    PayShowType(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }


    public static final PayShowType valueOf(int value) {
        switch (value) {
            case 1:
                return Cash;
            case 2:
                return SettleMent;
            case 3:
                return Recharge;
            case 4:
                return InitialBalance;
            default:
                throw new IllegalArgumentException();
        }
    }
}
