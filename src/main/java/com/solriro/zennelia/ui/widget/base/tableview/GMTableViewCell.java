package com.solriro.zennelia.ui.widget.base.tableview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One row of a GMTableView, made by the data source's cellForRowAtIndexPath.
 */
public class GMTableViewCell extends RecyclerView.ViewHolder {

    public GMTableViewCell(View itemView) {
        super(itemView);
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }
}
