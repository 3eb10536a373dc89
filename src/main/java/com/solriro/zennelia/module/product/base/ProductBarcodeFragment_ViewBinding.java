/*
 * Butter Knife view binding for ProductBarcodeFragment. The constructor finds nine views by id in
 * the fragment's root view: the root layout, camera surface, finder, toolbar, virtual keyboard,
 * list, and the two mode containers with the single-code field. It casts each to the type of its
 * field. A missing id or a wrong view type fails immediately with an exception naming the field.
 * unbind sets every one of those fields back to null, which drops the fragment's references to the
 * views, and it may be called only once per binding.
 */
package com.solriro.zennelia.module.product.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.keybaord.VirtualKeyboardView;

public class ProductBarcodeFragment_ViewBinding implements Unbinder {
  private ProductBarcodeFragment target;

  @UiThread
  public ProductBarcodeFragment_ViewBinding(ProductBarcodeFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain both the multi-code and single-code
    // views even though only one mode is shown at a time.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mFinderView'", ViewFinderView.class);
    target.toolbarCompat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarCompat'", ToolbarCompat.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", VirtualKeyboardView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewCompat.class);
    target.llMultipleBarcode = Utils.findRequiredViewAsType(source, R.id.ll_multiple_barcode, "field 'llMultipleBarcode'", LinearLayout.class);
    target.rlSingleBarcode = Utils.findRequiredViewAsType(source, R.id.rl_single_barcode, "field 'rlSingleBarcode'", RelativeLayout.class);
    target.etSingleBarcode = Utils.findRequiredViewAsType(source, R.id.et_single_barcode, "field 'etSingleBarcode'", TextWatcherEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBarcodeFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mSurfaceView = null;
    target.mFinderView = null;
    target.toolbarCompat = null;
    target.mKeyboard = null;
    target.lv = null;
    target.llMultipleBarcode = null;
    target.rlSingleBarcode = null;
    target.etSingleBarcode = null;
  }
}
