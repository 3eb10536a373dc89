/*
 * ButterKnife view binder for SingleChooseActivity: the constructors look up its toolbar and lv
 * views and assign them to its fields, and unbind clears both fields.
 */
package com.solriro.zennelia.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class SingleChooseActivity_ViewBinding implements Unbinder {
  private SingleChooseActivity target;

  @UiThread
  public SingleChooseActivity_ViewBinding(SingleChooseActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleChooseActivity_ViewBinding(SingleChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChooseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.lv = null;
  }
}
