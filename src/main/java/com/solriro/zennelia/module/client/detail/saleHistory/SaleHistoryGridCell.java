/*
 * Grid row model for the history list that also records where a tap should lead. hasId, false by
 * default, tells the adapter to open an order detail. Otherwise detailId, a string pair that stays
 * null until set, is passed to the product detail screen.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

public class SaleHistoryGridCell extends GridCell {

    public SaleHistoryGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }

    //订单id，用以跳转
    private boolean hasId = false;

    public void setHasId(boolean hasId) {
        this.hasId = hasId;
    }

    public boolean isHasId() {

        return hasId;
    }

    //商品明细 id，用以跳转
    private Tuple2<String,String> detailId;

    public Tuple2<String,String> getDetailId() {
        return detailId;
    }

    public void setDetailId(Tuple2<String, String> detailId) {
        this.detailId = detailId;
    }
}
