package com.solriro.zennelia.domain.bean;

/**
 * A colour of a product in the cart, by name and id (the sale history dialog steps through them).
 */
public class ShopCartColorMessage {

    private String name;
    private long colorId;

    public ShopCartColorMessage(String name, long colorId) {
        this.name = name;
        this.colorId = colorId;
    }

    public String getName() {
        return name;
    }

    public long getColorId() {
        return colorId;
    }
}
