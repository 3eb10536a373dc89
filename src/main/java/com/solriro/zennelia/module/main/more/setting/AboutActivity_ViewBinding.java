/*
 * Looks up the about screen's version label and two rows by id, stores them on the activity, and
 * clears them again on unbind. A binding may be unbound only once.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type.
    target.mRlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'mRlRecommend'", RelativeLayout.class);
    target.mRlFunction = Utils.findRequiredViewAsType(source, R.id.rl_function, "field 'mRlFunction'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVersion = null;
    target.mRlRecommend = null;
    target.mRlFunction = null;
  }
}
