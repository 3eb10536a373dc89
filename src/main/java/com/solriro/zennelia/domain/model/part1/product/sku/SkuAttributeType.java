/*
 * SkuAttributeType is an Entity that names one SKU dimension by id; its level field gives the
 * order in which the dimensions are placed.
 */
package com.solriro.zennelia.domain.model.part1.product.sku;

import com.solriro.zennelia.domain.Entity;

/**
 * A dimension of SKUs (1 colour, 2 size); level orders them.
 */
public class SkuAttributeType extends Entity {

    private long id;
    private String name;
    private int level;

    public SkuAttributeType() {
    }

    /**
     * Sets all three fields at once; the no-argument constructor leaves them 0 and null.
     */
    public SkuAttributeType(long id, String name, int level) {
        this.id = id;
        this.name = name;
        this.level = level;
    }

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
