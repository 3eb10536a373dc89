/*
 * Fills a client list row holder with its letter header, name, phone, content and divider views,
 * found under the row's root view, and clears them again on unbind; a missing id makes
 * construction fail.
 */
package com.solriro.zennelia.module.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ClientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientListAdapter.ViewHolder target;

  @UiThread
  public ClientListAdapter$ViewHolder_ViewBinding(ClientListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemLetter = Utils.findRequiredViewAsType(source, R.id.item_letter, "field 'itemLetter'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", TextView.class);
    // The content area and divider are kept as plain views, so only their presence is checked,
    // with no type check.
    target.itemLayout = Utils.findRequiredView(source, R.id.item_content, "field 'itemLayout'");
    target.line = Utils.findRequiredView(source, R.id.item_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so any later unbind fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLetter = null;
    target.itemTitle = null;
    target.itemPhone = null;
    target.itemLayout = null;
    target.line = null;
  }
}
