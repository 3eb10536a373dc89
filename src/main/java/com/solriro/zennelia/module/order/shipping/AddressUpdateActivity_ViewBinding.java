/*
 * Looks up the address-editing screen's toolbar, consignee, phone, area, address row and
 * detail-address views in a source view and stores them in the activity's fields. unbind later
 * nulls the same six fields and may run only once.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class AddressUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private AddressUpdateActivity target;

    @UiThread
    public AddressUpdateActivity_ViewBinding(AddressUpdateActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressUpdateActivity_ViewBinding(AddressUpdateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressUpdateActivity target = this.target;
        // Clearing twice is treated as a usage error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etConsignee = null;
        target.etPhone = null;
        target.tvArea = null;
        target.rlAddress = null;
        target.etDetailAddress = null;
    }
}
