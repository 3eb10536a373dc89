package com.solriro.zennelia.ui.widget.base.tableview;

import android.view.View;

/**
 * Custom section headers: every section gets a header view of the given view type.
 */
public interface GMTableViewDataSourceHeaderEx {

    int viewTypeForHeaderAtSection(int section);

    View headerForRowAtIndexPath(GMTableView tableView, int viewType);

    void renderForHeaderAtIndexPath(View headerView, int section);
}
