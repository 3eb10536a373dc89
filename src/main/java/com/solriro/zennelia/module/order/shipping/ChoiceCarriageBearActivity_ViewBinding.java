/*
 * Finds the carriage-bear screen's seventeen views in a source view and assigns them to the
 * activity's package-visible fields, which its click handlers and refresh methods then use. unbind
 * nulls the same seventeen fields, once.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ChoiceCarriageBearActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as spent.
     */
    private ChoiceCarriageBearActivity target;

    @UiThread
    public ChoiceCarriageBearActivity_ViewBinding(ChoiceCarriageBearActivity target) {
        // Uses the window's decor view, so setContentView must have run first; an earlier call
        // finds none of the required ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceCarriageBearActivity_ViewBinding(ChoiceCarriageBearActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view is not of
        // the given class. A failure leaves the fields bound so far set and the later ones
        // untouched.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvShippingStatus = Utils.findRequiredViewAsType(source, R.id.tv_shipping_status, "field 'tvShippingStatus'", TextView.class);
        target.rlShippingStatus = Utils.findRequiredViewAsType(source, R.id.rl_shipping_status, "field 'rlShippingStatus'", RelativeLayout.class);
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.rlLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
        target.ivCheckNow = Utils.findRequiredViewAsType(source, R.id.iv_check_now, "field 'ivCheckNow'", ImageView.class);
        target.rlPayCarriageNow = Utils.findRequiredViewAsType(source, R.id.rl_pay_carriage_now, "field 'rlPayCarriageNow'", RelativeLayout.class);
        target.ivCheckMonths = Utils.findRequiredViewAsType(source, R.id.iv_check_months, "field 'ivCheckMonths'", ImageView.class);
        target.rlPayCarriageMonths = Utils.findRequiredViewAsType(source, R.id.rl_pay_carriage_months, "field 'rlPayCarriageMonths'", RelativeLayout.class);
        // Both expandable cards are bound as ExpandableCardView, whose header listener and right
        // icon the activity uses to toggle the payer.
        target.ecPayCarriageCustom = Utils.findRequiredViewAsType(source, R.id.ec_pay_carriage_custom, "field 'ecPayCarriageCustom'", ExpandableCardView.class);
        target.btnLatterChoice = Utils.findRequiredViewAsType(source, R.id.btn_latter_choice, "field 'btnLatterChoice'", StateButton.class);
        target.btnInputMoney = Utils.findRequiredViewAsType(source, R.id.btn_input_money, "field 'btnInputMoney'", StateButton.class);
        target.ecCarriage = Utils.findRequiredViewAsType(source, R.id.ec_carriage, "field 'ecCarriage'", ExpandableCardView.class);
        // btnComplete and llButton are the two alternatives, and refreshBottomBtn shows one of
        // them at a time.
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", StateButton.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        // toolbar is looked up last even though it is declared among the first fields; the order
        // only affects which failure is reported first.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceCarriageBearActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references; the activity must not read these fields after
        // unbind.
        target.tvStatus = null;
        target.tvProgress = null;
        target.tvShippingStatus = null;
        target.rlShippingStatus = null;
        target.tvLogisticsCompany = null;
        target.rlLogisticsCompany = null;
        target.ivCheckNow = null;
        target.rlPayCarriageNow = null;
        target.ivCheckMonths = null;
        target.rlPayCarriageMonths = null;
        target.ecPayCarriageCustom = null;
        target.btnLatterChoice = null;
        target.btnInputMoney = null;
        target.ecCarriage = null;
        target.btnComplete = null;
        target.llButton = null;
        target.toolbar = null;
    }
}
