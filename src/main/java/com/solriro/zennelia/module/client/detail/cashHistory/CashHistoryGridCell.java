/*
 * A GridCell subtype that adds no state or behaviour; it only forwards row and column counts and
 * rows to the base constructor.
 */
package com.solriro.zennelia.module.client.detail.cashHistory;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

public class CashHistoryGridCell extends GridCell {
    public CashHistoryGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }
}
