/*
 * Binds the activity's containerLayout field to the view with id layout_container, and sets it
 * back to null on unbind.
 */
package com.solriro.zennelia.module.main.product.overdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class SaleOverdueProductListActivity_ViewBinding implements Unbinder {
    private SaleOverdueProductListActivity target;

    @UiThread
    public SaleOverdueProductListActivity_ViewBinding(SaleOverdueProductListActivity target) {
        // When no root view is given, the lookup starts from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleOverdueProductListActivity_ViewBinding(SaleOverdueProductListActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the view is missing or is not a FrameLayout.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SaleOverdueProductListActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
