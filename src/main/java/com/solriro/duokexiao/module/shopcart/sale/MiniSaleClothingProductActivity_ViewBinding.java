/*
 * Binds the activity's frameLayoutContainer to the FrameLayout with id frame_layout_container, and
 * nulls it again on unbind; both steps run on the UI thread.
 */
package com.solriro.duokexiao.module.shopcart.sale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.duokexiao.R;

public final class MiniSaleClothingProductActivity_ViewBinding implements Unbinder {
  private MiniSaleClothingProductActivity target;

  @UiThread
  public MiniSaleClothingProductActivity_ViewBinding(MiniSaleClothingProductActivity target) {
    // Searches from the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniSaleClothingProductActivity_ViewBinding(MiniSaleClothingProductActivity target,
      View source) {
    this.target = target;

    // Fails fast when the id is absent or the view is not a FrameLayout; the quoted field name
    // goes into the error message.
    target.frameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'frameLayoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MiniSaleClothingProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind throw.
    this.target = null;

    target.frameLayoutContainer = null;
  }
}
