/*
 * Groups attributes that belong to one SKU dimension, which typeId names, with a sort key and a
 * flag that picks the group by default. It is a plain Entity with both a no-argument constructor
 * and a full one.
 */
package com.solriro.zennelia.domain.model.part1.product.sku;

import com.solriro.zennelia.domain.Entity;

/**
 * A named group of attributes of one dimension (typeId), such as a size run.
 */
public class SkuAttributeGroup extends Entity {

    private long id;
    /**
     * Holds the id of a SkuAttributeType, so 1 is colour and 2 is size.
     */
    private long typeId;
    private String name;
    private int sort;
    /** Whether the group is picked by default. */
    private boolean _default;

    public SkuAttributeGroup() {
    }

    /**
     * The default flag is not a parameter, so a group built this way starts with isDefault false
     * until setDefault is called.
     */
    public SkuAttributeGroup(long id, long typeId, String name, int sort) {
        this.id = id;
        this.typeId = typeId;
        this.name = name;
        this.sort = sort;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isDefault() {
        return _default;
    }

    public void setDefault(boolean aDefault) {
        _default = aDefault;
    }
}
