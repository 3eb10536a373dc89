/*
 * Finds a MultipleOrderFragment's view pager, tab strip and toolbar by their ids in the given root
 * view and assigns them to its fields; unbind releases the fragment and sets the three fields back
 * to null.
 */
package com.solriro.zennelia.module.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class MultipleOrderFragment_ViewBinding implements Unbinder {
  private MultipleOrderFragment target;

  @UiThread
  public MultipleOrderFragment_ViewBinding(MultipleOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
