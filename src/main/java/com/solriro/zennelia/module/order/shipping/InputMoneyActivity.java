/*
 * Lets the user enter the transport fee of the ship order held in ShipOrderSession, then either
 * send it to cashiering or save the order for later. On create it shows the order's logistics
 * company and who bears the fee, labels the collect button by fee payer, and wires throttled click
 * handlers. Typing a fee sets the progress text to one of two percentage strings and enables or
 * disables the collect button, and losing focus reformats the text to two decimals. The collect
 * button posts a sticky cash event and opens PriceAdjustmentActivity. The other button sends
 * modifyShipOrder and then opens ShippingOrderActivity.
 */
package com.solriro.zennelia.module.order.shipping;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.shiporder.LogisticsCompany;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 发货单输入运费
 */

public class InputMoneyActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rl_shipping_status)
    RelativeLayout rlShippingStatus;
    @BindView(R.id.tv_shipping_status)
    TextView tvShippingStatus;
    @BindView(R.id.rl_logistics_company)
    RelativeLayout rlLogisticsCompany;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.rl_carriage_bear)
    RelativeLayout rlCarriageBear;
    @BindView(R.id.tv_carriage_bear)
    TextView tvCarriageBear;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.btn_collect_fees)
    StateButton btnCollectFees;
    @BindView(R.id.btn_latter_input)
    StateButton btnLatterInput;
    /**
     * True when the launching intent sets "left_image_dismiss" to true; in that case the toolbar's
     * left image is hidden and back does nothing.
     */
    private boolean unRetreated;
    private ShipOrderSession session;
    private ShipOrderInfo shipOrderInfo;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        session = ShipOrderSession.getInstance();
        // click and flowShow dereference this order and call equals on its payer field, so the
        // session must already hold an order with a payer set when this screen opens.
        shipOrderInfo = session.getShipOrderInfo();
        initView();
    }

    private void initToolBar() {
        unRetreated = getIntent().getBooleanExtra("left_image_dismiss", false);
        if (unRetreated) {
            toolbar.setLeftImageVisibility(View.GONE);
        }
    }

    private void initView() {
        click();
        initToolBar();
        flowShow();
        listener();
    }

    private void flowShow() {
        LogisticsCompany logisticsCompany = shipOrderInfo.getShipOrderStatusInfo().getLogisticsCompany();
        // The company name is shown only when the company exists and its name is non-empty;
        // otherwise the text view keeps its layout value.
        if (logisticsCompany != null && !TextUtils.isEmpty(logisticsCompany.getName())) {
            tvLogisticsCompany.setText(logisticsCompany.getName());
        }
        // Picks one of three fixed labels. Payer "2" gets the first; any other payer gets the
        // second if the pay way is "1", else the third. For example, payer "1" with pay way "3"
        // shows the third label.
        if (shipOrderInfo.getModifyConfig().getTransport_fee_payer().equals("2")) {
            tvCarriageBear.setText("客户承担");
        } else {
            if (shipOrderInfo.getModifyConfig().getTransport_fee_pay_way().equals("1")) {
                tvCarriageBear.setText("自己承担/现付");
            } else {
                tvCarriageBear.setText("自己承担/月结");
            }
        }
    }

    private void click() {
        // This test checks for payer "1" while flowShow checks for "2", so a payer of "3" gets the
        // second or third label there but the collect_fees text here. Both branches attach the
        // same handler; only the button text differs.
        if (shipOrderInfo.getModifyConfig().getTransport_fee_payer().equals("1")) {
            btnCollectFees.setText(getString(R.string.pay_fees));
            RxView.clicks(btnCollectFees)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            // The modify config is the order's own object, so the raw field text
                            // is written onto it before cash reads the fee back as a price.
                            ModifyDeliveryRequest request = shipOrderInfo.getModifyConfig();
                            request.setTransport_fee(etInputMoney.getText().toString());
                            cash(request);
                        }
                    });
        } else {
            btnCollectFees.setText(getString(R.string.collect_fees));
            RxView.clicks(btnCollectFees)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            ModifyDeliveryRequest request = shipOrderInfo.getModifyConfig();
                            request.setTransport_fee(etInputMoney.getText().toString());
                            cash(request);
                        }
                    });
        }
        // This first handler sends the config with whatever fee it already holds; nothing is
        // copied from the field here.
        RxView.clicks(btnLatterInput)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ModifyDeliveryRequest request = shipOrderInfo.getModifyConfig();
                        upLoad(request);
                    }
                });
    }

    private void listener() {
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each text change subscribes one more click handler to the later button,
                // alongside the one from click and those added by earlier changes.
                if (s.length() != 0) {
                    tvProgress.setText(getString(R.string.percent100));
                    btnCollectFees.setEnabled(true);
                    btnLatterInput.setText("稍后收银");
                    RxView.clicks(btnLatterInput)
                            .throttleFirst(300, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object o) throws Exception {
                                    ModifyDeliveryRequest request = shipOrderInfo.getModifyConfig();
                                    // The handler holds the Editable itself, so it writes whatever
                                    // the field contains at click time, not the text at the time
                                    // of subscription.
                                    request.setTransport_fee(s.toString());
                                    upLoad(request);
                                }
                            });
                } else {
                    // With an empty field the collect button is disabled, and this handler sends
                    // the config without touching its fee.
                    tvProgress.setText(getString(R.string.percent75));
                    btnCollectFees.setEnabled(false);
                    btnLatterInput.setText(getString(R.string.latter_input));
                    RxView.clicks(btnLatterInput)
                            .throttleFirst(300, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object o) throws Exception {
                                    ModifyDeliveryRequest request = shipOrderInfo.getModifyConfig();

                                    upLoad(request);
                                }
                            });
                }
            }
        });
        etInputMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // On losing focus, non-empty text is rewritten with the "0.00" pattern. Text
                    // that does not parse, such as ".", reads as zero, as in getPrice. The setText
                    // call also fires afterTextChanged.
                    String s = etInputMoney.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    s = NumberFormatUtils.formatWidthDefault(getPrice(s), "0.00");
                    etInputMoney.setText(s);
                }
            }
        });
    }

    private void cash(ModifyDeliveryRequest request) {
        // The event is posted sticky before PriceAdjustmentActivity starts, so that screen can
        // receive it once it subscribes. Price adjustment is turned off while printing and balance
        // are on, and the total is the fee as parsed by getPrice.
        RxBus.getInstance()
                .postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH,
                        new CashConfig.Builder()
                                .setClientId(shipOrderInfo.getOwnerId())
                                .setClientType(Client.Client_Type_Customer)
                                .setPrintEnable(true)
                                .setAdjustEnable(false)
                                .setBalanceEnable(true)
                                .setCashUIConfig(CashUIConfig.getTransportationCashOrder().build())
                                .setOrderType(OrderType.Shipping)
                                .setTotalPrice(getPrice(request.getTransport_fee()))
                                .setData(shipOrderInfo)
                                .build()));
        startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
    }

    /**
     * Turns fee text into a BigDecimal: null or empty text gives null, unparseable text gives
     * zero, and anything else gives the parsed double. For example, "12.5" gives 12.5 and "abc"
     * gives 0.0.
     */
    public BigDecimal getPrice(String amount) {
        BigDecimal price = null;
        double priceAmount = 0.0;
        if (!TextUtils.isEmpty(amount)) {
            try {
                priceAmount = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                // Because this sits in finally, it also runs after a parse failure, with
                // priceAmount still 0.0.
                price = BigDecimal.valueOf(priceAmount);
            }
        }
        return price;
    }

    private void upLoad(ModifyDeliveryRequest request) {
        OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>> onProgressRequestCallback
                = new OnProgressRequestCallback<BaseResponse<NetShipOrderDetailInfo>>(InputMoneyActivity.this) {
            @Override
            public void onResponse(BaseResponse<NetShipOrderDetailInfo> response) {
                // Unlike the two edit screens, this screen is not finished before
                // ShippingOrderActivity opens.
                Intent intent = new Intent(mContext, ShippingOrderActivity.class)
                        .putExtra("ORDER_ID", shipOrderInfo.getId());
                startActivity(intent);
            }
        };
        // This uses modifyShipOrder, not the modify call that the edit screens use.
        session.modifyShipOrder(shipOrderInfo.getId(), request)
                .compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        getDisposables().add(onProgressRequestCallback.getDisposable());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored when unRetreated is set, matching the hidden left image.
        if (!unRetreated) {
            super.onBackPressed();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_input_money;
    }
}
