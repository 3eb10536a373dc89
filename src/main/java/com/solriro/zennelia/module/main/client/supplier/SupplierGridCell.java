/*
 * Supplier-specific grid cell that hands its icon, right image and rows unchanged to GridCell.
 */
package com.solriro.zennelia.module.main.client.supplier;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

public class SupplierGridCell extends GridCell {

    public SupplierGridCell(int iconResId, int rightImage, List rows) {
        super(iconResId, rightImage, rows);
    }
}
