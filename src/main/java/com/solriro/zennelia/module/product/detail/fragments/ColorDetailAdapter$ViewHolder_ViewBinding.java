/*
 * Binds and releases the colorDetailView field of a ColorDetailAdapter view holder: the
 * constructor finds the view in the row by R.id.colorDetailView and fails if it is absent, and
 * unbind clears the field.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.productDetail.ColorDetailView;

public class ColorDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorDetailAdapter.ViewHolder target;

  @UiThread
  public ColorDetailAdapter$ViewHolder_ViewBinding(ColorDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.colorDetailView = Utils.findRequiredViewAsType(source, R.id.colorDetailView, "field 'colorDetailView'", ColorDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorDetailAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorDetailView = null;
  }
}
