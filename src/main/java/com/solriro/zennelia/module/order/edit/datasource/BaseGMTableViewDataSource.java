/*
 * Keeps the backing list by reference, and setDataList swaps it without telling the table to
 * redraw.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import com.solriro.zennelia.ui.widget.base.tableview.GMTableViewDataSource;

import java.util.List;

public abstract class BaseGMTableViewDataSource<T> extends GMTableViewDataSource {
    protected List<T> list;

    public BaseGMTableViewDataSource(List<T> list) {
        this.list = list;
    }

    public void setDataList(List<T> list) {
        this.list = list;
    }
}
