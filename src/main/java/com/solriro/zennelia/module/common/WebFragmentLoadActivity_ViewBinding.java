/*
 * ButterKnife view binder for WebFragmentLoadActivity that binds only its toolbar field and clears
 * it on unbind.
 */
package com.solriro.zennelia.module.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.R;

public final class WebFragmentLoadActivity_ViewBinding implements Unbinder {
  private WebFragmentLoadActivity target;

  @UiThread
  public WebFragmentLoadActivity_ViewBinding(WebFragmentLoadActivity target) {
    // Looks the view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebFragmentLoadActivity_ViewBinding(WebFragmentLoadActivity target, View source) {
    // Keeps the target so unbind can clear its field.
    this.target = target;

    // Looks up R.id.toolBar from com.solriro.duokexiao.R, which is not the R.id.toolbar used by the
    // other bindings.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  public void unbind() {
    WebFragmentLoadActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the toolbar field needs clearing, being the single field bound.
    target.toolbar = null;
  }
}
