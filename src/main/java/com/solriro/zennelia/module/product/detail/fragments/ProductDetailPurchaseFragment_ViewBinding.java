/*
 * Attaches the purchase fragment's five views when its layout is bound and detaches them later.
 * The constructor keeps the fragment and assigns each field. unbind clears the reference and then
 * the fields, and it refuses to run twice.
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

/**
 * Looks up the purchase fragment's five views from its layout and releases them on unbind.
 * gridCellView is found through com.solriro.zennelia.R and the rest through com.solriro.duokexiao.R.
 */
public class ProductDetailPurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind.
   */
  private ProductDetailPurchaseFragment target;

  /**
   * Marked to run on the UI thread while source's views are looked up.
   */
  @UiThread
  public ProductDetailPurchaseFragment_ViewBinding(ProductDetailPurchaseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is of another type.
    target.filterSortView = Utils.findRequiredViewAsType(source, R.id.filterSortView, "field 'filterSortView'", FilterSortView.class);
    target.gridCellView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.gridCellView, "field 'gridCellView'", GridCellView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailPurchaseFragment target = this.target;
    // A repeated unbind throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the fragment's references to the bound views.
    target.filterSortView = null;
    target.gridCellView = null;
    target.recyclerView = null;
    target.refreshContainer = null;
    target.hint = null;
  }
}
