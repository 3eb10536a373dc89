/*
 * Binds the two row views of a VIP level list holder by id and releases them again. The
 * constructor looks up the label and check-mark views inside the row and stores them on the
 * holder; unbind clears them and can run only once.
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

public class VipChoiceActivity$ViewHolder_ViewBinding implements Unbinder {
  private VipChoiceActivity.ViewHolder target;

  @UiThread
  public VipChoiceActivity$ViewHolder_ViewBinding(VipChoiceActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCell = Utils.findRequiredViewAsType(source, R.id.tv_cell, "field 'tvCell'", TextView.class);
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_check_mark, "field 'ivCheckMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipChoiceActivity.ViewHolder target = this.target;
    // Nulling target first means any later unbind call hits the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCell = null;
    target.ivCheckMark = null;
  }
}
