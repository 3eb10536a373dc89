/*
 * Binds the five views of one parent-group row onto a GroupViewHolder: the expandable item, select
 * icon, title, expand indicator and nested child list. Each is looked up by id under the row's
 * root view and cast, and the lookup fails if a view is absent or of another type. unbind nulls
 * these fields so the holder no longer refers to the views, and it may run only once.
 */
package com.solriro.zennelia.module.order.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.base.expandable.ExpandableLayoutItem;

public class ChoiceInventoryCommodityAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ChoiceInventoryCommodityAdapter.GroupViewHolder target;

  @UiThread
  public ChoiceInventoryCommodityAdapter$GroupViewHolder_ViewBinding(
      ChoiceInventoryCommodityAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", ExpandableLayoutItem.class);
    target.ic = Utils.findRequiredViewAsType(source, R.id.ic, "field 'ic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    // The field is named listView while the id is list; the message text names the field, so a
    // failure points at the holder field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", WithoutScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceInventoryCommodityAdapter.GroupViewHolder target = this.target;
    // target is cleared just below, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
    target.ic = null;
    target.title = null;
    target.indicator = null;
    target.listView = null;
  }
}
