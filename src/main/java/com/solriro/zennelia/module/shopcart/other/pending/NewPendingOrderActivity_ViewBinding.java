/*
 * Looks up the toolbar and pending_list views in the activity's decor view, or in a given root,
 * and stores them in NewPendingOrderActivity's fields; unbind clears them again.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class NewPendingOrderActivity_ViewBinding implements Unbinder {
    private NewPendingOrderActivity target;

    @UiThread
    public NewPendingOrderActivity_ViewBinding(NewPendingOrderActivity target) {
        // Uses the whole window decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPendingOrderActivity_ViewBinding(NewPendingOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class; the
        // quoted field name is used in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.pending_list, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPendingOrderActivity target = this.target;
        // A second unbind fails fast, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.listView = null;
    }
}
