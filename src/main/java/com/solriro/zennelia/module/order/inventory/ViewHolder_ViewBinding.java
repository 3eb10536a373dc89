/*
 * Binds the icon and title views of a stock-take child group row, as used by
 * EnsureInventoryChildAdapter, from the row's item view, and clears them on unbind.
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

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target,
      View source) {
    this.target = target;

    target.subImage = Utils.findRequiredViewAsType(source, R.id.sub_image, "field 'subImage'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before the fields are cleared, so a repeated unbind hits the
    // null check above.
    this.target = null;

    target.subImage = null;
    target.subTitle = null;
  }
}
