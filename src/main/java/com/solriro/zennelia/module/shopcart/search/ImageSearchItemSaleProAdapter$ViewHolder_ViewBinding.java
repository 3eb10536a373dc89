/*
 * Binds the image, name and price fields of an image-search sale row holder to views looked up by
 * id in the row's view, and clears them again in unbind. The constructor must run before unbind,
 * and unbind may run only once per instance.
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

public class ImageSearchItemSaleProAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageSearchItemSaleProAdapter.ViewHolder target;

  @UiThread
  public ImageSearchItemSaleProAdapter$ViewHolder_ViewBinding(ImageSearchItemSaleProAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when no view with this id exists or it
    // is not of the requested type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", FrescoImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSearchItemSaleProAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any second unbind call reach the
    // exception above.
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.itemPrice = null;
  }
}
