/*
 * Business category of a financial entry. Each constant carries a code from 1 to 7 that
 * valueOf(int) maps back to that constant, and any other code throws IllegalArgumentException.
 */
package com.solriro.zennelia.domain.model.part2.base;

//业务类型1：客户收银2：客户退款3：供应商收银 4：供应商退款 5：日常开销 6：初始余额 7：充值
public enum BusinessType {
    CustomerCashier(1),
    CustomerRefund(2),
    SupplierCashier(3),
    SupplierRefund(4),
    DailyExpenses(5),
    initBalance(6),
    recharge(7);

    private int code;

    BusinessType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The code lives on a constant shared by every user, so setCode changes it everywhere, while
     * valueOf(int) keeps matching the original numbers in its switch.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public static final BusinessType valueOf(int value) {
        switch (value) {
            case 1:
                return CustomerCashier;
            case 2:
                return CustomerRefund;
            case 3:
                return SupplierCashier;
            case 4:
                return SupplierRefund;
            case 5:
                return DailyExpenses;
            case 6:
                return initBalance;
            case 7:
                return recharge;
            default:
                throw new IllegalArgumentException();
        }
    }
}
