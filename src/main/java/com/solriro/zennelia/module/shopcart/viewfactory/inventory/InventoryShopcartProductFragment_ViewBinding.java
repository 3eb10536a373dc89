/*
 * Butter Knife binding for the product fragment. The superclass binds the parent fragment's views,
 * then this class looks up the RecyclerView. unbind clears that reference before handing over to
 * the superclass. A second unbind throws.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.solriro.zennelia.module.shopcart.clothing.old.choose.ShopcartProductFragment_ViewBinding;
import com.solriro.duokexiao.R;

public class InventoryShopcartProductFragment_ViewBinding extends ShopcartProductFragment_ViewBinding {
    private InventoryShopcartProductFragment target;

    @UiThread
    public InventoryShopcartProductFragment_ViewBinding(InventoryShopcartProductFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view with this id is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InventoryShopcartProductFragment target = this.target;
        // Nulling target makes a repeated unbind fail here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
