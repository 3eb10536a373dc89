/*
 * Connects the adapter's row holder to its layout: the constructor finds the icon, add marker,
 * label and divider views by id and stores them in the holder, and unbind later clears them.
 */
package com.solriro.zennelia.module.main.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class FunctionMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionMenuAdapter.ViewHolder target;

  @UiThread
  public FunctionMenuAdapter$ViewHolder_ViewBinding(FunctionMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemAdd = Utils.findRequiredViewAsType(source, R.id.item_add, "field 'itemAdd'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionMenuAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once and an already released holder is left untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemAdd = null;
    target.itemText = null;
    target.itemLine = null;
  }
}
