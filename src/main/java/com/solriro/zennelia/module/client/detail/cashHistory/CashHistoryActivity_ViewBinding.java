/*
 * Fills the toolbar, drawer layout and drawer menu fields of CashHistoryActivity, and nulls them
 * on unbind. The one-argument constructor searches the window's decor view, so it can only find
 * the views after the content view has been set.
 */
package com.solriro.zennelia.module.client.detail.cashHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class CashHistoryActivity_ViewBinding implements Unbinder {
  private CashHistoryActivity target;

  @UiThread
  public CashHistoryActivity_ViewBinding(CashHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashHistoryActivity_ViewBinding(CashHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashHistoryActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.toolbar = null;
    target.drawerLayout = null;
    target.drawMenuLayout = null;
  }
}
