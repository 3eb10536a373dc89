/*
 * Holds a product record whose snake_case field names match JSON keys as written, which is why no
 * field needs a SerializedName annotation. skus stays a raw JsonObject and dimension a list of
 * Long values, so callers parse them. Nothing here validates or converts input.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

public class ProductInfo {
    /**
     * Boxed Long, so id is null until set rather than 0, and unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long id;
    private String name;
    private String image;//图片url
    private String desc;//描述
    /**
     * A BigDecimal, so prices avoid binary floating-point rounding. It is null until set.
     */
    private BigDecimal purchase_price;
    private String item_ref;//编码
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int unit_number;//单位
    private String unit_name;//单位名称
    /**
     * Kept as a raw JSON tree; nothing in this class reads its members.
     */
    private JsonObject skus;
    private String created_at;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<Long> dimension;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItem_ref() {
        return item_ref;
    }

    public void setItem_ref(String item_ref) {
        this.item_ref = item_ref;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(int unit_number) {
        this.unit_number = unit_number;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public BigDecimal getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(BigDecimal purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public JsonObject getSkus() {
        return skus;
    }

    public void setSkus(JsonObject skus) {
        this.skus = skus;
    }

    public List<Long> getDimension() {
        return dimension;
    }

    public void setDimension(List<Long> dimension) {
        this.dimension = dimension;
    }
}
