/*
 * Fills the five view fields of FunctionItemAdapter.ItemViewHolder by looking up ids inside the
 * row view, and sets them back to null on unbind. Each lookup is a required one, so a row layout
 * that lacks any of these ids fails at bind time. The quoted field name is passed for use in the
 * error message.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class FunctionItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FunctionItemAdapter.ItemViewHolder target;

  @UiThread
  public FunctionItemAdapter$ItemViewHolder_ViewBinding(FunctionItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_enter_next, "field 'iv_next'", ImageView.class);
    // Fetched without a cast, which matches the holder's plain View field.
    target.top_gap = Utils.findRequiredView(source, R.id.top_gap, "field 'top_gap'");
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionItemAdapter.ItemViewHolder target = this.target;
    // unbind works only once. The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.iv_next = null;
    target.top_gap = null;
    target.tvMessage = null;
  }
}
