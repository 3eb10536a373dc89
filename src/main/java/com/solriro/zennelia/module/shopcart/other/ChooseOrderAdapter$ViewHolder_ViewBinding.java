/*
 * Finds the order-type row's icon, texts, time row and divider under the item view and stores them
 * in the ViewHolder's fields; unbind clears them and may run only once.
 */
package com.solriro.zennelia.module.shopcart.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

/**
 * Left non-final and unbind is marked CallSuper, so a subclass adding bindings must call this
 * unbind.
 */
public class ChooseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseOrderAdapter.ViewHolder target;

  @UiThread
  public ChooseOrderAdapter$ViewHolder_ViewBinding(ChooseOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The icon must be an AlphaStateImageView; any other view type makes this lookup throw.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'imageView'", AlphaStateImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderShopcart = Utils.findRequiredViewAsType(source, R.id.order_shopcart, "field 'orderShopcart'", TextView.class);
    target.pendingOrder = Utils.findRequiredViewAsType(source, R.id.pending_order, "field 'pendingOrder'", TextView.class);
    target.pendingTime = Utils.findRequiredViewAsType(source, R.id.pending_time, "field 'pendingTime'", TextView.class);
    target.rlOrderTime = Utils.findRequiredViewAsType(source, R.id.rl_order_time, "field 'rlOrderTime'", RelativeLayout.class);
    // Untyped lookup: any View with this id is accepted, because the field is a plain View.
    target.cellLine = Utils.findRequiredView(source, R.id.cell_line, "field 'cellLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, as target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.orderName = null;
    target.orderShopcart = null;
    target.pendingOrder = null;
    target.pendingTime = null;
    target.rlOrderTime = null;
    target.cellLine = null;
  }
}
