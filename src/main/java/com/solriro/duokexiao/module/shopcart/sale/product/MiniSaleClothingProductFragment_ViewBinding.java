/*
 * Looks up five views in the fragment's layout by id when constructed and stores them in the
 * fragment's fields. unbind later sets those fields back to null so the fragment holds no view
 * references, and it may run only once per binding.
 */
package com.solriro.duokexiao.module.shopcart.sale.product;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView;
import com.solriro.duokexiao.R;
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartSummaryLayout;

public final class MiniSaleClothingProductFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private MiniSaleClothingProductFragment target;

  @UiThread
  public MiniSaleClothingProductFragment_ViewBinding(MiniSaleClothingProductFragment target,
                                                     View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class, so a layout change that drops or retypes one of these views fails here
    // rather than at first use.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolbarCompat.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.attributeView = Utils.findRequiredViewAsType(source, R.id.attribute_view, "field 'attributeView'", ShopCartFabricAttributeView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", ShopCartSummaryLayout.class);
  }

  @Override
  public void unbind() {
    MiniSaleClothingProductFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.parentLayout = null;
    target.attributeView = null;
    target.recyclerView = null;
    target.summary = null;
  }
}
