/*
 * Finds the RecyclerView with id rv_address in the fragment's view and stores it on the fragment.
 * unbind clears that field and the target, and throws if it is called twice.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CustomerAddressFragment_ViewBinding implements Unbinder {
  private CustomerAddressFragment target;

  @UiThread
  public CustomerAddressFragment_ViewBinding(CustomerAddressFragment target, View source) {
    this.target = target;

    // The lookup is required and typed, so a layout without rv_address, or with another view class
    // there, fails at bind time.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
  }
}
