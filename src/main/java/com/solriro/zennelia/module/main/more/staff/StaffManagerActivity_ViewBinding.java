/*
 * Finds the toolbar, list view and refresh container of StaffManagerActivity by id and stores them
 * in its fields, then nulls them on unbind.
 */
package com.solriro.zennelia.module.main.more.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class StaffManagerActivity_ViewBinding implements Unbinder {
  private StaffManagerActivity target;

  @UiThread
  public StaffManagerActivity_ViewBinding(StaffManagerActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManagerActivity_ViewBinding(StaffManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerActivity target = this.target;
    // Calling unbind twice throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.refreshContainer = null;
  }
}
