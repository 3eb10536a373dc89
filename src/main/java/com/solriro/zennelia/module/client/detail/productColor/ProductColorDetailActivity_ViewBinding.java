/*
 * Binds ProductColorDetailActivity's toolbar field to its view and releases it on unbind.
 */
package com.solriro.zennelia.module.client.detail.productColor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ProductColorDetailActivity_ViewBinding implements Unbinder {
  private ProductColorDetailActivity target;

  @UiThread
  public ProductColorDetailActivity_ViewBinding(ProductColorDetailActivity target) {
    // Uses the decor view as the root, so the layout must be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductColorDetailActivity_ViewBinding(ProductColorDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  /**
   * Subclasses that override unbind() must call this method, or the toolbar field and target are
   * never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductColorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
