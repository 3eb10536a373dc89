/*
 * Binds the expandable list, confirm button and switch of ChoiceInventoryCommodityActivity. Each
 * view is looked up by id under a root view and cast, and a missing or wrongly typed view throws.
 * unbind clears those fields and the stored target.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.expandable.ExpandableLayoutListView;

public class ChoiceInventoryCommodityActivity_ViewBinding implements Unbinder {
  private ChoiceInventoryCommodityActivity target;

  @UiThread
  public ChoiceInventoryCommodityActivity_ViewBinding(ChoiceInventoryCommodityActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceInventoryCommodityActivity_ViewBinding(ChoiceInventoryCommodityActivity target,
      View source) {
    this.target = target;

    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableLayoutListView.class);
    target.btnSureInventoryGoods = Utils.findRequiredViewAsType(source, R.id.btn_sure_inventory_goods, "field 'btnSureInventoryGoods'", StateButton.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceInventoryCommodityActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandListView = null;
    target.btnSureInventoryGoods = null;
    target.switchCompat = null;
  }
}
