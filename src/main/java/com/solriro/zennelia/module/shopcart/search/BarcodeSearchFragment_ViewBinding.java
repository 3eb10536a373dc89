/*
 * Binds the barcode search fragment's toolbar, create button, scan field, search icon and camera
 * icon from the given root view, and nulls all five fields again on unbind.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.R;

public class BarcodeSearchFragment_ViewBinding implements Unbinder {
  private BarcodeSearchFragment target;

  @UiThread
  public BarcodeSearchFragment_ViewBinding(BarcodeSearchFragment target, View source) {
    // The fragment is kept so that unbind can clear the fields of this same instance.
    this.target = target;

    // The toolbar id comes from the com.solriro.duokexiao R class and the other ids from
    // com.solriro.zennelia.R. Every view is required, so a missing id or a wrong view type throws
    // during binding.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolbarCompat.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_create_product, "field 'btnCreate'", LongStripButton.class);
    target.etScanCode = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.scan_code, "field 'etScanCode'", EditText.class);
    target.searchBarcode = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.search_barcode, "field 'searchBarcode'", AlphaStateImageView.class);
    target.camera = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.scan_code_camera, "field 'camera'", AlphaStateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeSearchFragment target = this.target;
    // Unbind may run only once. The first call nulls target, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so the fragment must not touch these views once
    // it has been unbound.
    target.toolBar = null;
    target.btnCreate = null;
    target.etScanCode = null;
    target.searchBarcode = null;
    target.camera = null;
  }
}
