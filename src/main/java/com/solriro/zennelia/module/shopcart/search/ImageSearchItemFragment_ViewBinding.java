/*
 * Finds the fragment's RecyclerView and RefreshContainer in the inflated view and stores them on
 * its fields, and unbind sets both back to null. Any fragment code that touches either view must
 * run between construction and unbind.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.duokexiao.R;

public class ImageSearchItemFragment_ViewBinding implements Unbinder {
  private ImageSearchItemFragment target;

  @UiThread
  public ImageSearchItemFragment_ViewBinding(ImageSearchItemFragment target, View source) {
    this.target = target;

    // Both ids are required. A missing view, or one of the wrong type, throws while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSearchItemFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshContainer = null;
  }
}
