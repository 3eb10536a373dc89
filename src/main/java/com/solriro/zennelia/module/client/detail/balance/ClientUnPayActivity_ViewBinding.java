/*
 * Sets ClientUnPayActivity's toolbar field from its view tree, checked as a ToolbarCompat, and
 * clears it in unbind; the one-argument constructor searches the window's decor view.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ClientUnPayActivity_ViewBinding implements Unbinder {
  private ClientUnPayActivity target;

  @UiThread
  public ClientUnPayActivity_ViewBinding(ClientUnPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientUnPayActivity_ViewBinding(ClientUnPayActivity target, View source) {
    this.target = target;

    // Throws with the field name in its message when the id is missing or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientUnPayActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
