/*
 * Links the views of the sale order-preview fragment to its fields: the list, two toggles, and the
 * batch and clear-cart buttons. The constructor looks up and casts each view by id; unbind nulls
 * them and throws if it is called again.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.duokexiao.R;

public final class SaleShopcartOrderPreviewFragment_ViewBinding implements Unbinder {
  private SaleShopcartOrderPreviewFragment target;

  @UiThread
  public SaleShopcartOrderPreviewFragment_ViewBinding(SaleShopcartOrderPreviewFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same orientation and fold ids are bound here as ToggleButton, while the purchase preview
    // binds them as CommonSwitchView; the type used must match this fragment's own layout.
    target.btnOrientationSwitch = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_orientation_switch, "field 'btnOrientationSwitch'", ToggleButton.class);
    target.btnFoldSwitch = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_fold_switch, "field 'btnFoldSwitch'", ToggleButton.class);
    // The batch and clear-cart controls are StateButtons; the purchase preview has a
    // create-product button in their place.
    target.btnBatchAction = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_batch_action, "field 'btnBatchAction'", StateButton.class);
    target.btnClearShopcart = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_clear_shopcart, "field 'btnClearShopcart'", StateButton.class);
  }

  @Override
  public void unbind() {
    SaleShopcartOrderPreviewFragment target = this.target;
    // Only the first unbind succeeds, because target has been set to null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields drops the fragment's references to these views.
    target.recyclerView = null;
    target.btnOrientationSwitch = null;
    target.btnFoldSwitch = null;
    target.btnBatchAction = null;
    target.btnClearShopcart = null;
  }
}
