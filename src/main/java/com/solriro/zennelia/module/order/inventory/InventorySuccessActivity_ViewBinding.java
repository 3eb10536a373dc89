/*
 * Binds InventorySuccessActivity's four view fields by ID and clears them all again, once, on
 * unbind.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class InventorySuccessActivity_ViewBinding implements Unbinder {
  private InventorySuccessActivity target;

  @UiThread
  public InventorySuccessActivity_ViewBinding(InventorySuccessActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventorySuccessActivity_ViewBinding(InventorySuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing or its view has another class; the quoted field name
    // appears only in that error.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", StateButton.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.tv_success_message, "field 'success'", TextView.class);
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'commitTime'", TextView.class);
    target.approval = Utils.findRequiredViewAsType(source, R.id.waiting_for_approval, "field 'approval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorySuccessActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.success = null;
    target.commitTime = null;
    target.approval = null;
  }
}
