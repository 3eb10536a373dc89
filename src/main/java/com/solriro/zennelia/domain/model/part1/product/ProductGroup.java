package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;

/**
 * A product group. Groups form two levels: a top-level group has parentId -1. In the cart's search
 * the group of id 0 stands for all products.
 */
public class ProductGroup extends Entity {

    private long id;
    private long parentId = -1;
    private String name;
    private int sort;

    public ProductGroup() {
    }

    public ProductGroup(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /** Whether this is the "all products" entry (id 0) rather than a real group. */
    public boolean isAllProductGroup() {
        return id == 0;
    }
}
