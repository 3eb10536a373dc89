/*
 * Puts the fragment's list view into its field when constructed and takes it out again on unbind,
 * after which the fragment holds no reference to it.
 */
package com.solriro.zennelia.module.shopcart.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

/** ButterKnife's binding of ChooseOrderTypeFragment, written out as its processor would generate it. */
public class ChooseOrderTypeFragment_ViewBinding implements Unbinder {
  private ChooseOrderTypeFragment target;

  @UiThread
  public ChooseOrderTypeFragment_ViewBinding(ChooseOrderTypeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderTypeFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
