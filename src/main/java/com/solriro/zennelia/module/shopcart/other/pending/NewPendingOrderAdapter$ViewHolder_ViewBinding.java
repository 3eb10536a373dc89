/*
 * Fills the five view fields of a NewPendingOrderAdapter.ViewHolder by id from the given row view,
 * and nulls them again on unbind.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

public class NewPendingOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewPendingOrderAdapter.ViewHolder target;

    @UiThread
    public NewPendingOrderAdapter$ViewHolder_ViewBinding(NewPendingOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view is not of the requested
        // class; the quoted field name goes into that error message, so ids here must stay in step
        // with item_pending_order.
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_pending_order_layout, "field 'itemLayout'", RelativeLayout.class);
        target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", AlphaStateImageView.class);
        target.itemCustomerName = Utils.findRequiredViewAsType(source, R.id.item_customer_name, "field 'itemCustomerName'", TextView.class);
        target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", TextView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPendingOrderAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since the first call sets target to null; after unbind the
        // holder's view fields are all null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLayout = null;
        target.itemDelete = null;
        target.itemCustomerName = null;
        target.itemDetail = null;
        target.itemTime = null;
    }
}
