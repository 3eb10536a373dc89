package com.solriro.zennelia.ui.widget.base.tableview;

import android.view.View;

/**
 * Custom section footers: every section gets a footer view of the given view type.
 */
public interface GMTableViewDataSourceFooterEx {

    int viewTypeForFooterAtSection(int section);

    View footerForRowAtIndexPath(GMTableView tableView, int viewType);

    void renderForFooterAtIndexPath(View footerView, int section);
}
