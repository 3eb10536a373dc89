/*
 * Wires FilterParentFragment's five view fields to the views in its layout, and clears them again
 * on unbind.
 */
package com.solriro.zennelia.module.filter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.NoScrollViewPager;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class FilterParentFragment_ViewBinding implements Unbinder {
  private FilterParentFragment target;

  @UiThread
  public FilterParentFragment_ViewBinding(FilterParentFragment target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.btnTab = Utils.findRequiredViewAsType(source, R.id.btn_tab, "field 'btnTab'", StateButton.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", StateButton.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", StateButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterParentFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.segmentTabLayout = null;
    target.btnTab = null;
    target.btnReset = null;
    target.btnApply = null;
    target.mViewPager = null;
  }
}
