/*
 * Looks up the delete screen's toolbar, list, checkbox, selection row, message text and delete
 * button by id and stores them in the activity's fields; unbind nulls them again and may run only
 * once.
 */
package com.solriro.zennelia.module.shopcart.delete;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public final class ShopCartSkuDeleteActivity_ViewBinding implements Unbinder {
  private ShopCartSkuDeleteActivity target;

  @UiThread
  public ShopCartSkuDeleteActivity_ViewBinding(ShopCartSkuDeleteActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartSkuDeleteActivity_ViewBinding(ShopCartSkuDeleteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
    // field name only labels that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolbarCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", StateButton.class);
  }

  @Override
  public void unbind() {
    ShopCartSkuDeleteActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.checkBox = null;
    target.llSelect = null;
    target.tvMessage = null;
    target.btnDelete = null;
  }
}
