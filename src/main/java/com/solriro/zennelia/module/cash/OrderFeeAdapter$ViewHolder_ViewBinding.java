/*
 * Binds the four row views of an OrderFeeAdapter.ViewHolder from its item view and clears them
 * again. Create it with the holder and the row's root view, then call unbind once.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class OrderFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFeeAdapter.ViewHolder target;

  @UiThread
  public OrderFeeAdapter$ViewHolder_ViewBinding(OrderFeeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout, and the quoted string
    // names the field in that error.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.content, "field 'money'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFeeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.money = null;
    target.desc = null;
  }
}
