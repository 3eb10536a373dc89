/*
 * Attaches the tip text view of the apply-tip row holder and detaches it on unbind, using the same
 * one-shot rule as the section binding: a second unbind throws IllegalStateException.
 */
package com.solriro.zennelia.module.account.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CompanySectionAdapter$TipViewHolder_ViewBinding implements Unbinder {
  private CompanySectionAdapter.TipViewHolder target;

  @UiThread
  public CompanySectionAdapter$TipViewHolder_ViewBinding(CompanySectionAdapter.TipViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_apply_tip view or that view is not a TextView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySectionAdapter.TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
