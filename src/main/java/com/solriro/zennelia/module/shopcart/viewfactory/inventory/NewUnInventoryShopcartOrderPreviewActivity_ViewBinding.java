/*
 * Binds the toolbar and list of an un-inventory cart order preview activity to its fields and
 * clears them on unbind. The toolbar must be a ToolbarCompat and the list a RecyclerView, or
 * construction throws.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public final class NewUnInventoryShopcartOrderPreviewActivity_ViewBinding implements Unbinder {
  private NewUnInventoryShopcartOrderPreviewActivity target;

  @UiThread
  public NewUnInventoryShopcartOrderPreviewActivity_ViewBinding(
      NewUnInventoryShopcartOrderPreviewActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUnInventoryShopcartOrderPreviewActivity_ViewBinding(
      NewUnInventoryShopcartOrderPreviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // The recycler's id comes from the com.solriro.duokexiao R class, while the toolbar's comes from
    // com.solriro.zennelia.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewUnInventoryShopcartOrderPreviewActivity target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
