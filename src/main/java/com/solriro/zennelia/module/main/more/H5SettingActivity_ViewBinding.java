/*
 * Binds H5SettingActivity's status bar view by id and clears it again on unbind. The one-argument
 * constructor searches the whole window.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class H5SettingActivity_ViewBinding implements Unbinder {
  private H5SettingActivity target;

  @UiThread
  public H5SettingActivity_ViewBinding(H5SettingActivity target) {
    // The lookup runs over the decor view and is a required one, so the activity's content must
    // already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5SettingActivity_ViewBinding(H5SettingActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    H5SettingActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
  }
}
