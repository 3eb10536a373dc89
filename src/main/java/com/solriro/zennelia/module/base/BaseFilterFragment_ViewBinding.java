/*
 * Fills the filter fragment's toolbar, hint, container and filter-sort fields from a root view,
 * and clears them in unbind(). There is only a constructor that takes both the target and the
 * source, so the caller must pass in the fragment's inflated view. Each lookup throws if the id is
 * missing or the view's type does not match.
 */
package com.solriro.zennelia.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.HintTextView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;

public class BaseFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(). After that, any further unbind() throws IllegalStateException.
   */
  private BaseFilterFragment target;

  @UiThread
  public BaseFilterFragment_ViewBinding(BaseFilterFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarCompat.class);
    // This id and filterSortView come from com.solriro.duokexiao.R, not this package's R, so those
    // resources must exist in that module.
    target.mHint = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.hint, "field 'mHint'", HintTextView.class);
    // The container is found by its frame_layout id and must be a FrameLayout, or the lookup
    // throws.
    target.mFrameContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameContainer'", FrameLayout.class);
    target.mFilterSortView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.filterSortView, "field 'mFilterSortView'", FilterSortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFilterFragment target = this.target;
    // A repeated unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no references to views that may have been destroyed.
    target.mToolbar = null;
    target.mHint = null;
    target.mFrameContainer = null;
    target.mFilterSortView = null;
  }
}
