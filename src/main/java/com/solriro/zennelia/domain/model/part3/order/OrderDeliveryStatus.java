/*
 * Maps delivery progress to the codes 1, 2 and 3 and back. valueOf(int) throws
 * IllegalArgumentException for any other code, for example 0 or 4.
 */
package com.solriro.zennelia.domain.model.part3.order;

public enum OrderDeliveryStatus{

    None(1),
    Part(2),
    All(3);

    private int code;
    OrderDeliveryStatus(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static final OrderDeliveryStatus valueOf(int code) {
        switch(code) {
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
     * Returns true for Part and All. It also returns true for null, since null is not equal to
     * None.
     */
    public static boolean hasDelivery(OrderDeliveryStatus status) {
        return status != None;
    }

}
