/*
 * Binds the four views of PartEditProductActivity from its layout and clears them again on unbind.
 * The one-argument constructor searches from the window's decor view, and unbind may be called
 * only once.
 */
package com.solriro.zennelia.module.product.partedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.AttributeShowView;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;

public class PartEditProductActivity_ViewBinding implements Unbinder {
  private PartEditProductActivity target;

  @UiThread
  public PartEditProductActivity_ViewBinding(PartEditProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartEditProductActivity_ViewBinding(PartEditProductActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.mAGColor = Utils.findRequiredViewAsType(source, R.id.AG_color, "field 'mAGColor'", AttributeShowView.class);
    target.mAGSize = Utils.findRequiredViewAsType(source, R.id.AG_size, "field 'mAGSize'", AttributeShowView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.imageShowView = Utils.findRequiredViewAsType(source, R.id.ial_img_add, "field 'imageShowView'", ImageShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartEditProductActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAGColor = null;
    target.mAGSize = null;
    target.toolbar = null;
    target.imageShowView = null;
  }
}
