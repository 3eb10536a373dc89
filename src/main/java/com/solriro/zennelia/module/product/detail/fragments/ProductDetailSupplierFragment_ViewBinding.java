/*
 * Fills the five view fields of ProductDetailSupplierFragment from an inflated view, each looked
 * up by id and checked for type. unbind sets them to null. The binder holds the fragment only
 * until the first unbind; a second call throws.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;
import com.solriro.duokexiao.R;

public class ProductDetailSupplierFragment_ViewBinding implements Unbinder {
  private ProductDetailSupplierFragment target;

  @UiThread
  public ProductDetailSupplierFragment_ViewBinding(ProductDetailSupplierFragment target,
      View source) {
    this.target = target;

    target.filterSortView = Utils.findRequiredViewAsType(source, R.id.filterSortView, "field 'filterSortView'", FilterSortView.class);
    // Only gridCellView takes its id from the zennelia R class; the others use the imported
    // duokexiao R. If an id is missing or the view has the wrong type, the lookup fails with an
    // error naming the quoted field.
    target.gridCellView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.gridCellView, "field 'gridCellView'", GridCellView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailSupplierFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are set to null, the fragment keeps no references to the unbound views.
    target.filterSortView = null;
    target.gridCellView = null;
    target.recyclerView = null;
    target.refreshContainer = null;
    target.hint = null;
  }
}
