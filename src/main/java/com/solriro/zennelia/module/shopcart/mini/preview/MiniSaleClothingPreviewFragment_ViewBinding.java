/*
 * Finds the preview fragment's toolbar, container and cart summary views under the given root and
 * stores them in its fields; unbind clears them once.
 */
package com.solriro.zennelia.module.shopcart.mini.preview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.module.shopcart.sale.preview.widget.ShopCartSummaryLayout;

public final class MiniSaleClothingPreviewFragment_ViewBinding implements Unbinder {
  private MiniSaleClothingPreviewFragment target;

  @UiThread
  public MiniSaleClothingPreviewFragment_ViewBinding(MiniSaleClothingPreviewFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // The field is typed LinearLayout, so the view with this container id must be a LinearLayout
    // here or the lookup throws.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'flContainer'", LinearLayout.class);
    target.shopCartSummaryLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_cart_summary, "field 'shopCartSummaryLayout'", ShopCartSummaryLayout.class);
  }

  @Override
  public void unbind() {
    MiniSaleClothingPreviewFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flContainer = null;
    target.shopCartSummaryLayout = null;
  }
}
