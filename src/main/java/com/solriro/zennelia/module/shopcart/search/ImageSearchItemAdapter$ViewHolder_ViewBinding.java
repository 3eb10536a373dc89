/*
 * Binds a ViewHolder's item image and name views from its row view onto the holder's fields, and
 * clears them again in unbind. The constructor must run before unbind. unbind works only once,
 * because a second call finds the target null and throws.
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

public class ImageSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageSearchItemAdapter.ViewHolder target;

  @UiThread
  public ImageSearchItemAdapter$ViewHolder_ViewBinding(ImageSearchItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required. A missing view, or one of another type, makes the lookup throw while
    // binding.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", FrescoImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSearchItemAdapter.ViewHolder target = this.target;
    // Clearing target before the fields marks these bindings as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
  }
}
