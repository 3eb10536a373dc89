/*
 * Extends the base clothing product fragment binding with a parent layout, an attribute view and a
 * list. The super constructor binds the base fields first, then this class binds its own. unbind
 * clears this class's fields before delegating upward, so the base cleanup runs last.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.shopcart.clothing.ClothingBaseShopcartProductFragment_ViewBinding;
import com.solriro.zennelia.ui.widget.logic.shopcart.fabric.ShopCartFabricAttributeView;

public final class NewInventoryShopcartProductFragment_ViewBinding extends ClothingBaseShopcartProductFragment_ViewBinding {
  /**
   * This class keeps its own target, separate from the parent's, so it can detect a repeated
   * unbind by itself.
   */
  private NewInventoryShopcartProductFragment target;

  @UiThread
  public NewInventoryShopcartProductFragment_ViewBinding(NewInventoryShopcartProductFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.attributeView = Utils.findRequiredViewAsType(source, R.id.attribute_view, "field 'attributeView'", ShopCartFabricAttributeView.class);
    // This id comes from the com.solriro.duokexiao R class, unlike the other two.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewInventoryShopcartProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.attributeView = null;
    target.recyclerView = null;

    // Runs last, so the base fields are cleared after these. A second unbind throws at the check
    // above before it gets here.
    super.unbind();
  }
}
