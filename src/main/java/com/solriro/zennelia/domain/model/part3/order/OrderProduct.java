package com.solriro.zennelia.domain.model.part3.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product of an order (the item of its SKU lines) with the SKU lines of type S that belong to it.
 */
public class OrderProduct<S> implements Serializable {

    private long id;
    private String name;
    @SerializedName("item_ref")
    private String itemRef;
    /** The SKU dimensions (attribute type ids) of the product; empty when it has none. */
    private List<Long> dimension = new ArrayList<>();
    private transient List<S> skus;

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

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public List<Long> getDimension() {
        return dimension;
    }

    public void setDimension(List<Long> dimension) {
        this.dimension = dimension;
    }

    public List<S> getSkus() {
        return skus;
    }

    public void setSkus(List<S> skus) {
        this.skus = skus;
    }
}
