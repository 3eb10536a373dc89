/*
 * Collects a recharge amount and an optional bonus amount for one client through a shared decimal
 * keypad, then hands them to the payment screen. The client arrives as a sticky bus event handled
 * in onReceiveStickyEvent, which fills clientInfo. The toolbar's right button runs submit, which
 * parses both fields and passes them to jumpPay. jumpPay packs the client, the amounts and fixed
 * cash-screen switches into a CashConfig, posts it as a sticky event, opens
 * PriceAdjustmentActivity and closes this screen, so clientInfo has to be set before the right
 * button is pressed.
 */
package com.solriro.zennelia.module.client.detail.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solriro.common.DigitalKeyBoardConfigBuilder;
import com.solriro.common.DigitalKeyBoardViewHelper;
import com.solriro.common.KeyBoardNumberType;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.statement.ReChargePay;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.inputfilter.KeyBoardDecimalInputFilter;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomerRechargeActivity extends BaseActivity {

    @BindView(R.id.edit_recharge_money)
    EditText rechargeMoneyEditText;
    @BindView(R.id.edit_give_money)
    EditText giveMoneyEditText;
    @BindView(R.id.fl_keyboard)
    FrameLayout keyBoardContainer;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;
    /**
     * Client being recharged; it stays null until an EVENT_STATEMENTS_CLIENT sticky event is
     * handled, and jumpPay reads its id and type from it.
     */
    private Client clientInfo;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        toolbarCompat.setOnRightClickListener(v -> {
            submit();
        });
        // Both fields share one decimal keypad placed in keyBoardContainer, with its operation
        // keys switched off.
        DigitalKeyBoardViewHelper.getInstance().loadKeyBoardView(DigitalKeyBoardConfigBuilder.builder()
                .setNumberType(KeyBoardNumberType.DECIMAL)
                .setOperation(false).build(), keyBoardContainer, false, rechargeMoneyEditText, giveMoneyEditText);
        setFilters(rechargeMoneyEditText,giveMoneyEditText);
    }

    /**
     * Limits each field to the company's payment price precision, so the filter holds back input
     * with more decimal places than the company allows. Each field gets its own filter instance
     * because the filter is given the field it guards.
     */
    private void setFilters(EditText ...editText){
        for (EditText e:editText) {
            e.setFilters(new InputFilter[]{new KeyBoardDecimalInputFilter(e,false,(new PrecisionAndStrategy(AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision().getPrecision(), -1, -1))) });
        }
    }
    /**
     * The recharge amount is required and the bonus is optional. For example, a recharge of "100"
     * with an empty bonus field submits 100 and BigDecimal.ZERO. An empty recharge field shows a
     * short toast asking for the amount and submits nothing.
     */
    private void submit() {
        final String rechargeMoney = rechargeMoneyEditText.getText().toString();
        final String giveMoney = giveMoneyEditText.getText().toString();
        if (TextUtils.isEmpty(rechargeMoney)) {
            ToastUtils.showShort(this, "请输入充值金额");
            return;
        }
        BigDecimal chargeMoney = new BigDecimal(rechargeMoney);
        BigDecimal chargeGiveMoney = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(giveMoney)) {
            chargeGiveMoney = new BigDecimal(giveMoney);
        }
        jumpPay(chargeMoney,chargeGiveMoney);
    }

    /**
     * The cash screen is set up to show fixed totals only: the paying amount, client choice,
     * balance and adjustments are all disabled, and the order is typed as a statement carrying a
     * ReChargePay payload.
     */
    private void jumpPay(BigDecimal totalPrice,BigDecimal givePrice) {
        CashConfig cashConfig = new CashConfig.Builder()
                .setClientId(clientInfo.getId())
                .setClientType(clientInfo.getClientType())
                .setPayMoneyEditable(false)
                .setClientEnable(false)
                .setBalanceEnable(false)
                .setAdjustEnable(false)
                .setCashUIConfig(CashUIConfig.getCustomerRecharge())
                .setOrder(false)
                .setOrderType(OrderType.Statement)
                .setData(new ReChargePay())
                .setTotalPrice(totalPrice)
                .setGivePrice(givePrice)
                .build();
        // Posted as a sticky event before the next screen starts, so PriceAdjustmentActivity can
        // still read the config once it subscribes. finish then drops this screen from the back
        // stack.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH, cashConfig));
        startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
        finish();
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, @NotNull BaseEvent<?> event) {
        super.onReceiveStickyEvent(eventCode, event);
        switch (eventCode) {
            case Event.EVENT_STATEMENTS_CLIENT:
                // Unchecked cast: the event data is taken to be a pair whose first element is the
                // client; the second element is not used here.
                Tuple2<Client,Object> tuple2 = (Tuple2<Client,Object>) event.getData();
                clientInfo = tuple2._1;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_recharge;
    }
}
