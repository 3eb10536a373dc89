/*
 * Binds the four views of one inventory preview row into an
 * InventoryOrderPreviewAdapter.ViewHolder, and releases them. The constructor looks up each id
 * inside the row's source view and writes the typed view into the holder's field. unbind nulls
 * those fields and may run only once; a second call throws IllegalStateException.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartInventoryColorView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartRemarkView;

public class InventoryOrderPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryOrderPreviewAdapter.ViewHolder target;

  @UiThread
  public InventoryOrderPreviewAdapter$ViewHolder_ViewBinding(InventoryOrderPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all four ids with these view types.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.itemRef = Utils.findRequiredViewAsType(source, R.id.product_item_ref, "field 'itemRef'", TextView.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", ShopcartInventoryColorView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", ShopcartRemarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryOrderPreviewAdapter.ViewHolder target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.itemRef = null;
    target.colorView = null;
    target.remarkView = null;
  }
}
