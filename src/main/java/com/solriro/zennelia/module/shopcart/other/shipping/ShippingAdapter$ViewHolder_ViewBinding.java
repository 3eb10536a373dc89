/*
 * Looks up the four views of one shipping-address row inside that row's view and stores them on
 * the holder: name, phone, address text and the check icon. unbind clears them and the holder
 * reference, and it can be called only once.
 */
package com.solriro.zennelia.module.shopcart.other.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ShippingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingAdapter.ViewHolder target;

  @UiThread
  public ShippingAdapter$ViewHolder_ViewBinding(ShippingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row with the given type, and it fails with the
    // quoted field name otherwise.
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_blue_icon, "field 'rightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAdapter.ViewHolder target = this.target;
    // A repeated unbind lands here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.rightIcon = null;
  }
}
