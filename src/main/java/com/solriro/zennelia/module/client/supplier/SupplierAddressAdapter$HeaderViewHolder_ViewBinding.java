/*
 * Connects a header row holder to its views: the constructor looks up the add-consignee label and
 * the header container by id and stores them in the holder, and unbind clears both again.
 */
package com.solriro.zennelia.module.client.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;

public class SupplierAddressAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SupplierAddressAdapter.HeaderViewHolder target;

  @UiThread
  public SupplierAddressAdapter$HeaderViewHolder_ViewBinding(SupplierAddressAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field name goes into that error.
    target.createConsignee = Utils.findRequiredViewAsType(source, R.id.create_consignee, "field 'createConsignee'", DrawableTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierAddressAdapter.HeaderViewHolder target = this.target;
    // Because the stored target is cleared below, a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createConsignee = null;
    target.llHeader = null;
  }
}
