/*
 * Finds the edit mask, tab bar and pager in the fragment's view by id, type-checking the last two,
 * and assigns them to MainFragment's fields. unbind nulls them and may run only once.
 */
package com.solriro.zennelia.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.DraggableTabView;
import com.solriro.zennelia.ui.widget.base.NoScrollViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    // The source view has to be passed in, since this class has no constructor that falls back to
    // a default view.
    this.target = target;

    target.editMask = Utils.findRequiredView(source, R.id.edit_mask, "field 'editMask'");
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'bottomNav'", DraggableTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMask = null;
    target.bottomNav = null;
    target.viewPager = null;
  }
}
