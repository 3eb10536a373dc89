/*
 * Looks up the three TextViews and three RelativeLayouts of AdjustIntegralChooseTypeFragment
 * inside the given root view and stores them in its fields; unbind() later nulls the same six
 * fields. Each lookup is required, so a layout missing any of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.solriro.zennelia.module.client.detail.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public final class AdjustIntegralChooseTypeFragment_ViewBinding implements Unbinder {
  private AdjustIntegralChooseTypeFragment target;

  @UiThread
  public AdjustIntegralChooseTypeFragment_ViewBinding(AdjustIntegralChooseTypeFragment target,
      View source) {
    this.target = target;

    target.tvAdjust = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    target.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
    // The ll-prefixed fields are typed as RelativeLayout, so the layout views with these ids must
    // be RelativeLayouts or the typed lookup fails.
    target.llAdjust = Utils.findRequiredViewAsType(source, R.id.ll_adjust, "field 'llAdjust'", RelativeLayout.class);
    target.llIncrease = Utils.findRequiredViewAsType(source, R.id.ll_increase, "field 'llIncrease'", RelativeLayout.class);
    target.llDecrease = Utils.findRequiredViewAsType(source, R.id.ll_decrease, "field 'llDecrease'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdjustIntegralChooseTypeFragment target = this.target;
    // The binder keeps one target reference and drops it here, so each instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdjust = null;
    target.tvIncrease = null;
    target.tvDecrease = null;
    target.llAdjust = null;
    target.llIncrease = null;
    target.llDecrease = null;
  }
}
