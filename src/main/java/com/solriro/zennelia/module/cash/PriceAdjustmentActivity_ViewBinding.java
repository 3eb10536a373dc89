/*
 * Butter Knife binding for PriceAdjustmentActivity. The constructor finds each of the activity's
 * ten @BindView views under a root view, by id and expected type, and assigns them to its fields.
 * unbind() sets those fields back to null and can run only once.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartCustomerView;

public class PriceAdjustmentActivity_ViewBinding implements Unbinder {
    private PriceAdjustmentActivity target;

    @UiThread
    public PriceAdjustmentActivity_ViewBinding(PriceAdjustmentActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceAdjustmentActivity_ViewBinding(PriceAdjustmentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.customerView = Utils.findRequiredViewAsType(source, R.id.customerView, "field 'customerView'", ShopcartCustomerView.class);
        target.tvTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_price_title, "field 'tvTotalPriceTitle'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", WithoutScrollListView.class);
        target.tvMustPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_must_pay_title, "field 'tvMustPayTitle'", TextView.class);
        target.tvMustPay = Utils.findRequiredViewAsType(source, R.id.tv_must_pay, "field 'tvMustPay'", TextView.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        target.btnCredit = Utils.findRequiredViewAsType(source, R.id.btn_credit, "field 'btnCredit'", StateButton.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", StateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceAdjustmentActivity target = this.target;
        // Clearing target before the fields are nulled makes a second unbind() throw instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once unbinding is done.
        target.toolbar = null;
        target.customerView = null;
        target.tvTotalPriceTitle = null;
        target.tvTotalPrice = null;
        target.listView = null;
        target.tvMustPayTitle = null;
        target.tvMustPay = null;
        target.payLayout = null;
        target.btnCredit = null;
        target.btnPay = null;
    }
}
