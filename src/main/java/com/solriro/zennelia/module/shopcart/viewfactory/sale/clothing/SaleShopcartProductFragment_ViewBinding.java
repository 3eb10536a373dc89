/*
 * Links the sale product fragment's parent layout, attribute view, select-mode button and list to
 * its fields, on top of the clothing base binding. It has the same structure as the purchase
 * version, except that the list is bound as a plain RecyclerView.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartProductFragment_ViewBinding;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView;

public final class SaleShopcartProductFragment_ViewBinding extends ClothingBaseShopcartProductFragment_ViewBinding {
  private SaleShopcartProductFragment target;

  @UiThread
  public SaleShopcartProductFragment_ViewBinding(SaleShopcartProductFragment target, View source) {
    // The base binding runs first, so its fields are already set before these four lookups.
    super(target, source);
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.attributeView = Utils.findRequiredViewAsType(source, R.id.attribute_view, "field 'attributeView'", ShopCartFabricAttributeView.class);
    target.btnSelectMode = Utils.findRequiredViewAsType(source, R.id.btn_select_color_mode, "field 'btnSelectMode'", StateButton.class);
    // A plain RecyclerView type accepts any RecyclerView with this id, including subclasses.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleShopcartProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws before any field is touched.
    this.target = null;

    target.parentLayout = null;
    target.attributeView = null;
    target.btnSelectMode = null;
    target.recyclerView = null;

    // The subclass fields are cleared first, and then the base binding clears its own.
    super.unbind();
  }
}
