package com.solriro.zennelia.ui.widget.base.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.ui.widget.base.treeview.TreeNode;

/**
 * The holder of one TreeView row: it names its layout and binds a node to it.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /**
     * Called after a tap expanded or collapsed the node's children.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
