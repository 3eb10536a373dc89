/*
 * Assigns CouponActivity's four view fields from its layout. No click listeners are set here,
 * because the activity subscribes to the button's clicks itself. unbind clears the fields and the
 * stored target, so a second call throws.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // With no source view given, it binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View view) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view is of another
        // type.
        target.switcher = Utils.findRequiredViewAsType(view, R.id.switcher, "field 'switcher'",
                Switch.class);
        target.etCoupon = Utils.findRequiredViewAsType(view, R.id.et_coupon,
                "field 'etCoupon'", EditText.class);
        target.btnVerification = Utils.findRequiredViewAsType(view, R.id.btn_verification,
                "field 'btnVerification'", StateButton.class);
        target.layoutCoupon = Utils.findRequiredViewAsType(view, R.id.layout_coupon,
                "field 'layoutCoupon'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switcher = null;
        target.etCoupon = null;
        target.btnVerification = null;
        target.layoutCoupon = null;
    }
}
