package com.solriro.zennelia.module.cash;

import android.content.Intent;
import android.os.Bundle;

import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.order.shipping.ShippingOrderActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;

import java.math.BigDecimal;

/**
 * Base of the two checkout screens (price adjustment and payment). It holds the cash session and
 * the PlaceOrderPresenter, and handles what the presenter reports back.
 */
public abstract class BasePlaceOrderActivity extends MvpBaseActivity<PlaceOrderPresenter> implements PlaceOrderView {
    protected CashSession session;
    protected int toolbarStyle;
    protected String toolbarTitle;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // MvpBaseActivity reads the presenter type from the direct superclass of the concrete
        // screen, which here is this class without type arguments, so the presenter is made here.
        mPresenter = new PlaceOrderPresenter();
        mPresenter.attach(this);
        session = SessionContainer.getInstance().getSession(CashSession.class);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subscribed once onCreate has returned, so a subclass has read its intent extras before the
        // sticky cash config (19050) is delivered.
        receiveEvent();
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent baseEvent) {
        // The success screen closes the shopcart (19021); the checkout screens under it go too.
        if (eventCode == Event.EVENT_SHOPCART_ACTION_FINISH) {
            finish();
        }
    }

    /**
     * True for a negative amount, which makes the checkout a refund.
     */
    protected boolean negativeMoney(BigDecimal money) {
        return money != null && money.compareTo(BigDecimal.ZERO) < 0;
    }

    @Override
    public void onPlaceOrderSuccess() {
        // The presenter has stored the order summary in the cash session for the success screen.
        startActivity(new Intent(mContext, PaySuccessActivity.class));
        finish();
    }

    @Override
    public void onShippingOrderSuccess(long shippingOrderId) {
        Intent intent = new Intent(mContext, ShippingOrderActivity.class);
        intent.putExtra("ORDER_ID", shippingOrderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUpdateClientSuccess(Client client) {
    }
}
