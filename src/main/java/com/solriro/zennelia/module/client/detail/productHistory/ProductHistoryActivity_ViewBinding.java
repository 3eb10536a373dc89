/*
 * Finds the toolbar, drawer and drawer menu views of the product history screen inside a source
 * view and assigns them to the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor passes the window's decor view as the source, so both constructors bind
 * the same way.
 */
package com.solriro.zennelia.module.client.detail.productHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class ProductHistoryActivity_ViewBinding implements Unbinder {
  private ProductHistoryActivity target;

  @UiThread
  public ProductHistoryActivity_ViewBinding(ProductHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductHistoryActivity_ViewBinding(ProductHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is not found, and the field name goes into the error
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so a double unbind shows up instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.drawMenuLayout = null;
  }
}
