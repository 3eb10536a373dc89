/*
 * Fills the view fields of TransferSkuAdapter.ViewHolder from a row's root view, and clears them
 * again in unbind. The holder's constructor starts this through ButterKnife.bind, so every id
 * looked up here must exist in the row layout. Otherwise creating the row fails.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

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

public class TransferSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private TransferSkuAdapter.ViewHolder target;

    @UiThread
    public TransferSkuAdapter$ViewHolder_ViewBinding(TransferSkuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the row, and the quoted field name
        // goes into the error message. The AsType variants also check the view's class, so a
        // layout change that alters a view's type fails here when the row is created, not later.
        target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.numStockLayout = Utils.findRequiredViewAsType(source, R.id.ll_num_stock, "field 'numStockLayout'", LinearLayout.class);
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
        TransferSkuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call hits the check
        // above and throws instead of clearing twice.
        this.target = null;

        target.topSpace = null;
        target.tvNumber = null;
        target.tvPacket = null;
        target.tvSize = null;
        target.tvStock = null;
        target.numStockLayout = null;
        target.skuInfoLayout = null;
        target.btnSub = null;
        target.btnAdd = null;
        target.remarkContent = null;
        target.remarkLayout = null;
        target.bottomSpace = null;
    }
}
