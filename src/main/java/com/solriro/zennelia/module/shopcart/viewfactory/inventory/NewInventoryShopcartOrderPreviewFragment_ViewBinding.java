/*
 * Attaches the views of an inventory cart order preview fragment to its fields and nulls them on
 * unbind. These are a list, two toggles, two state buttons and a summary label. The caller
 * supplies the root view to search. There is only one constructor, so there is no fallback to a
 * window decor view. Ids come from two R classes, as noted below. A missing view, or one of the
 * wrong type, makes the constructor throw.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.duokexiao.R;

public final class NewInventoryShopcartOrderPreviewFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes any repeated unbind throw.
   */
  private NewInventoryShopcartOrderPreviewFragment target;

  @UiThread
  public NewInventoryShopcartOrderPreviewFragment_ViewBinding(
      NewInventoryShopcartOrderPreviewFragment target, View source) {
    this.target = target;

    // This id comes from the com.solriro.duokexiao R class, while the others use com.solriro.zennelia.R.
    // Both must resolve to views inside the same inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnOrientationSwitch = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_orientation_switch, "field 'btnOrientationSwitch'", ToggleButton.class);
    target.btnFoldSwitch = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_fold_switch, "field 'btnFoldSwitch'", ToggleButton.class);
    // Both action buttons must be StateButton instances in the layout; a plain Button under these
    // ids fails the typed lookup.
    target.btnBatchAction = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_batch_action, "field 'btnBatchAction'", StateButton.class);
    target.btnClearShopcart = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_clear_shopcart, "field 'btnClearShopcart'", StateButton.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.tv_summary, "field 'summaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewInventoryShopcartOrderPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the fragment must not touch these views until it is bound
    // again.
    target.recyclerView = null;
    target.btnOrientationSwitch = null;
    target.btnFoldSwitch = null;
    target.btnBatchAction = null;
    target.btnClearShopcart = null;
    target.summaryTextView = null;
  }
}
