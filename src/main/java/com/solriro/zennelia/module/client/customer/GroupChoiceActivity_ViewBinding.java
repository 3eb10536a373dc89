/*
 * Binds GroupChoiceActivity's toolbar and RecyclerView fields and clears them again on unbind.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class GroupChoiceActivity_ViewBinding implements Unbinder {
  private GroupChoiceActivity target;

  @UiThread
  public GroupChoiceActivity_ViewBinding(GroupChoiceActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChoiceActivity_ViewBinding(GroupChoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // The RecyclerView id is taken from the com.solriro.duokexiao R class, matching the activity's
    // own @BindView.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws.
    GroupChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
