/*
 * Lists the order kinds and maps each one to its display label through getValueOf.
 */
package com.solriro.zennelia.domain.model.part3.order;

public enum OrderType {
    Sale,
    Purchase,
    Inventory,
    Statement,
    Shipping,
    Transfer,
    Expenditure;

    /**
     * A null argument throws NullPointerException from the switch itself, before the default
     * branch is reached. The default throws only for a constant that has no case here.
     */
    public static String getValueOf(OrderType o) {
        switch (o) {
            case Sale:
                return "销售单";
            case Purchase:
                return "进货单";
            case Inventory:
                return "盘点单";
            case Statement:
                return "结算单";
            case Shipping:
                return "发货单";
            case Transfer:
                return "调货单";
            case Expenditure:
                return "支出单";
            default:
                throw new IllegalArgumentException();
        }
    }

}
