/*
 * Binds the three row views of a PacketDialog list holder by resource id and releases them again.
 * The constructor fills itemTitle, itemChecked and itemLayout from the inflated row view, and
 * unbind sets all three back to null.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class PacketDialog$ViewHolder_ViewBinding implements Unbinder {
  private PacketDialog.ViewHolder target;

  @UiThread
  public PacketDialog$ViewHolder_ViewBinding(PacketDialog.ViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemChecked = Utils.findRequiredViewAsType(source, R.id.item_checked, "field 'itemChecked'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketDialog.ViewHolder target = this.target;
    // A second unbind on the same binding throws here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemChecked = null;
    target.itemLayout = null;
  }
}
