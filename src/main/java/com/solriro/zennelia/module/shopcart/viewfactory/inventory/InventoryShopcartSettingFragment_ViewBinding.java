/*
 * Butter Knife binding for the settings fragment. The constructor looks up seven views by id and
 * assigns them to the fragment's fields. unbind sets the same seven fields back to null. Unlike
 * the product fragment's binding, it implements Unbinder directly and has no superclass binding to
 * call. A second call to unbind throws.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class InventoryShopcartSettingFragment_ViewBinding implements Unbinder {
    private InventoryShopcartSettingFragment target;

    @UiThread
    public InventoryShopcartSettingFragment_ViewBinding(InventoryShopcartSettingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from the layout or has a different type,
        // naming the field in the message.
        target.clearZeroSwitch = Utils.findRequiredViewAsType(source, R.id.clear_zero_switch, "field 'clearZeroSwitch'", SwitchCompat.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
        target.cancelInventoryLayout = Utils.findRequiredViewAsType(source, R.id.cancel_inventory_layout, "field 'cancelInventoryLayout'", RelativeLayout.class);
        target.llInventory = Utils.findRequiredViewAsType(source, R.id.ll_inventory, "field 'llInventory'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_inventory_title, "field 'tvTitle'", TextView.class);
        target.btnPreview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btnPreview'", StateButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InventoryShopcartSettingFragment target = this.target;
        // target is nulled first, so a second unbind stops here and no field is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clearZeroSwitch = null;
        target.remark = null;
        target.remarkLayout = null;
        target.cancelInventoryLayout = null;
        target.llInventory = null;
        target.tvTitle = null;
        // There is no superclass binding here, so unbind ends once these seven fields are cleared.
        target.btnPreview = null;
    }
}
