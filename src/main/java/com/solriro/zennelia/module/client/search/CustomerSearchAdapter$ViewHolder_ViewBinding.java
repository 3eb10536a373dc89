/*
 * Fills a customer search row holder with its name, phone, content, arrears and address views,
 * found by id under the row's root view, and clears all of them on unbind. A missing id or a wrong
 * view type makes construction fail.
 */
package com.solriro.zennelia.module.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CustomerSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerSearchAdapter.ViewHolder target;

  @UiThread
  public CustomerSearchAdapter$ViewHolder_ViewBinding(CustomerSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", TextView.class);
    // The content area is bound as a plain view, with no type check.
    target.itemLayout = Utils.findRequiredView(source, R.id.item_content, "field 'itemLayout'");
    target.itemArrears = Utils.findRequiredViewAsType(source, R.id.item_arrears, "field 'itemArrears'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSearchAdapter.ViewHolder target = this.target;
    // Once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemPhone = null;
    target.itemLayout = null;
    target.itemArrears = null;
    target.itemAddress = null;
  }
}
