/*
 * Connects the cell text and check-mark image of a sale-type row holder to its fields and clears
 * them on unbind. Each lookup fails at once if its ID is missing or the view has the wrong type.
 * unbind nulls the stored target before the fields, so calling it a second time throws.
 */
package com.solriro.zennelia.module.account.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class SellTypeChoiceActivity$ViewHolder_ViewBinding implements Unbinder {
  private SellTypeChoiceActivity.ViewHolder target;

  @UiThread
  public SellTypeChoiceActivity$ViewHolder_ViewBinding(SellTypeChoiceActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The cell text and the check mark must both be in the row layout; otherwise construction
    // throws.
    target.tvCell = Utils.findRequiredViewAsType(source, R.id.tv_cell, "field 'tvCell'", TextView.class);
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_check_mark, "field 'ivCheckMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellTypeChoiceActivity.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCell = null;
    target.ivCheckMark = null;
  }
}
