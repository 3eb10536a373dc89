/*
 * Connects the setting fragment's five view fields to views found by id in the given root, and
 * disconnects them again. Each lookup requires the view to exist with the expected type, and
 * unbind nulls every field and the stored target.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public class TransferShopcartSettingFragment_ViewBinding implements Unbinder {
  private TransferShopcartSettingFragment target;

  @UiThread
  public TransferShopcartSettingFragment_ViewBinding(TransferShopcartSettingFragment target,
      View source) {
    this.target = target;

    // Each field is resolved from the source view; the descriptive string names the field in the
    // error raised when a view is absent or of another type.
    target.warehouseInView = Utils.findRequiredViewAsType(source, R.id.warehouseInView, "field 'warehouseInView'", CommonSettingView.class);
    target.warehouseOutView = Utils.findRequiredViewAsType(source, R.id.warehouseOutView, "field 'warehouseOutView'", CommonSettingView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView, "field 'remarkView'", CommonSettingView.class);
    target.pendingView = Utils.findRequiredViewAsType(source, R.id.pendingView, "field 'pendingView'", CommonSettingView.class);
    target.clearShopcartLayout = Utils.findRequiredViewAsType(source, R.id.clear_shopcart_layout, "field 'clearShopcartLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferShopcartSettingFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warehouseInView = null;
    target.warehouseOutView = null;
    target.remarkView = null;
    target.pendingView = null;
    target.clearShopcartLayout = null;
  }
}
