package com.solriro.zennelia.domain.model.part3.order;

/**
 * What deleting an order does with the payments (flows) linked to it; the code is sent as
 * deal_payments. The choices are listed in this order (base_order_detele_list_item), and a row's
 * position is its code.
 */
public enum BaseOrderDeleteType {

    DeletePayments(0),
    KeepPayments(1);

    private final int code;

    BaseOrderDeleteType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The type of this code; codes other than 0 and 1 throw IllegalArgumentException.
     */
    public static BaseOrderDeleteType valueOf(int code) {
        switch (code) {
            case 0:
                return DeletePayments;
            case 1:
                return KeepPayments;
            default:
                throw new IllegalArgumentException();
        }
    }
}
