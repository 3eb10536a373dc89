/*
 * Binds the product fragment's barcode FrameLayout from a given root view into the fragment's
 * field, and clears it on unbind, which throws if called twice.
 */
package com.solriro.zennelia.module.shopcart.clothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ClothingBaseShopcartProductFragment_ViewBinding implements Unbinder {
  private ClothingBaseShopcartProductFragment target;

  @UiThread
  public ClothingBaseShopcartProductFragment_ViewBinding(ClothingBaseShopcartProductFragment target,
      View source) {
    // Kept so unbind can reach the fragment later; source is used only while the constructor runs.
    this.target = target;

    target.barcodeFrameLayout = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcodeFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothingBaseShopcartProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the fragment's reference to the view once the binding is undone.
    target.barcodeFrameLayout = null;
  }
}
