/*
 * Binds three common setting rows of an inventory cart setting fragment (remark, print and cancel)
 * and releases them on unbind. Each row must exist in the layout as a CommonSettingView, or
 * construction throws.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public final class NewInventoryShopcartSettingFragment_ViewBinding implements Unbinder {
  private NewInventoryShopcartSettingFragment target;

  @UiThread
  public NewInventoryShopcartSettingFragment_ViewBinding(
      NewInventoryShopcartSettingFragment target, View source) {
    this.target = target;

    target.remarkCommonView = Utils.findRequiredViewAsType(source, R.id.view_common_remark, "field 'remarkCommonView'", CommonSettingView.class);
    target.printCommonView = Utils.findRequiredViewAsType(source, R.id.view_common_print, "field 'printCommonView'", CommonSettingView.class);
    target.cancelCommonView = Utils.findRequiredViewAsType(source, R.id.view_common_cancel, "field 'cancelCommonView'", CommonSettingView.class);
  }

  @Override
  public void unbind() {
    NewInventoryShopcartSettingFragment target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkCommonView = null;
    target.printCommonView = null;
    target.cancelCommonView = null;
  }
}
