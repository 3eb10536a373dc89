/*
 * Connects AddressActivity's view fields to views looked up by id and clears them again on unbind.
 * Each lookup is required and typed, so a missing or wrongly typed view fails at bind time instead
 * of leaving the field null.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread public AddressActivity_ViewBinding(AddressActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view, which covers
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // Uses the com.solriro.duokexiao.R id, the same as the field's annotation.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override @CallSuper public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;
    target.refreshContainer = null;
  }
}
