/*
 * Fills the seven view fields of an address row holder from the row's root view and releases them
 * on unbind. The constructor runs on the UI thread. unbind may be called once; afterwards the
 * holder keeps no views and a repeat call throws.
 */
package com.solriro.zennelia.module.client.supplier;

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

public class SupplierAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SupplierAddressAdapter.ItemViewHolder target;

  @UiThread
  public SupplierAddressAdapter$ItemViewHolder_ViewBinding(SupplierAddressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops construction with an
    // exception that quotes the field name.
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
    SupplierAddressAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before nulling the fields sends a second unbind into the null
    // check above.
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
