/*
 * Wires each field of an inventory SKU row holder to its view in the row layout, and later drops
 * those references. The constructor looks up every view by id under the given source view and
 * stores it directly in the holder's fields. unbind reverses this and detaches the holder. Each
 * lookup is required, so if a layout lacks one of these ids, or has a view of another type under
 * it, binding fails at once instead of leaving a null field.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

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

public class InventorySkuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which lets a second unbind call be
   * detected.
   */
  private InventorySkuAdapter.ViewHolder target;

  @UiThread
  public InventorySkuAdapter$ViewHolder_ViewBinding(InventorySkuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.skuInfoLayout = Utils.findRequiredViewAsType(source, R.id.sku_info_layout, "field 'skuInfoLayout'", RelativeLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", FrescoImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.itemEt = Utils.findRequiredViewAsType(source, R.id.item_et, "field 'itemEt'", TextWatcherEditText.class);
    target.remarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'remarkContent'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    // bottomSpace is looked up as a plain View, so a view of any type with this id is accepted.
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorySkuAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuInfoLayout = null;
    target.itemImage = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvPacket = null;
    target.tvStock = null;
    target.itemEt = null;
    target.remarkContent = null;
    target.remarkLayout = null;
    target.bottomSpace = null;
  }
}
