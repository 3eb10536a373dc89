/*
 * Connects the view fields of MiniClothingBaseOrderPreviewAdapter.ViewHolder to the views of one
 * inflated row and releases them again. The constructor looks up nine views in the given row by
 * resource id, checks each against its expected type and stores it in the matching holder field.
 * unbind reverses this and can run only once per instance.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.duokexiao.R;

/**
 * Must be constructed with a row inflated from a layout that contains every id used below.
 */
public class MiniClothingBaseOrderPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MiniClothingBaseOrderPreviewAdapter.ViewHolder target;

  @UiThread
  public MiniClothingBaseOrderPreviewAdapter$ViewHolder_ViewBinding(
      MiniClothingBaseOrderPreviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description is used only to name the field in the error raised when the id is
    // missing from the row or the view has another type.
    target.ivRefAttrIcon = Utils.findRequiredViewAsType(source, R.id.iv_ref_attr_icon, "field 'ivRefAttrIcon'", FrescoImageView.class);
    target.tvRefAttrRef = Utils.findRequiredViewAsType(source, R.id.tv_ref_attr_ref, "field 'tvRefAttrRef'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The resource id and the field name differ here, so a renamed layout id must be changed in
    // this lookup, not matched by field name.
    target.tvSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_ref_subtotal_price, "field 'tvSubTotalPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvSubTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_ref_subtotal_unit, "field 'tvSubTotalUnit'", TextView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.layout_color, "field 'llColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniClothingBaseOrderPreviewAdapter.ViewHolder target = this.target;
    // A second call fails here instead of nulling fields on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefAttrIcon = null;
    target.tvRefAttrRef = null;
    target.tvNote = null;
    target.tvLabel = null;
    target.tvDiscount = null;
    target.tvSubTotalPrice = null;
    target.tvUnitPrice = null;
    target.tvSubTotalUnit = null;
    target.llColor = null;
  }
}
