/*
 * Fills AddressAdapter.ViewHolder's five view fields from a row view and nulls them on unbind.
 * Every lookup is required and checked against the field's type, so a row layout without one of
 * these ids or with a different view class fails when the holder is bound.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  /**
   * The source is the inflated row view passed to the holder, so ids are looked up inside that row
   * only.
   */
  @UiThread public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the first call clears the target so the row views are no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.ivRightIcon = null;
    target.rlAddress = null;
  }
}
