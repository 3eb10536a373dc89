/*
 * Fills the thirteen view fields of the purchase preview row holder from its item view, and clears
 * them again. ButterKnife.bind in the holder's constructor reaches the two-argument constructor
 * here. That constructor looks up each id under the item view, checks the view's class and assigns
 * it to the field. unbind resets all thirteen fields and drops the holder, and any later call
 * fails with IllegalStateException.
 */
package com.solriro.zennelia.module.shopcart.clothing.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.shopcart.NumberGridView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartRemarkView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartSaleColorView;

public class BasePurchaseOrderPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which lets a repeated unbind be caught.
   */
  private BasePurchaseOrderPreviewAdapter.ViewHolder target;

  @UiThread
  public BasePurchaseOrderPreviewAdapter$ViewHolder_ViewBinding(
      BasePurchaseOrderPreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException with the quoted field description. The row layout must therefore
    // contain all thirteen ids with matching view classes.
    target.itemRef = Utils.findRequiredViewAsType(source, R.id.product_item_ref, "field 'itemRef'", TextView.class);
    target.itemHeadLayout = Utils.findRequiredViewAsType(source, R.id.item_head_layout, "field 'itemHeadLayout'", LinearLayout.class);
    // findRequiredView does no class check because the field is a plain View, so any view carrying
    // this id is accepted.
    target.itemHeadLayoutLine = Utils.findRequiredView(source, R.id.item_head_layout_bottomLine, "field 'itemHeadLayoutLine'");
    target.packageRange = Utils.findRequiredViewAsType(source, R.id.packet_range, "field 'packageRange'", TextView.class);
    target.priceRange = Utils.findRequiredViewAsType(source, R.id.price_range, "field 'priceRange'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", FrescoImageView.class);
    // colorGridView and numberGridView share the NumberGridView class and differ only by id. If
    // the ids were swapped in the layout, they would bind crosswise without any error.
    target.colorGridView = Utils.findRequiredViewAsType(source, R.id.colorGridView, "field 'colorGridView'", NumberGridView.class);
    target.numberGridView = Utils.findRequiredViewAsType(source, R.id.numberGridView, "field 'numberGridView'", NumberGridView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", LinearLayout.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", ShopcartSaleColorView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", ShopcartRemarkView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePurchaseOrderPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reset only drops the holder's reference to one row view, so the order of these lines
    // does not matter.
    target.itemRef = null;
    target.itemHeadLayout = null;
    target.itemHeadLayoutLine = null;
    target.packageRange = null;
    target.priceRange = null;
    target.totalPrice = null;
    target.imageView = null;
    target.colorGridView = null;
    target.numberGridView = null;
    target.gridLayout = null;
    target.colorView = null;
    target.remarkView = null;
    target.cardView = null;
  }
}
