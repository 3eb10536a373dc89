/*
 * Binds the business card activity's toolbar and recycler view fields to views found by id, and
 * clears them again on unbind.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public final class BusinessCardActivity_ViewBinding implements Unbinder {
  private BusinessCardActivity target;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessCardActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
