/*
 * Connects nine views of the confirm-inventory screen to ConfirmInventoryActivity's fields and
 * releases them on unbind. Lookups run under the given root view, or under the window's decor view
 * when only the activity is passed. Each lookup throws if its id is absent or names a view of
 * another type. Unbind clears exactly the fields the constructor set and refuses to run twice.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.order.OrderInventorySummeryCardView;

public final class ConfirmInventoryActivity_ViewBinding implements Unbinder {
  private ConfirmInventoryActivity target;

  @UiThread
  public ConfirmInventoryActivity_ViewBinding(ConfirmInventoryActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout, including
    // inside the drawer, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmInventoryActivity_ViewBinding(ConfirmInventoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.clearSwitch = Utils.findRequiredViewAsType(source, R.id.switch_clear, "field 'clearSwitch'", SwitchCompat.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summaryTextView'", TextView.class);
    // summaryTextView and summary are separate views: a plain TextView from tv_summary and the
    // summary card from detail_summary.
    target.summary = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'summary'", OrderInventorySummeryCardView.class);
    // The recyclerView and filterSortView ids come from com.solriro.duokexiao.R, not
    // com.solriro.zennelia.R, so they must be declared in that package's resources.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", StateButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // drawerLayout is the container and drawMenuLayout is a separate view with id drawmenu; each
    // is looked up on its own, and neither is derived from the other.
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
    target.filterSortView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.filterSortView, "field 'filterSortView'", FilterSortView.class);
  }

  @Override
  public void unbind() {
    ConfirmInventoryActivity target = this.target;
    // Nulling target before the fields makes a repeated call throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.clearSwitch = null;
    target.summaryTextView = null;
    target.summary = null;
    target.recyclerView = null;
    target.confirm = null;
    target.drawerLayout = null;
    target.drawMenuLayout = null;
    target.filterSortView = null;
  }
}
