package com.solriro.zennelia.domain.model.part2.base;

/**
 * How an order is settled (settle_way): paid now (1, 现结) or put on the client's account (2, 记账).
 */
public enum PayType {
    Cash(1),
    Credit(2);

    private final int code;

    PayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes fall back to Cash instead of throwing.
     */
    public static PayType valueOf(int code) {
        return code == 2 ? Credit : Cash;
    }
}
