/*
 * Sets BalanceActivity's toolbar, drawer layout and drawer menu from its view tree, checking each
 * view against its declared type, and nulls them in unbind. The one-argument constructor searches
 * the activity window's decor view.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.drawMenuLayout = null;
  }
}
