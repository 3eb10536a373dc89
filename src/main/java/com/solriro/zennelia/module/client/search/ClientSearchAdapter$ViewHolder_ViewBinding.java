/*
 * Fills a client search row holder with its name, phone and content views, looked up by id under
 * the row's root view, and sets them back to null on unbind.
 */
package com.solriro.zennelia.module.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ClientSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientSearchAdapter.ViewHolder target;

  @UiThread
  public ClientSearchAdapter$ViewHolder_ViewBinding(ClientSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", TextView.class);
    // Kept as a plain view, so only its presence is checked.
    target.itemLayout = Utils.findRequiredView(source, R.id.item_content, "field 'itemLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSearchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemPhone = null;
    target.itemLayout = null;
  }
}
