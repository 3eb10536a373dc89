/*
 * Sets MaskWebViewActivity's statusBar field from its view tree and clears it again in unbind; the
 * one-argument constructor searches the activity window's decor view.
 */
package com.solriro.zennelia.module.client.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class MaskWebViewActivity_ViewBinding implements Unbinder {
  private MaskWebViewActivity target;

  @UiThread
  public MaskWebViewActivity_ViewBinding(MaskWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaskWebViewActivity_ViewBinding(MaskWebViewActivity target, View source) {
    this.target = target;

    // The lookup throws with the field name in its message if no view has this id.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaskWebViewActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
  }
}
