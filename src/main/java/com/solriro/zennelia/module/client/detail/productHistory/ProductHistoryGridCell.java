package com.solriro.zennelia.module.client.detail.productHistory;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

/**
 * Client's product history row: the grid plus the product id and image of the row.
 */
public class ProductHistoryGridCell extends GridCell {

    private long productId;
    private String imageUrl;

    public ProductHistoryGridCell(int rowCount, int columnCount, List rows) {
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
