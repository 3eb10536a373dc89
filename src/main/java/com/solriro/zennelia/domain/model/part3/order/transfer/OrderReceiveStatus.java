/*
 * The three receive stages of a transfer order, each tied to an int code 1–3. The codes convert in
 * both directions, and static checks test for each stage.
 */
package com.solriro.zennelia.domain.model.part3.order.transfer;

public enum OrderReceiveStatus {
    Create(1), Delivery(2), Receive(3);

    private int code;

    OrderReceiveStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }


    /**
     * Inverse of getCode; for example, 2 gives Delivery. Any code outside 1–3, including 0, throws
     * IllegalArgumentException with no message.
     */
    public static final OrderReceiveStatus valueOf(int code) {
        switch (code) {
            case 1:
                return OrderReceiveStatus.Create;
            case 2:
                return OrderReceiveStatus.Delivery;
            case 3:
                return OrderReceiveStatus.Receive;
        }
        throw new IllegalArgumentException();
    }

    /**
     * True only for Create. A null status makes all three checks return false.
     */
    public static boolean hasDelivery(OrderReceiveStatus status) {
        return status == Create;
    }

    public static boolean hasDeliveryed(OrderReceiveStatus status) {
        return status == Delivery;
    }

    public static boolean hasReceive(OrderReceiveStatus status) {
        return status == Receive;
    }
}
