/*
 * Binds the image, ref, name and price fields of a product-search row holder to views found by id
 * in the row's view, and clears them again in unbind. The constructor must run first, and unbind
 * may run only once, because the stored target is nulled on the first call.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class ProductSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSearchAdapter.ViewHolder target;

  @UiThread
  public ProductSearchAdapter$ViewHolder_ViewBinding(ProductSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", FrescoImageView.class);
    target.itemRef = Utils.findRequiredViewAsType(source, R.id.item_ref, "field 'itemRef'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind throws instead of silently
    // clearing nothing.
    this.target = null;

    target.itemImage = null;
    target.itemRef = null;
    target.itemName = null;
    target.itemPrice = null;
  }
}
