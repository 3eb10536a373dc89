package com.solriro.zennelia.ui.widget.base.treeview.base;

import android.view.View;

/**
 * Makes the row holder for a node level (the view type of a TreeView row is the node's level).
 */
public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);
}
