package com.solriro.zennelia.module.main.order;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

/**
 * Order list row: the grid plus the order id opened from the row.
 */
public class OrderGridCell extends GridCell {

    private long orderId;

    public OrderGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
