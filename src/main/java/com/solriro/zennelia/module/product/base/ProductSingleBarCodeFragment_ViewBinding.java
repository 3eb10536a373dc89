/*
 * Butter Knife view binding for ProductSingleBarCodeFragment. The constructor finds the camera
 * surface, the finder view and the close button by id in the fragment's root view and casts each
 * to its field type. It fails at once if one is absent or has another type. unbind nulls all three
 * fields.
 */
package com.solriro.zennelia.module.product.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateImageView;

public class ProductSingleBarCodeFragment_ViewBinding implements Unbinder {
  private ProductSingleBarCodeFragment target;

  @UiThread
  public ProductSingleBarCodeFragment_ViewBinding(ProductSingleBarCodeFragment target,
      View source) {
    this.target = target;

    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mFinderView'", ViewFinderView.class);
    target.stateImageView = Utils.findRequiredViewAsType(source, R.id.close, "field 'stateImageView'", StateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSingleBarCodeFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mFinderView = null;
    target.stateImageView = null;
  }
}
