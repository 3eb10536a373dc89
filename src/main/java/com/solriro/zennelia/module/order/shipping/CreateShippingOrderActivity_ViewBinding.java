/*
 * Looks up the two views by id in the given source and assigns them to the activity's fields. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls the fields and
 * can run only once.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

/**
 * Binds the partial-shipping screen's toolbar and SKU table.
 */
public class CreateShippingOrderActivity_ViewBinding implements Unbinder {
  private CreateShippingOrderActivity target;

  @UiThread
  public CreateShippingOrderActivity_ViewBinding(CreateShippingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShippingOrderActivity_ViewBinding(CreateShippingOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", GMTableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShippingOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tableView = null;
  }
}
