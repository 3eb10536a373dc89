/*
 * Finds the title, value and percent text views of a statistics row by id under the row root and
 * stores them on the row holder. unbind later sets all three back to null, and it may be called
 * only once.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class StatisticsItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StatisticsItemAdapter.ItemViewHolder target;

  @UiThread
  public StatisticsItemAdapter$ItemViewHolder_ViewBinding(
      StatisticsItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // under source or the view found is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValuePercent = Utils.findRequiredViewAsType(source, R.id.tv_value_percent, "field 'tvValuePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
    target.tvValuePercent = null;
  }
}
