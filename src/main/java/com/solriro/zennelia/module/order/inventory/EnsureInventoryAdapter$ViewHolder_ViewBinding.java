/*
 * Binds the title and grid of one ensure-inventory group row to the holder's fields and clears
 * them on unbind. Lookups throw on a missing id or a wrong view type, and a second unbind throws.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.WithoutScrollGridView;

public class EnsureInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnsureInventoryAdapter.ViewHolder target;

  @UiThread
  public EnsureInventoryAdapter$ViewHolder_ViewBinding(EnsureInventoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is checked as a WithoutScrollGridView, so the row layout must declare that class,
    // not a plain GridView, for the lookup to succeed.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WithoutScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnsureInventoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gridView = null;
  }
}
