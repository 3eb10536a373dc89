/*
 * Connects a ScanProductFragment to its layout. The constructor looks up the surface view and the
 * viewfinder by id with the required-view helper, which throws if either is missing or has another
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;

public class ScanProductFragment_ViewBinding implements Unbinder {
  private ScanProductFragment target;

  @UiThread
  public ScanProductFragment_ViewBinding(ScanProductFragment target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.finderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'finderView'", ViewFinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.finderView = null;
  }
}
