/*
 * Kind of document a finance record links to, each with a code from 1 to 7 in declaration order.
 * valueOf(int) decodes these codes and throws IllegalArgumentException for any other.
 */
package com.solriro.zennelia.domain.model.part2.base;

public enum FinanceAssociatedOrderType {
    /**
     * 1：salesorder 2；purchaseorder 3；transferdoc 4：deliverydoc 5：receivedoc
     * 6：inventorydoc 7：statement
     */
    salesorder(1),
    purchaseorder(2),
    transferdoc(3),
    deliverydoc(4),
    receivedoc(5),
    inventorydoc(6),
    statement(7);

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Changes the shared constant for every user but does not affect valueOf(int), whose switch
     * keeps the original numbers.
     */
    public void setCode(int code) {
        this.code = code;
    }

    FinanceAssociatedOrderType(int code) {
        this.code = code;
    }

    /**
     * Example: valueOf(4) returns deliverydoc, and valueOf(8) throws.
     */
    public static FinanceAssociatedOrderType valueOf(int value) {
        switch (value) {
            case 1:
                return salesorder;
            case 2:
                return purchaseorder;
            case 3:
                return transferdoc;
            case 4:
                return deliverydoc;
            case 5:
                return receivedoc;
            case 6:
                return inventorydoc;
            case 7:
                return statement;
            default:
                throw new IllegalArgumentException();
        }
    }
}
