/*
 * Finds the debug screen's three rows by id, stores them on the activity, and nulls them again on
 * unbind. unbind may run only once per binding.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class DeBugActivity_ViewBinding implements Unbinder {
  private DeBugActivity target;

  @UiThread
  public DeBugActivity_ViewBinding(DeBugActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeBugActivity_ViewBinding(DeBugActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a RelativeLayout.
    target.recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'recommend'", RelativeLayout.class);
    target.switchingNetwork = Utils.findRequiredViewAsType(source, R.id.rl_switching_network, "field 'switchingNetwork'", RelativeLayout.class);
    target.rlUpdateWebPackage = Utils.findRequiredViewAsType(source, R.id.rl_update_web_package, "field 'rlUpdateWebPackage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeBugActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend = null;
    target.switchingNetwork = null;
    target.rlUpdateWebPackage = null;
  }
}
