package com.solriro.zennelia.domain.model.part1.client;

import java.io.Serializable;

/**
 * A customer group. Groups form two levels: a top-level group has parentId -1.
 */
public class CustomerGroup implements Serializable {

    private long id;
    private String name;
    private long parentId = -1;
    private int sort;

    public CustomerGroup() {
    }

    public CustomerGroup(long id, String name, long parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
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

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
