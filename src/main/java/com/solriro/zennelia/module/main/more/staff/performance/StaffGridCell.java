/*
 * A grid cell that also carries the seller id and name for its row; both stay null until the
 * setters run after the grid is built.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

/**
 * Staff performance row: the grid plus the seller whose detail the row opens.
 */
public class StaffGridCell extends GridCell {

    private String sellerId;
    private String sellerName;

    public StaffGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
