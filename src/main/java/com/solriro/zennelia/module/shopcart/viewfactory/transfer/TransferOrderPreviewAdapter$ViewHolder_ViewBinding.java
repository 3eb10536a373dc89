/*
 * Binds and releases the view fields of TransferOrderPreviewAdapter's ViewHolder through Butter
 * Knife. The constructor looks up each child view of the item layout by id and casts it to the
 * field's type. Each lookup is required, so a missing id fails with a message naming the field.
 * unbind() drops the holder reference and nulls every field, and it may be called only once per
 * binding.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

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
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartTransferColorView;

public class TransferOrderPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private TransferOrderPreviewAdapter.ViewHolder target;

  @UiThread
  public TransferOrderPreviewAdapter$ViewHolder_ViewBinding(TransferOrderPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw instead of leaving the field null when the id is absent or the view
    // has another type. The quoted text names the field in that error.
    target.itemRef = Utils.findRequiredViewAsType(source, R.id.product_item_ref, "field 'itemRef'", TextView.class);
    target.itemHeadLayoutLine = Utils.findRequiredView(source, R.id.item_head_layout_bottomLine, "field 'itemHeadLayoutLine'");
    target.packageRange = Utils.findRequiredViewAsType(source, R.id.packet_range, "field 'packageRange'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", FrescoImageView.class);
    target.colorGridView = Utils.findRequiredViewAsType(source, R.id.colorGridView, "field 'colorGridView'", NumberGridView.class);
    target.numberGridView = Utils.findRequiredViewAsType(source, R.id.numberGridView, "field 'numberGridView'", NumberGridView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", LinearLayout.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", ShopcartTransferColorView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", ShopcartRemarkView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOrderPreviewAdapter.ViewHolder target = this.target;
    // A repeated unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRef = null;
    target.itemHeadLayoutLine = null;
    target.packageRange = null;
    target.imageView = null;
    target.colorGridView = null;
    target.numberGridView = null;
    target.gridLayout = null;
    target.colorView = null;
    target.remarkView = null;
    target.cardView = null;
  }
}
