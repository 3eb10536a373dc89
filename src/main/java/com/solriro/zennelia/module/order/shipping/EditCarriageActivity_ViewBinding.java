/*
 * Looks up the toolbar and the money field by id and stores them in the activity's fields; unbind
 * sets them back to null.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class EditCarriageActivity_ViewBinding implements Unbinder {
  private EditCarriageActivity target;

  @UiThread
  public EditCarriageActivity_ViewBinding(EditCarriageActivity target) {
    // When no root view is given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCarriageActivity_ViewBinding(EditCarriageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCarriageActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInputMoney = null;
  }
}
