/*
 * Butter Knife binder that looks up the fragment's surface view, viewfinder and toolbar by ID in
 * its constructor and clears those fields again on unbind.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class MultifunctionBarcodeFragment_ViewBinding implements Unbinder {
  private MultifunctionBarcodeFragment target;

  @UiThread
  public MultifunctionBarcodeFragment_ViewBinding(MultifunctionBarcodeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent from the layout or the view has the wrong
    // type.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mFinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mFinderView'", ViewFinderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultifunctionBarcodeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mFinderView = null;
    target.toolbar = null;
  }
}
