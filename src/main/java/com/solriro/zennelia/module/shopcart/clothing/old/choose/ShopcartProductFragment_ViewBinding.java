/*
 * Binds the barcode container of a ShopcartProductFragment to barcodeFrameLayout by resource id
 * and releases it on unbind. findRequiredViewAsType throws if the layout lacks a FrameLayout with
 * that id.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ShopcartProductFragment_ViewBinding implements Unbinder {
  private ShopcartProductFragment target;

  @UiThread
  public ShopcartProductFragment_ViewBinding(ShopcartProductFragment target, View source) {
    this.target = target;

    target.barcodeFrameLayout = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcodeFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartProductFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeFrameLayout = null;
  }
}
