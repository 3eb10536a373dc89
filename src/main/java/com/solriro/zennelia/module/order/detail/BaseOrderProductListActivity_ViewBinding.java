/*
 * Binds BaseOrderProductListActivity's toolbar, recycler view and refresh container: the
 * constructors look each view up by id, in the window's decor view unless another source view is
 * given, and throw if one is missing or of the wrong type. unbind sets those fields back to null
 * and throws on a second call.
 */
package com.solriro.zennelia.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class BaseOrderProductListActivity_ViewBinding implements Unbinder {
  private BaseOrderProductListActivity target;

  @UiThread
  public BaseOrderProductListActivity_ViewBinding(BaseOrderProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOrderProductListActivity_ViewBinding(BaseOrderProductListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // The toolbar id comes from com.solriro.zennelia.R, while these two come from
    // com.solriro.duokexiao.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderProductListActivity target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshContainer = null;
  }
}
