package com.solriro.zennelia.domain.model.part1.product.sku;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.Entity;
import com.solriro.zennelia.domain.model.part1.product.Defaultable;

/**
 * A value of a SKU dimension (a colour, a size), of the dimension typeId. Two attributes are equal
 * when their ids are.
 */
public class SkuAttribute extends Entity implements Defaultable {

    private long id;
    private String name;
    private int sort;
    @SerializedName("skuattributetype_id")
    private long typeId;
    @SerializedName("default")
    private boolean _default;

    /**
     * Stands in for the colour of products that have no dimension, so each of their SKUs still has an
     * attribute. Its id, -1, is the "no attribute" id of a Sku.
     */
    public static final SkuAttribute NOT_COLOR = new SkuAttribute();

    static {
        NOT_COLOR.setId(-1L);
        NOT_COLOR.setName("");
        NOT_COLOR.setTypeId(1L);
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    @Override
    public boolean isDefault() {
        return _default;
    }

    public void setDefault(boolean aDefault) {
        _default = aDefault;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((SkuAttribute) o).id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
