package com.solriro.zennelia.domain.model.part2.base;

import java.io.Serializable;

/**
 * A statement an order was settled in: its id and number.
 */
public class StatePayment implements Serializable {

    private long id;
    private String number;

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
