/*
 * Links the views of the purchase settings fragment to its fields and releases them again. The
 * bound views are a warehouse row with a title, two alternative option rows (immediate and later)
 * that each have a title and a flag image, and separate rows for remark, tag, pending order, print
 * preview and clearing the cart. The constructor looks up each view by id and casts it; unbind
 * nulls them all and can succeed only once.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public final class PurchaseShopcartSettingFragment_ViewBinding implements Unbinder {
  private PurchaseShopcartSettingFragment target;

  @UiThread
  public PurchaseShopcartSettingFragment_ViewBinding(PurchaseShopcartSettingFragment target,
                                                     View source) {
    this.target = target;

    // Each lookup uses the resource id, and the quoted string only labels the error message; field
    // names need not match ids, for example pendingLayout comes from pending_order_layout and
    // printPreview from print_preview_layout.
    target.warehouseLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_layout, "field 'warehouseLayout'", CommonSettingView.class);
    // Unlike the other ids, this one is camelCase, so it must be written exactly as
    // warehouseWayTitle in the layout.
    target.warehouseWayTitle = Utils.findRequiredViewAsType(source, R.id.warehouseWayTitle, "field 'warehouseWayTitle'", TextView.class);
    target.blueFlag1 = Utils.findRequiredViewAsType(source, R.id.blue_flag1, "field 'blueFlag1'", ImageView.class);
    // The option rows are plain RelativeLayouts, while the remark, tag, pending, print and clear
    // rows below are CommonSettingView instances.
    target.immediatelyWarehouseLayout = Utils.findRequiredViewAsType(source, R.id.immediately_warehouse_layout, "field 'immediatelyWarehouseLayout'", RelativeLayout.class);
    target.immediatelyWarehouseTitle = Utils.findRequiredViewAsType(source, R.id.immediately_warehouse_title, "field 'immediatelyWarehouseTitle'", TextView.class);
    target.blueFlag2 = Utils.findRequiredViewAsType(source, R.id.blue_flag2, "field 'blueFlag2'", ImageView.class);
    target.laterWarehouseLayout = Utils.findRequiredViewAsType(source, R.id.later_warehouse_layout, "field 'laterWarehouseLayout'", RelativeLayout.class);
    target.laterWarehouseTitle = Utils.findRequiredViewAsType(source, R.id.later_warehouse_title, "field 'laterWarehouseTitle'", TextView.class);
    // The remark, tag, pending-order and clear rows use the same ids as the sale settings binding.
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", CommonSettingView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", CommonSettingView.class);
    target.pendingLayout = Utils.findRequiredViewAsType(source, R.id.pending_order_layout, "field 'pendingLayout'", CommonSettingView.class);
    target.printPreview = Utils.findRequiredViewAsType(source, R.id.print_preview_layout, "field 'printPreview'", CommonSettingView.class);
    target.clearLayout = Utils.findRequiredViewAsType(source, R.id.clear_shopcart_layout, "field 'clearLayout'", CommonSettingView.class);
  }

  @Override
  public void unbind() {
    PurchaseShopcartSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind throws instead of
    // clearing the fields again.
    this.target = null;

    // After this, any access to these fields in the fragment sees null, so view code must not run
    // once unbind has returned.
    target.warehouseLayout = null;
    target.warehouseWayTitle = null;
    target.blueFlag1 = null;
    target.immediatelyWarehouseLayout = null;
    target.immediatelyWarehouseTitle = null;
    target.blueFlag2 = null;
    target.laterWarehouseLayout = null;
    target.laterWarehouseTitle = null;
    target.remarkLayout = null;
    target.tagLayout = null;
    target.pendingLayout = null;
    target.printPreview = null;
    target.clearLayout = null;
  }
}
