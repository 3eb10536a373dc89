/*
 * Binds a StaffDetailActivity's name text field to the tv_name view and clears it on unbind.
 */
package com.solriro.zennelia.module.main.more.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  private StaffDetailActivity target;

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    // The one-argument form searches the whole window's decor view, so tv_name may sit anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;

    target.tvName = null;
  }
}
