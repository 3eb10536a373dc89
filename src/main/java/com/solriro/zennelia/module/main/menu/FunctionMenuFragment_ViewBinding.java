/*
 * Binds the menu fragment's edit, finish and reset buttons and its list to their views by id when
 * constructed, and clears those four fields on unbind.
 */
package com.solriro.zennelia.module.main.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class FunctionMenuFragment_ViewBinding implements Unbinder {
  private FunctionMenuFragment target;

  @UiThread
  public FunctionMenuFragment_ViewBinding(FunctionMenuFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout or has another type fails
    // here instead of leaving a null field.
    target.menuEdit = Utils.findRequiredViewAsType(source, R.id.menu_edit, "field 'menuEdit'", StateButton.class);
    target.menuFinish = Utils.findRequiredViewAsType(source, R.id.menu_finish, "field 'menuFinish'", StateButton.class);
    target.menuReset = Utils.findRequiredViewAsType(source, R.id.menu_reset, "field 'menuReset'", StateButton.class);
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionMenuFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuEdit = null;
    target.menuFinish = null;
    target.menuReset = null;
    target.menuList = null;
  }
}
