/*
 * Connects the fragment's rvAddress field to the RecyclerView with id rv_address in the given root
 * view, and clears it on unbind. A second unbind throws because the target is already released.
 */
package com.solriro.zennelia.module.client.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class SupplierAddressFragment_ViewBinding implements Unbinder {
  private SupplierAddressFragment target;

  @UiThread
  public SupplierAddressFragment_ViewBinding(SupplierAddressFragment target, View source) {
    this.target = target;

    // Throws an exception naming rvAddress if the layout lacks that id.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
  }
}
