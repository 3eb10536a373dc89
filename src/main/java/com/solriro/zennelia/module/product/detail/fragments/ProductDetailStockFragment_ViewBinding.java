/*
 * Fills the five view fields of ProductDetailStockFragment from an inflated view by id, and sets
 * them back to null on unbind. The binder keeps a reference to the fragment until unbind, and a
 * second unbind throws.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

public class ProductDetailStockFragment_ViewBinding implements Unbinder {
  private ProductDetailStockFragment target;

  @UiThread
  public ProductDetailStockFragment_ViewBinding(ProductDetailStockFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the id is
    // missing or the view is of another type. gridCellView takes its id from the zennelia R class
    // and the rest from the duokexiao one, matching the fragment's annotations.
    target.gridCellView = Utils.findRequiredViewAsType(source, R.id.gridCellView, "field 'gridCellView'", GridCellView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.filterSortView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.filterSortView, "field 'filterSortView'", FilterSortView.class);
    target.hint = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailStockFragment target = this.target;
    // target is cleared before the fields, so calling unbind again throws IllegalStateException
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null leaves the fragment holding no view references after unbinding.
    target.gridCellView = null;
    target.recyclerView = null;
    target.refreshContainer = null;
    target.filterSortView = null;
    target.hint = null;
  }
}
