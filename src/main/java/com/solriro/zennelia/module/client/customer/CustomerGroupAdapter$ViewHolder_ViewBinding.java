/*
 * Fills CustomerGroupAdapter.ViewHolder's two TextViews from the item layout and nulls them on
 * unbind; a second unbind throws because the target is cleared first.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CustomerGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerGroupAdapter.ViewHolder target;

  @UiThread
  public CustomerGroupAdapter$ViewHolder_ViewBinding(CustomerGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist under source as TextViews, or the lookup throws an IllegalStateException
    // naming the field.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.child_name = null;
  }
}
