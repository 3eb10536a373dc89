/*
 * Writes the retry activity's two TextViews into its fields from a root view and clears them in
 * unbind(). Each lookup fails immediately if its id is missing or is not a TextView.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class WorkRetryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind(), which makes a second call throw.
   */
  private WorkRetryActivity target;

  @UiThread
  public WorkRetryActivity_ViewBinding(WorkRetryActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkRetryActivity_ViewBinding(WorkRetryActivity target, View source) {
    this.target = target;

    target.retryTextView = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'retryTextView'", TextView.class);
    target.changeShopTextView = Utils.findRequiredViewAsType(source, R.id.tv_change_shop, "field 'changeShopTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkRetryActivity target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryTextView = null;
    target.changeShopTextView = null;
  }
}
