/*
 * Binds the inventory summary screen's view fields to their layout views by ID and clears them
 * again. The constructor fills all seven @BindView fields of EnsureInventoryInfoActivity; unbind
 * nulls the same seven and may be called only once.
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
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;

public class EnsureInventoryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null means the binding has already been
   * released.
   */
  private EnsureInventoryInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public EnsureInventoryInfoActivity_ViewBinding(EnsureInventoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnsureInventoryInfoActivity_ViewBinding(EnsureInventoryInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an ID is missing or its view has another class, and the
    // error names the field from the description string. Adding a @BindView field needs a matching
    // line here and in unbind.
    target.toolbarCompat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarCompat'", ToolbarCompat.class);
    target.tvInventoryCommodity = Utils.findRequiredViewAsType(source, R.id.tv_inventory_commodity, "field 'tvInventoryCommodity'", TextView.class);
    target.tvInventoryRange = Utils.findRequiredViewAsType(source, R.id.tv_inventory_range, "field 'tvInventoryRange'", TextView.class);
    target.tvInventoryMode = Utils.findRequiredViewAsType(source, R.id.tv_inventory_mode, "field 'tvInventoryMode'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WithoutScrollListView.class);
    target.btnChoiceInventoryGoods = Utils.findRequiredViewAsType(source, R.id.btn_choice_inventory_goods, "field 'btnChoiceInventoryGoods'", StateButton.class);
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'filterTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnsureInventoryInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCompat = null;
    target.tvInventoryCommodity = null;
    target.tvInventoryRange = null;
    target.tvInventoryMode = null;
    target.listView = null;
    target.btnChoiceInventoryGoods = null;
    target.filterTextView = null;
  }
}
