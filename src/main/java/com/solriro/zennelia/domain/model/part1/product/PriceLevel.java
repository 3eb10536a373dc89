package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;

/**
 * A price level (a column of a product's prices); level orders them.
 */
public class PriceLevel extends Entity {

    private long id;
    private String name;
    private int level;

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

    public void setLevel(int level) {
        this.level = level;
    }
}
