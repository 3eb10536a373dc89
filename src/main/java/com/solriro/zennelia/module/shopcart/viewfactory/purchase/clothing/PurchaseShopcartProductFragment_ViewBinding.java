/*
 * Links the purchase product fragment's parent layout, attribute view, select-mode button and list
 * to its fields, adding to what the clothing base binding already links. Construction runs the
 * base binding first and then looks up these four views; unbind clears them and then calls the
 * base unbind.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartProductFragment_ViewBinding;
import com.solriro.zennelia.ui.widget.base.HiddenHeadRecyclerView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView;

public final class PurchaseShopcartProductFragment_ViewBinding extends ClothingBaseShopcartProductFragment_ViewBinding {
  private PurchaseShopcartProductFragment target;

  @UiThread
  public PurchaseShopcartProductFragment_ViewBinding(PurchaseShopcartProductFragment target,
      View source) {
    // The base binding sets its own fields on the same target before the lookups below run.
    super(target, source);
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.attributeView = Utils.findRequiredViewAsType(source, R.id.attribute_view, "field 'attributeView'", ShopCartFabricAttributeView.class);
    target.btnSelectMode = Utils.findRequiredViewAsType(source, R.id.btn_select_color_mode, "field 'btnSelectMode'", StateButton.class);
    // Here the list is bound as a HiddenHeadRecyclerView, so the view with this id in the layout
    // must be of that type or a subclass of it.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", HiddenHeadRecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseShopcartProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at once, before any field or the base
    // binding is changed.
    this.target = null;

    target.parentLayout = null;
    target.attributeView = null;
    target.btnSelectMode = null;
    target.recyclerView = null;

    // The base binding's fields are released last, after the four fields declared here.
    super.unbind();
  }
}
