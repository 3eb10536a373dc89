package com.solriro.zennelia.domain.model.part2.base;

import java.io.Serializable;

/**
 * A payment method (cash, card, a wallet...): id, name, sort, and whether the system defines it ("1").
 */
public class PaymentWay implements Serializable {

    private long id;
    private String name;
    private String sort;
    private String system;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
