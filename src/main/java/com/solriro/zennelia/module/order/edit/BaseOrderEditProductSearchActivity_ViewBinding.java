/*
 * Connects the activity's searchView and tableView fields to the views with the matching ids in
 * the layout, and clears them again on unbind. findRequiredViewAsType throws when a view is
 * missing or has another type, so both ids must exist in the layout.
 */
package com.solriro.zennelia.module.order.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.SearchView;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

public class BaseOrderEditProductSearchActivity_ViewBinding implements Unbinder
{
    private BaseOrderEditProductSearchActivity target;

    @UiThread
    public BaseOrderEditProductSearchActivity_ViewBinding(BaseOrderEditProductSearchActivity target)
    {
        // When no root is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseOrderEditProductSearchActivity_ViewBinding(BaseOrderEditProductSearchActivity target, View source)
    {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.tableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", GMTableView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BaseOrderEditProductSearchActivity target = this.target;
        // A second unbind fails, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.tableView = null;
    }
}
