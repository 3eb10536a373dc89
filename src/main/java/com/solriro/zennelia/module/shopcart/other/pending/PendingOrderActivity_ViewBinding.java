/*
 * Binds the pending-order screen's toolbar and list to the activity's fields by looking each view
 * up by id, and unbind clears them again; unbind can run only once, after which the binding holds
 * no activity.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class PendingOrderActivity_ViewBinding implements Unbinder {
  private PendingOrderActivity target;

  @UiThread
  public PendingOrderActivity_ViewBinding(PendingOrderActivity target) {
    // With no root given, the views are searched for in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingOrderActivity_ViewBinding(PendingOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.pending_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrderActivity target = this.target;
    // A second unbind ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
  }
}
