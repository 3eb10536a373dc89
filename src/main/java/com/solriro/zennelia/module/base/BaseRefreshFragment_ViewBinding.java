/*
 * Binds the seven views of BaseRefreshFragment's layout to its fields in the constructor and
 * clears them in unbind, which may run only once per binding. Each lookup is required and
 * type-checked, so a layout without one of these ids, or with a view of another type there, fails
 * during construction with the field name in the message.
 */
package com.solriro.zennelia.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.FilterSortView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

/** ButterKnife's binding of BaseRefreshFragment, written out as its processor would generate it. */
public class BaseRefreshFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards, which is how a second unbind
   * is detected.
   */
  private BaseRefreshFragment target;

  @UiThread
  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    // Lookups search the hierarchy under source, so source must be the inflated root that contains
    // all seven ids.
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flGridView = Utils.findRequiredViewAsType(source, R.id.fl_GridView, "field 'flGridView'", FrameLayout.class);
    target.summaryGridView = Utils.findRequiredViewAsType(source, R.id.summaryGridCellView, "field 'summaryGridView'", GridCellView.class);
    target.summaryHeader = Utils.findRequiredViewAsType(source, R.id.summary_layout, "field 'summaryHeader'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'tvHint'", TextView.class);
    target.filterSortView = Utils.findRequiredViewAsType(source, R.id.filterSortView, "field 'filterSortView'", FilterSortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the fragment.
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment instance lives on; code
    // that reads these fields after unbind sees null.
    target.refreshContainer = null;
    target.recyclerView = null;
    target.flGridView = null;
    target.summaryGridView = null;
    target.summaryHeader = null;
    target.tvHint = null;
    target.filterSortView = null;
  }
}
