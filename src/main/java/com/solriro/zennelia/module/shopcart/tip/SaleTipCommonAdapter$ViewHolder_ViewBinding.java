/*
 * Fills the holder's view fields from its row view in the constructor and empties them in unbind,
 * which may run only once per binding.
 */
package com.solriro.zennelia.module.shopcart.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

/**
 * Binds the row container and the product ref of SaleTipCommonAdapter.ViewHolder by id.
 */
public class SaleTipCommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleTipCommonAdapter.ViewHolder target;

  @UiThread
  public SaleTipCommonAdapter$ViewHolder_ViewBinding(SaleTipCommonAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when source lacks the id or the view found
    // is not of the given class.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvItemRef = Utils.findRequiredViewAsType(source, R.id.tvItemRef, "field 'tvItemRef'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleTipCommonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw above instead of touching the
    // holder again.
    this.target = null;

    target.llRoot = null;
    target.tvItemRef = null;
  }
}
