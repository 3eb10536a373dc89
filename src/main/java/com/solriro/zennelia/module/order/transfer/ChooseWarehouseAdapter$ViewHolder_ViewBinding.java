/*
 * Assigns ChooseWarehouseAdapter.ViewHolder's check image and title from the views with ids
 * sub_image and sub_title inside one row view, and sets both back to null on unbind. source is the
 * inflated row, not an activity window. A second unbind throws IllegalStateException because
 * target is nulled on the first.
 */
package com.solriro.zennelia.module.order.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ChooseWarehouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseWarehouseAdapter.ViewHolder target;

  @UiThread
  public ChooseWarehouseAdapter$ViewHolder_ViewBinding(ChooseWarehouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is of another
    // type; the quoted name is used in that failure message.
    target.subImage = Utils.findRequiredViewAsType(source, R.id.sub_image, "field 'subImage'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWarehouseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    target.subImage = null;
    target.subTitle = null;
  }
}
