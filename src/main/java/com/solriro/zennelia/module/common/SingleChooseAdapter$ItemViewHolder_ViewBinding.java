/*
 * ButterKnife view binder for a SingleChooseAdapter.ItemViewHolder: the constructor looks up the
 * item's name text and flag image under the given row view, and unbind clears both fields.
 */
package com.solriro.zennelia.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

public class SingleChooseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SingleChooseAdapter.ItemViewHolder target;

  @UiThread
  public SingleChooseAdapter$ItemViewHolder_ViewBinding(SingleChooseAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if item_single_choose lacks the id or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.item_flag, "field 'flag'", AlphaStateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChooseAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referring to the row's views.
    target.name = null;
    target.flag = null;
  }
}
