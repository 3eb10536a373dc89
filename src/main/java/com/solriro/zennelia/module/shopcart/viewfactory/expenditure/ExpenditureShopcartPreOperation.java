/*
 * Opens the expenditure cart screen: exec calls makeState on the ExpenditureShoppingCartSession
 * singleton, then starts ExpenditureShopcartActivity with a bottom slide-in transition.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession;
import com.solriro.zennelia.module.shopcart.viewfactory.IShopcartPreOperation;

/**
 * 费用预操作
 *
 */
public class ExpenditureShopcartPreOperation implements IShopcartPreOperation {

    @Override
    public void exec(Context context) {
        toShopcart(context);
    }

    /**
     * context must be an Activity; the cast for the transition throws ClassCastException for any
     * other Context, after startActivity has already run.
     */
    private void toShopcart(Context context) {
        ExpenditureShoppingCartSession.getInstance().makeState();
        Intent intent = new Intent(context, ExpenditureShopcartActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.bottom_slide_in, R.anim.anim_stay);
    }
}
