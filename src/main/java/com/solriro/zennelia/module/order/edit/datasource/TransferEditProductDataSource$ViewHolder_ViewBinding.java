/*
 * Binds each view field of a TransferEditProductDataSource.ViewHolder to its view inside the row
 * layout, and clears those fields again on unbind. The constructor fills all eleven fields from
 * the source view, and unbind nulls the same eleven fields and drops the held target. One binder
 * therefore serves a single bind and unbind cycle. The ViewHolder constructor's ButterKnife.bind
 * call is what creates this binder for each holder.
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
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class TransferEditProductDataSource$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards, which marks the bindings as cleared.
   */
  private TransferEditProductDataSource.ViewHolder target;

  @UiThread
  public TransferEditProductDataSource$ViewHolder_ViewBinding(TransferEditProductDataSource.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent, so the layout
    // must contain all eleven ids. The AsType variants also cast the view to the given widget
    // class.
    target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", FrescoImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.skuInfoLayout = Utils.findRequiredViewAsType(source, R.id.sku_info_layout, "field 'skuInfoLayout'", RelativeLayout.class);
    target.btnSub = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.btn_sub, "field 'btnSub'", AlphaStateImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.btn_add, "field 'btnAdd'", AlphaStateImageView.class);
    target.remarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'remarkContent'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferEditProductDataSource.ViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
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
    target.remarkContent = null;
    target.remarkLayout = null;
    target.bottomSpace = null;
  }
}
