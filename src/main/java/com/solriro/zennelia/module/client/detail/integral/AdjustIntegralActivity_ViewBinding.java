/*
 * Binds the toolbar and frame-layout fields of AdjustIntegralActivity to their views, and clears
 * them again through the ButterKnife Unbinder contract.
 */
package com.solriro.zennelia.module.client.detail.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public final class AdjustIntegralActivity_ViewBinding implements Unbinder {
  private AdjustIntegralActivity target;

  @UiThread
  public AdjustIntegralActivity_ViewBinding(AdjustIntegralActivity target) {
    // With no source view given, the lookup runs against the window's decor view, so the
    // activity's content must already be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustIntegralActivity_ViewBinding(AdjustIntegralActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdjustIntegralActivity target = this.target;
    // A second unbind() throws rather than passing silently, since target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
  }
}
