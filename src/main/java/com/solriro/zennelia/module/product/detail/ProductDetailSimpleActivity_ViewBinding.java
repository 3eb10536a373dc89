/*
 * Binds the toolbar view of ProductDetailSimpleActivity and clears it again. The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType fails if R.id.toolbar
 * is missing or is not a ToolbarCompat. unbind nulls both the stored target and its toolbar field,
 * and a second call throws IllegalStateException.
 */
package com.solriro.zennelia.module.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ProductDetailSimpleActivity_ViewBinding implements Unbinder {
  private ProductDetailSimpleActivity target;

  @UiThread
  public ProductDetailSimpleActivity_ViewBinding(ProductDetailSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailSimpleActivity_ViewBinding(ProductDetailSimpleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailSimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
