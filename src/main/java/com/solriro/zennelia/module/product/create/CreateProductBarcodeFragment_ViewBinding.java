/*
 * Binds the barcode fragment's two switch views and its tree container by id when constructed, and
 * nulls them on unbind. Each lookup is required and type-checked, so a missing or mismatched view
 * throws at bind time. A second unbind call fails because the target is already cleared.
 */
package com.solriro.zennelia.module.product.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.CommonSwitchView;

public class CreateProductBarcodeFragment_ViewBinding implements Unbinder {
  private CreateProductBarcodeFragment target;

  @UiThread
  public CreateProductBarcodeFragment_ViewBinding(CreateProductBarcodeFragment target,
      View source) {
    this.target = target;

    target.colorSwitchView = Utils.findRequiredViewAsType(source, R.id.color_switch_view, "field 'colorSwitchView'", CommonSwitchView.class);
    target.sizeSwitchView = Utils.findRequiredViewAsType(source, R.id.size_switch_view, "field 'sizeSwitchView'", CommonSwitchView.class);
    // The container's id comes from a different package's R class than the switches, so the layout
    // must use that id for the lookup to succeed.
    target.containerView = Utils.findRequiredViewAsType(source, com.instabug.all.R.id.container, "field 'containerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProductBarcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; that cleared state is what makes a repeated unbind throw above.
    this.target = null;

    target.colorSwitchView = null;
    target.sizeSwitchView = null;
    target.containerView = null;
  }
}
