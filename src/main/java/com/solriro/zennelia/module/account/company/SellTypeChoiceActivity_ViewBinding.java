/*
 * Binds the toolbar and recycler view of the sale-type screen, either from the activity's decor
 * view or from a given root view, and releases them on unbind. A lookup fails if a view is absent
 * or has the wrong type, and unbind throws if it has already run.
 */
package com.solriro.zennelia.module.account.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class SellTypeChoiceActivity_ViewBinding implements Unbinder {
  private SellTypeChoiceActivity target;

  @UiThread
  public SellTypeChoiceActivity_ViewBinding(SellTypeChoiceActivity target) {
    // The decor view covers the whole window, so every view in the activity's content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellTypeChoiceActivity_ViewBinding(SellTypeChoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // The recycler view's ID comes from a different R class than the toolbar's, matching the
    // @BindView in the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellTypeChoiceActivity target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
