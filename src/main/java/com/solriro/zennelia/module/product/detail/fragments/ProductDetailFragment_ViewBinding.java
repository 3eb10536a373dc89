/*
 * Binds ProductDetailFragment's refresh container, two LinearLayouts, two StateButtons and a
 * FloatBoxView, and releases them again. The constructor stores the fragment and assigns each
 * field. unbind clears the reference first and then every field, and it throws if called twice.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.floatBox.FloatBoxView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.duokexiao.R;

/**
 * Looks up the six views of ProductDetailFragment and releases them on unbind. Only
 * refreshContainer is found through com.solriro.duokexiao.R; the others come from com.solriro.zennelia.R.
 */
public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; null marks the bindings as cleared.
   */
  private ProductDetailFragment target;

  /**
   * Marked for the UI thread, where the view lookups on source are to run.
   */
  @UiThread
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source lacks the id or
    // holds a view of another type, so the layout must contain all six ids.
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.llAssemble = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.ll_assemble, "field 'llAssemble'", LinearLayout.class);
    target.mLayoutBottomContainer = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.layout_bottom_container, "field 'mLayoutBottomContainer'", LinearLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_edit, "field 'btnEdit'", StateButton.class);
    target.btnInventoryWarning = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_inventory_warning, "field 'btnInventoryWarning'", StateButton.class);
    target.recommendedFloatBoxView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.float_box_recommended, "field 'recommendedFloatBoxView'", FloatBoxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these six views.
    target.refreshContainer = null;
    target.llAssemble = null;
    target.mLayoutBottomContainer = null;
    target.btnEdit = null;
    target.btnInventoryWarning = null;
    target.recommendedFloatBoxView = null;
  }
}
