package com.solriro.zennelia.module.filter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.instabug.all.R;

/**
 * Binds FilterChildFragment's @BindView field (ButterKnife's generated binding, which the first commit lacked: without
 * it the container stays null and the filter page crashes).
 */
public class FilterChildFragment_ViewBinding implements Unbinder {
  private FilterChildFragment target;

  @UiThread
  public FilterChildFragment_ViewBinding(FilterChildFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
