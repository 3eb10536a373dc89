/*
 * Butter Knife binding for BaseClientListActivity. It looks up the toolbar, list, overlay text and
 * side bar by id from the given root and assigns them to the activity's fields. unbind nulls them
 * again.
 */
package com.solriro.zennelia.module.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class BaseClientListActivity_ViewBinding implements Unbinder {
  private BaseClientListActivity target;

  @UiThread
  public BaseClientListActivity_ViewBinding(BaseClientListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseClientListActivity_ViewBinding(BaseClientListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class.
    target.toolbarCompat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarCompat'", ToolbarCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListViewCompat.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseClientListActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.toolbarCompat = null;
    target.listView = null;
    target.dialog = null;
    target.sidebar = null;
  }
}
