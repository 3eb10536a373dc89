/*
 * Binds the camera surface, finder view and toolbar of CompanyBarcodeFragment from the fragment's
 * view and clears them on unbind.
 */
package com.solriro.zennelia.module.account.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CompanyBarcodeFragment_ViewBinding implements Unbinder {
  private CompanyBarcodeFragment target;

  /**
   * Every lookup is required, so the view given as source must contain all three ids with matching
   * view types.
   */
  @UiThread
  public CompanyBarcodeFragment_ViewBinding(CompanyBarcodeFragment target, View source) {
    this.target = target;

    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mFinderView'", ViewFinderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  /**
   * Subclass overrides of unbind must call this one so these fields are cleared too, and calling
   * it twice throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyBarcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mFinderView = null;
    target.toolbar = null;
  }
}
