/*
 * Binds the two views of a ClientReceiverAdapter.ViewHolder from its item view and later releases
 * them. The constructor looks up each required id under the given source view and stores it on the
 * holder. unbind drops the holder reference before nulling both fields.
 */
package com.solriro.zennelia.module.client.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;

public class ClientReceiverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientReceiverAdapter.ViewHolder target;

  @UiThread
  public ClientReceiverAdapter$ViewHolder_ViewBinding(ClientReceiverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.order_basic_address, "field 'address'", OrderBasicView.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientReceiverAdapter.ViewHolder target = this.target;
    // Because the reference is cleared before the fields are nulled, a second unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.defaultAddress = null;
  }
}
