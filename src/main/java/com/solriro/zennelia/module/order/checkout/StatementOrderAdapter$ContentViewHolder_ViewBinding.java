/*
 * Binds the order number, total price and time text views of a StatementOrderAdapter row holder
 * from its item view, and clears them on unbind. Each lookup throws if the row layout lacks the id
 * or the view is not a TextView. There is no window-based constructor, since a holder is bound to
 * its item view.
 */
package com.solriro.zennelia.module.order.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class StatementOrderAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private StatementOrderAdapter.ContentViewHolder target;

  @UiThread
  public StatementOrderAdapter$ContentViewHolder_ViewBinding(StatementOrderAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.itemOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'itemOrderNumber'", TextView.class);
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementOrderAdapter.ContentViewHolder target = this.target;
    // Only one unbind is allowed; target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its text views.
    target.itemOrderNumber = null;
    target.itemTotalPrice = null;
    target.itemTime = null;
  }
}
