/*
 * Attaches the switch, list and confirm button of ChoiceInventoryRangeActivity. Each required view
 * is found by id under a root and cast, and the lookup throws if one is missing or of the wrong
 * type. unbind empties those fields and the target reference.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class ChoiceInventoryRangeActivity_ViewBinding implements Unbinder {
  private ChoiceInventoryRangeActivity target;

  @UiThread
  public ChoiceInventoryRangeActivity_ViewBinding(ChoiceInventoryRangeActivity target) {
    // The decor view is used as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceInventoryRangeActivity_ViewBinding(ChoiceInventoryRangeActivity target,
      View source) {
    this.target = target;

    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.btnSureInventoryRange = Utils.findRequiredViewAsType(source, R.id.btn_sure_inventory_range, "field 'btnSureInventoryRange'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceInventoryRangeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;
    target.listview = null;
    target.btnSureInventoryRange = null;
  }
}
