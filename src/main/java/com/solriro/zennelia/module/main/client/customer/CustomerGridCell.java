/*
 * Customer-specific grid cell that passes its icon, right image and rows straight to GridCell.
 */
package com.solriro.zennelia.module.main.client.customer;

import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;

import java.util.List;

public class CustomerGridCell extends GridCell {


    public CustomerGridCell(int iconResId, int rightImage, List rows) {
        super(iconResId, rightImage, rows);
    }

}
