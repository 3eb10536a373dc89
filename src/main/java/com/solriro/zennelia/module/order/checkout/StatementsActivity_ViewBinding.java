/*
 * Binds the statements activity's views to its fields by resource id and clears them again on
 * unbind.
 */
package com.solriro.zennelia.module.order.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.PinnedSectionListView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class StatementsActivity_ViewBinding implements Unbinder {
  private StatementsActivity target;

  @UiThread
  public StatementsActivity_ViewBinding(StatementsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementsActivity_ViewBinding(StatementsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an exception that
    // names the field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.btnCash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'btnCash'", StateButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedSectionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.drawMenuLayout = null;
    target.toolbar = null;
    target.btnCash = null;
    target.listView = null;
  }
}
