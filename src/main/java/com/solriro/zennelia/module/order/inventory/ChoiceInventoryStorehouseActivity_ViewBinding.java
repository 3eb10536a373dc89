/*
 * Binds the activity's list view and next-step button to its fields and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, so it only finds views
 * once the content view is set. Each lookup throws when the id is missing or the view has another
 * type.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class ChoiceInventoryStorehouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws instead of clearing the fields
   * again.
   */
  private ChoiceInventoryStorehouseActivity target;

  @UiThread
  public ChoiceInventoryStorehouseActivity_ViewBinding(
      ChoiceInventoryStorehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceInventoryStorehouseActivity_ViewBinding(
      ChoiceInventoryStorehouseActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnChoiceInventoryGoods = Utils.findRequiredViewAsType(source, R.id.btn_choice_inventory_goods, "field 'btnChoiceInventoryGoods'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceInventoryStorehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnChoiceInventoryGoods = null;
  }
}
