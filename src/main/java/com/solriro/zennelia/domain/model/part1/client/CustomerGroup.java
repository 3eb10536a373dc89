/*
 * Holds a customer group as a plain serializable record, with a nullable parent id that places it
 * in the two-level group tree.
 */
package com.solriro.zennelia.domain.model.part1.client;

import java.io.Serializable;

/**
 * A customer group. Groups form two levels: a top-level group has no parentId (null).
 */
public class CustomerGroup implements Serializable {

    private long id;
    private String name;
    private Long parentId;
    private int sort;

    public CustomerGroup() {
    }

    /**
     * The constructor leaves sort at 0; passing a null parentId makes the group a top-level one.
     */
    public CustomerGroup(long id, String name, Long parentId) {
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
