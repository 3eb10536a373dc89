/*
 * Butter Knife binding for the detail activity: it looks up the toolbar, list, edit button and
 * refresh container in a view tree, assigns them to the activity's fields, and clears them again
 * on unbind.
 */
package com.solriro.zennelia.module.client.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class ClientInfoActivity_ViewBinding implements Unbinder {
  private ClientInfoActivity target;

  @UiThread
  public ClientInfoActivity_ViewBinding(ClientInfoActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientInfoActivity_ViewBinding(ClientInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", StateButton.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInfoActivity target = this.target;
    // A second unbind throws, since the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.btnEdit = null;
    target.refreshContainer = null;
  }
}
