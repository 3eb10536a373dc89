/*
 * Fills the view fields of SaleEditProductDataSource.ViewHolder from an inflated row view, and
 * empties them again on unbind. The constructor looks up all seventeen views by id under the given
 * source view and assigns each one to its matching holder field. unbind first checks that the
 * binding is still live, then sets each of those seventeen fields back to null so the holder no
 * longer holds the row's views. A binding can be unbound only once: a second call throws.
 */
package com.solriro.zennelia.module.order.edit.datasource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class SaleEditProductDataSource$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it stays set from construction until unbind, and null here is how unbind
   * recognises an already cleared binding.
   */
  private SaleEditProductDataSource.ViewHolder target;

  @UiThread
  public SaleEditProductDataSource$ViewHolder_ViewBinding(SaleEditProductDataSource.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails at once when no view with this id exists under source, and the quoted
    // field text names the field in that error, so a layout missing an id breaks at bind time, not
    // at first use.
    target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
    // The AsType variant also casts the found view to the given class, so a layout whose view has
    // another type fails here with the field named.
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", FrescoImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.skuInfoLayout = Utils.findRequiredViewAsType(source, R.id.sku_info_layout, "field 'skuInfoLayout'", RelativeLayout.class);
    target.btnSub = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.btn_sub, "field 'btnSub'", AlphaStateImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.btn_add, "field 'btnAdd'", AlphaStateImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", RelativeLayout.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", LinearLayout.class);
    target.gridLine = Utils.findRequiredView(source, R.id.grid_line, "field 'gridLine'");
    target.remarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'remarkContent'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so a repeated unbind
    // meets the null check and throws instead of clearing twice.
    SaleEditProductDataSource.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSpace = null;
    target.itemImageView = null;
    target.tvNumber = null;
    target.tvPacket = null;
    target.tvSize = null;
    target.skuInfoLayout = null;
    target.btnSub = null;
    target.btnAdd = null;
    target.price = null;
    target.priceLayout = null;
    target.discount = null;
    target.discountLayout = null;
    target.gridLayout = null;
    target.gridLine = null;
    target.remarkContent = null;
    target.remarkLayout = null;
    target.bottomSpace = null;
  }
}
