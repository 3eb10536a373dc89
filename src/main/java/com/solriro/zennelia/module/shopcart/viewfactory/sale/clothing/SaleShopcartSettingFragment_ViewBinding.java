/*
 * Links the views of the sale settings fragment to its fields: rows for staff, flow staff, remark,
 * tag, pending order and clearing the cart, custom refund and dispatch layouts, and a
 * print-preview button. The class is not final and unbind is marked @CallSuper, so a subclass
 * binding can extend it, but its unbind must call this one.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;
import com.solriro.zennelia.ui.widget.logic.shopcart.setting.ShopCartSettingDispatchWayLayout;
import com.solriro.zennelia.ui.widget.logic.shopcart.setting.ShopCartSettingRefundWayLayout;

public class SaleShopcartSettingFragment_ViewBinding implements Unbinder {
  private SaleShopcartSettingFragment target;

  @UiThread
  public SaleShopcartSettingFragment_ViewBinding(SaleShopcartSettingFragment target, View source) {
    this.target = target;

    target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staff_layout, "field 'staffLayout'", CommonSettingView.class);
    target.flowStaffLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowStaffLayout'", CommonSettingView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", CommonSettingView.class);
    // The refund and dispatch sections are bound to their own layout types instead of
    // CommonSettingView; a view of a different type with these ids fails the lookup.
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.layout_refund_way, "field 'refundLayout'", ShopCartSettingRefundWayLayout.class);
    target.dispatchLayout = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_way, "field 'dispatchLayout'", ShopCartSettingDispatchWayLayout.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", CommonSettingView.class);
    target.pendingLayout = Utils.findRequiredViewAsType(source, R.id.pending_order_layout, "field 'pendingLayout'", CommonSettingView.class);
    // Print preview here is a StateButton, while the purchase settings binding uses a
    // CommonSettingView row for it.
    target.printPreviewButton = Utils.findRequiredViewAsType(source, R.id.btn_print_preview, "field 'printPreviewButton'", StateButton.class);
    target.clearLayout = Utils.findRequiredViewAsType(source, R.id.clear_shopcart_layout, "field 'clearLayout'", CommonSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleShopcartSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second call throws
    // IllegalStateException.
    this.target = null;

    // From here on, the fragment's references to all nine views are null.
    target.staffLayout = null;
    target.flowStaffLayout = null;
    target.remarkLayout = null;
    target.refundLayout = null;
    target.dispatchLayout = null;
    target.tagLayout = null;
    target.pendingLayout = null;
    target.printPreviewButton = null;
    target.clearLayout = null;
  }
}
