package com.solriro.zennelia.module.main.product;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

/**
 * Product list row: the grid plus the product id and image opened from the row.
 */
public class ProductGridCell extends GridCell {

    private long productId;
    private String imageUrl;

    public ProductGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
