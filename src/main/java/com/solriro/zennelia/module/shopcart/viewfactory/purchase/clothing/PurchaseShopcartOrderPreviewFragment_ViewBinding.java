/*
 * Links the views of the purchase order-preview fragment to that fragment's fields, and releases
 * them again. The constructor looks up each view by id in the source view and casts it to the
 * field's type. unbind sets every field back to null and can succeed only once per binding.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.CommonSwitchView;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.duokexiao.R;

public final class PurchaseShopcartOrderPreviewFragment_ViewBinding implements Unbinder {
  private PurchaseShopcartOrderPreviewFragment target;

  @UiThread
  public PurchaseShopcartOrderPreviewFragment_ViewBinding(PurchaseShopcartOrderPreviewFragment target,
      View source) {
    this.target = target;

    // With ButterKnife's findRequiredViewAsType, a missing id or a view of the wrong type raises
    // an IllegalStateException that names the quoted field, so the layout must contain all four
    // views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnOrientationSwitch = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_orientation_switch, "field 'btnOrientationSwitch'", CommonSwitchView.class);
    target.btnFoldSwitch = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_fold_switch, "field 'btnFoldSwitch'", CommonSwitchView.class);
    target.btnCreateProduct = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_create_product, "field 'btnCreateProduct'", LongStripButton.class);
  }

  @Override
  public void unbind() {
    PurchaseShopcartOrderPreviewFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds on to these views after it is unbound.
    target.recyclerView = null;
    target.btnOrientationSwitch = null;
    target.btnFoldSwitch = null;
    target.btnCreateProduct = null;
  }
}
