/*
 * Connects TransferColorFragment's attribute header and list fields to views in the given root and
 * clears both in unbind; a second unbind throws because target is emptied first.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartAttributeView;

public class TransferColorFragment_ViewBinding implements Unbinder {
    private TransferColorFragment target;

    @UiThread
    public TransferColorFragment_ViewBinding(TransferColorFragment target, View source) {
        this.target = target;
        // Lookups are required and type-checked, so a missing or mismatched view fails at bind
        // time.
        target.attributeView = Utils.findRequiredViewAsType(source, R.id.attributeView, "field 'attributeView'", ShopcartAttributeView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attributeView = null;
        target.recyclerView = null;
    }
}
