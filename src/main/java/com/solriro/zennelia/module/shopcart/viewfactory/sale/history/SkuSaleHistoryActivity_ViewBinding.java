/*
 * Connects SkuSaleHistoryActivity's five view fields to views found by id in its layout and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form takes any root view.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class SkuSaleHistoryActivity_ViewBinding implements Unbinder {
    private SkuSaleHistoryActivity target;

    @UiThread
    public SkuSaleHistoryActivity_ViewBinding(SkuSaleHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkuSaleHistoryActivity_ViewBinding(SkuSaleHistoryActivity target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a view of another class
        // fails here instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productName'", TextView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuSaleHistoryActivity target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshContainer = null;
        target.recyclerView = null;
        target.productName = null;
        target.totalTextView = null;
    }
}
