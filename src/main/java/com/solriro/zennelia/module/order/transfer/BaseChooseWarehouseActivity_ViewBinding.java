/*
 * Assigns BaseChooseWarehouseActivity's three annotated view fields from the views with matching
 * ids, and sets them back to null on unbind. The one-argument constructor searches the activity's
 * decor view, so it needs the content view to be set already. unbind works only once; a second
 * call throws IllegalStateException because target has been nulled.
 */
package com.solriro.zennelia.module.order.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class BaseChooseWarehouseActivity_ViewBinding implements Unbinder {
  private BaseChooseWarehouseActivity target;

  @UiThread
  public BaseChooseWarehouseActivity_ViewBinding(BaseChooseWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseChooseWarehouseActivity_ViewBinding(BaseChooseWarehouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found or the view is of another type; the
    // quoted field name is used in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChooseWarehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.confirm = null;
  }
}
