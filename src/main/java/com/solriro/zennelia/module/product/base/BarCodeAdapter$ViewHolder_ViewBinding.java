/*
 * Butter Knife view binding for a barcode row holder. The constructor looks up the code field, the
 * title and the row layout by id inside the row view and casts each to its declared type. It fails
 * at once if an id is missing or the view has another type. unbind clears the same three fields.
 */
package com.solriro.zennelia.module.product.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;

public class BarCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BarCodeAdapter.ViewHolder target;

  @UiThread
  public BarCodeAdapter$ViewHolder_ViewBinding(BarCodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode_content, "field 'barcode'", TextWatcherEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.barcode_title, "field 'title'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'linearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
    target.title = null;
    target.linearLayout = null;
  }
}
