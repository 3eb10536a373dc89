/*
 * Wires EnclosureActivity's recyclerView and toolBar fields to views found by id, either under the
 * window's decor view or under a given root, and nulls them again in unbind. A lookup throws an
 * exception naming the field when the view is missing or of the wrong type. unbind works once; a
 * second call throws because target is already null.
 */
package com.solriro.zennelia.module.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.R;

public class EnclosureActivity_ViewBinding implements Unbinder {
  private EnclosureActivity target;

  @UiThread
  public EnclosureActivity_ViewBinding(EnclosureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnclosureActivity_ViewBinding(EnclosureActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnclosureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolBar = null;
  }
}
