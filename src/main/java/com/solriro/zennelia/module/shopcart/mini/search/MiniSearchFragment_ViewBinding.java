/*
 * Binds the search fragment's single container view from the given root into its field, and clears
 * it on unbind, which may run only once.
 */
package com.solriro.zennelia.module.shopcart.mini.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public final class MiniSearchFragment_ViewBinding implements Unbinder {
  private MiniSearchFragment target;

  @UiThread
  public MiniSearchFragment_ViewBinding(MiniSearchFragment target, View source) {
    this.target = target;

    // Throws if the root has no FrameLayout with this id.
    target.container = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MiniSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
