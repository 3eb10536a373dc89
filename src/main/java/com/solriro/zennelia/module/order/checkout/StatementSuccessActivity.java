/*
 * Result screen shown after a statement is created. A sticky event carries the statement's rows,
 * the server response and the client name. initView reads statementResInfoData throughout, so
 * receiveEvent must have delivered that event through onReceiveStickyEvent before initView runs.
 * initView chooses the cash button's label and dialog text from the sign of the statement value
 * and from whether the owner is a customer. Pressing cash asks for an amount, posts a cash event
 * built from the statement, opens PriceAdjustmentActivity and finishes.
 */
package com.solriro.zennelia.module.order.checkout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatementSuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.btn_finish)
    StateButton btnFinish;
    @BindView(R.id.btn_cash)
    StateButton btnCash;
    @BindView(R.id.summary)
    OrderSummeryCardView summary;
    @BindView(R.id.basic_info)
    OrderBasicView basicInfo;
    @BindView(R.id.order_card)
    ExpandableCardView orderCard;
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set only from the statement event; isCustomer, getCashUIConfig, cash, initView and
     * setBasicInfo all read it.
     */
    CreateStatementResInfo.DataBean statementResInfoData;
    String clientName;
    /**
     * Set in initView; both stay null when the value is zero (button hidden) or cannot be parsed
     * (button disabled).
     */
    private String mCashTitle;
    private String mCashMessage;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Order matters: the event must fill statementResInfoData and clientName before initView
        // reads them.
        receiveEvent();
        initView();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        super.onReceiveStickyEvent(code, event);
        // 对账单创建成功的信息
        if (code == Event.EVENT_STATEMENTS_LIST) {
            // Tuple parts: _1 holds the rows for the list, _2 the create response, _3 the client
            // name later shown in the basic info.
            Tuple3<List<StatementItem>, CreateStatementResInfo, String> data = (Tuple3<List<StatementItem>, CreateStatementResInfo, String>) event.getData();
            statementResInfoData = data._2.getData();
            clientName = data._3;
            recyclerView.setAdapter(new StatementOrderAdapter(mContext, data._1));
            summary.setSummary(String.valueOf(statementResInfoData.getOrder_quantity()), String.valueOf(statementResInfoData.getItem_quantity_one()), statementResInfoData.getValue());
        }
    }

    private void initView() {
        toolbar.setRightButtonVisibility(View.GONE);
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        int flag;
        try {
            // compareTo gives 0 for zero, 1 for positive and -1 for negative. For example "-12.5"
            // gives -1, so a customer sees 退款 and a supplier 收银. A null or non-numeric value
            // throws into the catch, which leaves the button disabled.
            flag = BigDecimal.valueOf(Double.valueOf(statementResInfoData.getValue())).compareTo(BigDecimal.ZERO);
            if (flag == 0) {
                btnCash.setVisibility(View.GONE);
            } else if (flag == 1) {
                btnCash.setText(isCustomer() ? "收银" : "付款");
                mCashTitle = isCustomer() ? "确认收银" : "确认付款金额";
                mCashMessage = isCustomer() ? "超付部分将充值到余额" : "超付部分将转到我的余额(Ta欠我)";
            } else {
                btnCash.setText(isCustomer() ? "退款" : "收银");
                mCashTitle = isCustomer() ? "确认退款金额" : "确认收银金额";
                mCashMessage = isCustomer() ? "不可超退" : "不可超收";
            }
        } catch (Exception e) {
            btnCash.setEnabled(false);
        }
        // Finish simply closes the screen, with no event posted.
        RxUtils.clicks(btnFinish).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();
            }
        });
        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                cash();
            }
        });
        summary.setSummaryTitle("单据数量", "商品数量", "总额");
        summary.setSummaryWeight(1, 1, 1);
        setBasicInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public boolean isCustomer() {
        // Any owner type other than exactly "customer" counts as a supplier; a null owner type
        // throws here.
        return statementResInfoData.getOwnerable_type().equals("customer") ? true : false;
    }

    public CashUIConfig getCashUIConfig() {
        // An empty value counts as zero. Zero and negative both count as not positive, so a value
        // of "0" picks the customer draw or supplier pay config.
        BigDecimal amount = new BigDecimal(TextUtils.isEmpty(statementResInfoData.getValue()) ? "0" : statementResInfoData.getValue());
        boolean isPositiveAmount = amount.compareTo(BigDecimal.ZERO) == 1 ? true : false;
        if (isCustomer()) {
            //客户
            return isPositiveAmount ? CashUIConfig.getCustomerCashOrder() : CashUIConfig.getCustomerDrawOrder();
        } else {
            // 供应商
            return isPositiveAmount ? CashUIConfig.getSupplierCashOrder() : CashUIConfig.getSupplierPayOrder();
        }
    }

    /**
     * 收款
     */
    private void cash() {
        // Unlike getCashUIConfig, there is no empty check here; the button is hidden for a zero
        // value and disabled when initView could not parse it.
        BigDecimal price = new BigDecimal(statementResInfoData.getValue());
        boolean isNegativePrice = price.compareTo(BigDecimal.ZERO) == -1;
        NumberView numberView = new NumberView(mContext);
        numberView.setHintValueEnable(true);
        numberView.setInputType(InputType.TYPE_CLASS_PHONE);
        // The hint shows the size only: a value of -30 hints 30, and the sign is put back when the
        // config is built.
        numberView.setHint(price.abs().toString());
        AlertDialogHelper.showAlertDialogWithInputType(mContext, numberView, mCashMessage, mCashTitle, new AlertDialogHelper.OnClickListener() {
            @Override
            public void onClick(AlertDialog dialog, NumberView numberview) {
                // The typed amount takes the statement's sign: with value -30 and input 20, the
                // total price is -20. The event is posted before PriceAdjustmentActivity is
                // started.
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH, new CashConfig.Builder()
                        .setClientId(Long.valueOf(statementResInfoData.getOwnerable_id()))
                        .setClientType(statementResInfoData.getOwnerable_type().equals("customer") ? Client.Client_Type_Customer : Client.Client_Type_Supplier)
                        .setPrintEnable(true)
                        .setClientEnable(true)
                        .setBalanceEnable(true)
                        .setAdjustEnable(false)
                        .setCashUIConfig(getCashUIConfig())
                        .setOrderId(Long.valueOf(statementResInfoData.getId()))
                        .setOrderType(OrderType.Statement)
                        .setTotalPrice(isNegativePrice ? numberview.getPrice().negate() : numberview.getPrice())
                        .build()));
                startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
                // This screen finishes after the handoff, so going back from the next screen skips
                // it.
                finish();

            }

        });
    }

    private void setBasicInfo() {
        List<OrderBasicConfig> list = new ArrayList<>();
        list.add(new OrderBasicConfig("单据编号", statementResInfoData.getNumber()));
        list.add(new OrderBasicConfig("交易客户", clientName));
        // The red 未付款 payment row is added only for a non-zero value; an empty value counts as
        // zero.
        if (!BigDecimalUtil.equalZero(new BigDecimal(TextUtils.isEmpty(statementResInfoData.getValue()) ? "0" : statementResInfoData.getValue()))) {
            list.add(new OrderBasicConfig("支付方式", SpanUtils.setForeground("未付款", "未付款", Color.parseColor("#ff3b30"))));
        }
        basicInfo.setOrderBasicConfig(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_checkout_success;
    }

}
