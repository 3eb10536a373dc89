/*
 * Fills the five view fields of one pending-order row holder from that row's view, looking each up
 * by id and requiring its type. unbind nulls the fields and drops the holder reference, so a
 * second unbind throws.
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

public class PendingOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingOrderAdapter.ViewHolder target;

  /**
   * The source is the row view handed to the holder, so the ids are resolved inside that one row.
   */
  @UiThread
  public PendingOrderAdapter$ViewHolder_ViewBinding(PendingOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail here, and the quoted field
    // name appears in the error message.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_pending_order_layout, "field 'itemLayout'", RelativeLayout.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", AlphaStateImageView.class);
    target.itemCustomerName = Utils.findRequiredViewAsType(source, R.id.item_customer_name, "field 'itemCustomerName'", TextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws if unbind already ran, since target is set to null just below on the first call.
    this.target = null;

    target.itemLayout = null;
    target.itemDelete = null;
    target.itemCustomerName = null;
    target.itemDetail = null;
    target.itemTime = null;
  }
}
