/*
 * Connects a ProductSearchFragment to its layout. The constructor looks up each bound view in
 * source by id, casts it to the field's type and stores it in the fragment. unbind nulls those
 * same fields again. The fragment's code reads these fields, so they hold views only between
 * construction and unbind.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.DrawableCenterButton;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;

/**
 * Keeps a reference to the bound fragment. The reference is cleared on unbind, so a second unbind
 * can be detected.
 */
public class ProductSearchFragment_ViewBinding implements Unbinder {
  private ProductSearchFragment target;

  @UiThread
  public ProductSearchFragment_ViewBinding(ProductSearchFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.searchCancel = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.search_cancel, "field 'searchCancel'", StateButton.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", ClearEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.btnCreateProduct = Utils.findRequiredViewAsType(source, R.id.btn_create_product, "field 'btnCreateProduct'", LongStripButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mImgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipeBackLayout, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
    target.noMatchLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_match, "field 'noMatchLayout'", RelativeLayout.class);
    target.createSaleProductButton = Utils.findRequiredViewAsType(source, R.id.btn_create_sale_product, "field 'createSaleProductButton'", DrawableCenterButton.class);
    target.createSaleProductQuickButton = Utils.findRequiredViewAsType(source, R.id.btn_create_sale_product_quick, "field 'createSaleProductQuickButton'", DrawableCenterButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchFragment target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null. Delayed fragment callbacks must check fields
    // such as recyclerView and searchInput for null before using them.
    target.parentLayout = null;
    target.searchCancel = null;
    target.searchInput = null;
    target.toolbar = null;
    target.btnCreateProduct = null;
    target.recyclerView = null;
    target.mImgClear = null;
    target.mSwipeBackLayout = null;
    target.noMatchLayout = null;
    target.createSaleProductButton = null;
    target.createSaleProductQuickButton = null;
  }
}
