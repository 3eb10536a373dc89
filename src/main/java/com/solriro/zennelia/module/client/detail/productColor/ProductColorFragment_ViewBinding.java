/*
 * Binds the grid cell, list, refresh container and hint fields of ProductColorFragment inside its
 * root view, and nulls them on unbind.
 */
package com.solriro.zennelia.module.client.detail.productColor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

public class ProductColorFragment_ViewBinding implements Unbinder {
  private ProductColorFragment target;

  @UiThread
  public ProductColorFragment_ViewBinding(ProductColorFragment target, View source) {
    this.target = target;

    // The grid cell id comes from the app's own R class, unlike the three lookups below.
    target.gridCellView = Utils.findRequiredViewAsType(source, R.id.gridCellView, "field 'gridCellView'", GridCellView.class);
    // Three of these ids come from the com.solriro.duokexiao R class, so that package's resources
    // must define them for this layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.hint = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.hint, "field 'hint'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so the four fields and target are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductColorFragment target = this.target;
    // The first unbind() nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridCellView = null;
    target.recyclerView = null;
    target.refreshContainer = null;
    target.hint = null;
  }
}
