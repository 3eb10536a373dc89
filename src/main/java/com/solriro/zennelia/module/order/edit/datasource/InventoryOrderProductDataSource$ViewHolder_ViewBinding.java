/*
 * Wires the row views of one inventory-order product cell to the holder's fields by resource id
 * and clears them again on unbind. The constructor must run first, with a view that contains every
 * listed id, and unbind is meant to be called once afterwards.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class InventoryOrderProductDataSource$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get the views; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private InventoryOrderProductDataSource.ViewHolder target;

  /**
   * Looks up each view under source by id, casting where a type is given. A missing id or a wrong
   * view type fails here, and the error text names the field.
   */
  @UiThread
  public InventoryOrderProductDataSource$ViewHolder_ViewBinding(InventoryOrderProductDataSource.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", FrescoImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.itemEt = Utils.findRequiredViewAsType(source, R.id.item_et, "field 'itemEt'", TextWatcherEditText.class);
    target.skuInfoLayout = Utils.findRequiredViewAsType(source, R.id.sku_info_layout, "field 'skuInfoLayout'", RelativeLayout.class);
    target.remarkTitle = Utils.findRequiredViewAsType(source, R.id.remark_title, "field 'remarkTitle'", TextView.class);
    target.remarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'remarkContent'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
    target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
  }

  /**
   * Nulls every view field so the holder no longer keeps the row's views after the cell is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    InventoryOrderProductDataSource.ViewHolder target = this.target;
    // A second call to unbind ends up here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.itemImage = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvPacket = null;
    target.tvStock = null;
    target.itemEt = null;
    target.skuInfoLayout = null;
    target.remarkTitle = null;
    target.remarkContent = null;
    target.remarkLayout = null;
    target.bottomSpace = null;
    target.topSpace = null;
  }
}
