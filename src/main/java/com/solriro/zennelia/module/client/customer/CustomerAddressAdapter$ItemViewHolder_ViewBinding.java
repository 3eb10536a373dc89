/*
 * Connects the seven views of one address row to an ItemViewHolder. The constructor runs once per
 * row view, before onBindViewHolder reads any of the holder's fields. It finds each view by its id
 * in the row and casts it to the field's type. unbind nulls every field and the stored target, so
 * a second call fails.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CustomerAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being wired. It is cleared first in unbind so that the null check can reject a
   * repeated call.
   */
  private CustomerAddressAdapter.ItemViewHolder target;

  @UiThread
  public CustomerAddressAdapter$ItemViewHolder_ViewBinding(
      CustomerAddressAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and checked against the field's class. A missing id or a mismatched
    // view type fails when the row is bound, not later when onBindViewHolder sets text or
    // visibility.
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consignee_phone, "field 'consigneePhone'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.llDefaultAddress = Utils.findRequiredViewAsType(source, R.id.ll_default_address, "field 'llDefaultAddress'", LinearLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressAdapter.ItemViewHolder target = this.target;
    // Throwing here, rather than returning, makes a double unbind visible as an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consigneeName = null;
    target.consigneePhone = null;
    target.consigneeAddress = null;
    target.ivRightIcon = null;
    target.radioButton = null;
    target.llDefaultAddress = null;
    target.rlAddress = null;
  }
}
