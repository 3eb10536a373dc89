/*
 * Binds the icon and name views of a PaySuccessAdapter.ViewHolder from an item view and clears
 * them on unbind. The name id comes from a different R class than the icon id.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class PaySuccessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaySuccessAdapter.ViewHolder target;

  @UiThread
  public PaySuccessAdapter$ViewHolder_ViewBinding(PaySuccessAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
