/*
 * Names one Sku attribute value and records, through skuattributetype_id, the id of the attribute
 * type it belongs to.
 */
package com.solriro.zennelia.domain.bean;

public class SkuAttributeInfo {
    private long id;
    private long skuattributetype_id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSkuattributetype_id() {
        return skuattributetype_id;
    }

    public void setSkuattributetype_id(long skuattributetype_id) {
        this.skuattributetype_id = skuattributetype_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
