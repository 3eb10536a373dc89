/*
 * QuantityRangeGroup is an Entity that only holds an id and a display name.
 */
package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;

/**
 * A named set of quantity ranges.
 */
public class QuantityRangeGroup extends Entity {

    private long id;
    private String name;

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
}
