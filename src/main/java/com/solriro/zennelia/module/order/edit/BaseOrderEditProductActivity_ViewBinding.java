/*
 * Binds the toolbar, search view and table fields of BaseOrderEditProductActivity to their views
 * in the layout and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, and findRequiredViewAsType fails when a view is missing or has the wrong
 * type. unbind can run only once; a second call throws IllegalStateException.
 */
package com.solriro.zennelia.module.order.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.SearchView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;

public class BaseOrderEditProductActivity_ViewBinding implements Unbinder {
  private BaseOrderEditProductActivity target;

  @UiThread
  public BaseOrderEditProductActivity_ViewBinding(BaseOrderEditProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOrderEditProductActivity_ViewBinding(BaseOrderEditProductActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", GMTableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderEditProductActivity target = this.target;
    // The target is cleared right after this check, so any repeated unbind reaches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchView = null;
    target.tableView = null;
  }
}
