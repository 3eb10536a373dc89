package com.solriro.zennelia.module.product.detail.sku;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.Date;
import java.util.List;

/**
 * SKU detail row: the grid plus the row's date, by which SkuUtils groups the rows.
 */
public class SkuDetailGridCell extends GridCell {

    private Date date;

    public SkuDetailGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
