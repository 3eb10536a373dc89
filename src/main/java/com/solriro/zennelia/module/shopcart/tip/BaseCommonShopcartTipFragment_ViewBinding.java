/*
 * Copies the views of a BaseCommonShopcartTipFragment's layout into the fragment's fields, and
 * clears those fields later. The constructor looks up each required view by id inside the given
 * source view and casts it to the field's type. unbind must be called only once after that,
 * because a second call finds the target already cleared and throws.
 */
package com.solriro.zennelia.module.shopcart.tip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class BaseCommonShopcartTipFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings have been cleared.
     */
    private BaseCommonShopcartTipFragment target;

    @UiThread
    public BaseCommonShopcartTipFragment_ViewBinding(BaseCommonShopcartTipFragment target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from
        // source or the view has another type, and puts the quoted field description in the
        // message.
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", StateButton.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flBatchAction = Utils.findRequiredViewAsType(source, R.id.flBatchAction, "field 'flBatchAction'", FrameLayout.class);
        target.tvMessageOne = Utils.findRequiredViewAsType(source, R.id.tvMessageOne, "field 'tvMessageOne'", TextView.class);
        target.tvMessageTwo = Utils.findRequiredViewAsType(source, R.id.tvMessageTwo, "field 'tvMessageTwo'", TextView.class);
        target.tvMessageThree = Utils.findRequiredViewAsType(source, R.id.tvMessageThree, "field 'tvMessageThree'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'tvLeftTitle'", TextView.class);
        target.tvMidTitle = Utils.findRequiredViewAsType(source, R.id.tvMidTitle, "field 'tvMidTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCommonShopcartTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call fails at the check above
        // instead of quietly doing nothing.
        this.target = null;

        target.btnContinue = null;
        target.tvPayment = null;
        target.recyclerView = null;
        target.flBatchAction = null;
        target.tvMessageOne = null;
        target.tvMessageTwo = null;
        target.tvMessageThree = null;
        target.tvLeftTitle = null;
        target.tvMidTitle = null;
        target.tvRightTitle = null;
        target.tvDescribe = null;
    }
}
