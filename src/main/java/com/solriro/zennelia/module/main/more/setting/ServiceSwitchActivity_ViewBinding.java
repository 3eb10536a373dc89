/*
 * Binds the RecyclerView with id rv_service_list into ServiceSwitchActivity.recyclerView, and
 * clears that field again on unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType throws if the view is absent or is of another type.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ServiceSwitchActivity_ViewBinding implements Unbinder {
  private ServiceSwitchActivity target;

  @UiThread
  public ServiceSwitchActivity_ViewBinding(ServiceSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSwitchActivity_ViewBinding(ServiceSwitchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSwitchActivity target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
