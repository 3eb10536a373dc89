/*
 * Binds the choice row's label TextView and check-mark ImageView into
 * GroupChoiceActivity.ViewHolder, and nulls both on unbind.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class GroupChoiceActivity$ViewHolder_ViewBinding implements Unbinder {
  private GroupChoiceActivity.ViewHolder target;

  @UiThread
  public GroupChoiceActivity$ViewHolder_ViewBinding(GroupChoiceActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws an IllegalStateException naming the field if its id is missing or the
    // view has another type.
    target.tvCell = Utils.findRequiredViewAsType(source, R.id.tv_cell, "field 'tvCell'", TextView.class);
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_check_mark, "field 'ivCheckMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so calling unbind twice throws rather than repeating
    // the clearing.
    GroupChoiceActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCell = null;
    target.ivCheckMark = null;
  }
}
