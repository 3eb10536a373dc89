/*
 * Connects MoreFragment's @BindView fields to views found in a layout, and clears them again on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarCompat.class);
    // The id comes from the com.solriro.duokexiao R class, not the app's own R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.cardViewStatistics = Utils.findRequiredViewAsType(source, R.id.cardViewStatistics, "field 'cardViewStatistics'", CardView.class);
    target.recyclerStatistics = Utils.findRequiredViewAsType(source, R.id.recyclerStatistics, "field 'recyclerStatistics'", RecyclerView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  /**
   * Can run only once per binding. The target is cleared first, so a second call throws
   * IllegalStateException, and afterwards the fragment's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.cardViewStatistics = null;
    target.recyclerStatistics = null;
    target.mConvenientBanner = null;
  }
}
