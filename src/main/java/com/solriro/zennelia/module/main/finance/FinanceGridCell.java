package com.solriro.zennelia.module.main.finance;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.math.BigDecimal;
import java.util.List;

/**
 * Finance list row: the grid plus the amount whose sign picks the row's in/out icon.
 */
public class FinanceGridCell extends GridCell {

    private BigDecimal money;

    public FinanceGridCell(int rowCount, int columnCount, List rows) {
        super(rowCount, columnCount, rows);
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
