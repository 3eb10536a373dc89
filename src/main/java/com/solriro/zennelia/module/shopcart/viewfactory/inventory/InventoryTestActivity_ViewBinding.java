/*
 * Binds the views of a test activity's layout to its fields: a radio group, four text fields, a
 * button and a result label. unbind clears them again. The one-argument constructor searches the
 * activity window's decor view, so it only works after the content view is set. Each lookup is
 * required and typed, so a missing id or a wrong view class fails during construction.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public final class InventoryTestActivity_ViewBinding implements Unbinder {
  private InventoryTestActivity target;

  @UiThread
  public InventoryTestActivity_ViewBinding(InventoryTestActivity target) {
    // Uses the decor view as the search root, which covers every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryTestActivity_ViewBinding(InventoryTestActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'editText3'", EditText.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.edit_4, "field 'editText4'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", Button.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryTestActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.editText4 = null;
    target.button = null;
    target.resultTextView = null;
  }
}
