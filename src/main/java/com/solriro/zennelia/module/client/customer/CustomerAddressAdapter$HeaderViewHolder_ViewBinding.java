/*
 * Connects a header row's two views to its holder: the constructor looks up the create-consignee
 * label and the header layout by id in the row view and stores them on the holder. unbind clears
 * both fields and the target, and throws if it is called a second time.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;

public class CustomerAddressAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being wired. The first unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CustomerAddressAdapter.HeaderViewHolder target;

  @UiThread
  public CustomerAddressAdapter$HeaderViewHolder_ViewBinding(
      CustomerAddressAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The lookup is required and typed, so a row layout without this id, or with a view of another
    // class there, fails here.
    target.createConsignee = Utils.findRequiredViewAsType(source, R.id.create_consignee, "field 'createConsignee'", DrawableTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createConsignee = null;
    target.llHeader = null;
  }
}
