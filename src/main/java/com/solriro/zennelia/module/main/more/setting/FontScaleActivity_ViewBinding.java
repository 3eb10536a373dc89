/*
 * Finds the font size list by id, stores it on the activity, and nulls it again on unbind. unbind
 * may run only once.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class FontScaleActivity_ViewBinding implements Unbinder {
  private FontScaleActivity target;

  @UiThread
  public FontScaleActivity_ViewBinding(FontScaleActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontScaleActivity_ViewBinding(FontScaleActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // ListViewCompat.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListViewCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontScaleActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
