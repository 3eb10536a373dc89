/*
 * Binds the four views of one shipment row (order number, status, time and right icon) into a
 * ShipOrderViewHolder by resource id, and clears them again on unbind. The constructor fails if
 * any required view is missing or has the wrong type.
 */
package com.solriro.zennelia.module.order.detail.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class SaleOrderDetailActivity$ShipOrderViewHolder_ViewBinding implements Unbinder {
  private SaleOrderDetailActivity.ShipOrderViewHolder target;

  @UiThread
  public SaleOrderDetailActivity$ShipOrderViewHolder_ViewBinding(
      SaleOrderDetailActivity.ShipOrderViewHolder target, View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDetailActivity.ShipOrderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvStatus = null;
    target.tvOrderTime = null;
    target.rightIcon = null;
  }
}
