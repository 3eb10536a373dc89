package com.solriro.zennelia.domain.model.part1.client;

import java.io.Serializable;

/**
 * A customer VIP level: its name, the price level its members buy at, and its discount.
 */
public class ClientVip implements Serializable {

    private long id;
    private String name;
    /** The price level members of this level buy at, or null for the default one. */
    private Long pricelevel_id;
    private int sort;
    private String discount;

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

    public Long getPricelevel_id() {
        return pricelevel_id;
    }

    public void setPricelevel_id(Long pricelevel_id) {
        this.pricelevel_id = pricelevel_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
