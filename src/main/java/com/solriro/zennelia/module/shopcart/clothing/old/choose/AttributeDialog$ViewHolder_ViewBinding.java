/*
 * Binds the three views of an attribute list row into an AttributeDialog.ViewHolder and releases
 * them again. The constructor fills the holder's fields from the row view, and unbind may be
 * called at most once afterwards.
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

public class AttributeDialog$ViewHolder_ViewBinding implements Unbinder {
  private AttributeDialog.ViewHolder target;

  @UiThread
  public AttributeDialog$ViewHolder_ViewBinding(AttributeDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type, the
    // lookup throws instead of leaving the field null.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemChecked = Utils.findRequiredViewAsType(source, R.id.item_checked, "field 'itemChecked'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemChecked = null;
    target.itemLayout = null;
  }
}
