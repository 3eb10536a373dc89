/*
 * Runs the fee-adjustment step of checkout. A sticky cash event delivers a CashConfig, which
 * resets the shared CashSession and then does one of two things: it forwards straight to
 * PricePayActivity, or it builds the toolbar, customer panel, totals and order-fee list. The fee
 * list comes from the order service, may lose its integral fee, and is stored on the session
 * before the adapter shows it. Adapter edits call back to redraw the list and the must-pay amount.
 * The pay button either creates the order at once or opens payment; the credit button first checks
 * the company debt limit.
 */
package com.solriro.zennelia.module.cash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.domain.bean.SaleOrderControl;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.ClientVip;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.plugin.SwitchPlugin;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartCustomerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

/**
 * 价格调整Activity
 */
@SuppressLint("CheckResult")
public class PriceAdjustmentActivity extends BasePlaceOrderActivity {
    /**
     * Intent extra keys that getInstance writes and onCreate reads back.
     */
    private final static String IS_SALE_OR_PURCHASE_ORDER = "isSaleOrPurchaseOrder";
    private final static String IS_SALE = "isSale";
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.customerView)
    ShopcartCustomerView customerView;
    @BindView(R.id.tv_total_price_title)
    TextView tvTotalPriceTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.listview)
    WithoutScrollListView listView;
    @BindView(R.id.tv_must_pay_title)
    TextView tvMustPayTitle;
    @BindView(R.id.tv_must_pay)
    TextView tvMustPay;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.btn_credit)
    StateButton btnCredit;
    @BindView(R.id.btn_pay)
    StateButton btnPay;
    /**
     * Null until the cash event arrives; every UI method after that reads it, so none of them may
     * run before onReceiveStickyEvent.
     */
    private CashConfig cashConfig;
    /**
     * 伴随订单创建的费用
     */
    private List<OrderFeeState> orderFeeStateList;
    /**
     * Set from the config's total price through negativeMoney; it switches titles to refund
     * wording, blocks the debt check and is passed to the adapter.
     */
    private boolean isRefund;
    /**
     * Created once by updateListView; later calls only refresh it.
     */
    private OrderFeeAdapter mAdapter;
    /**
     * When false, initView skips the credit-enable checks, so isSale has no effect on the credit
     * button.
     */
    private boolean isSaleOrPurchaseOrder;
    private boolean isSale;

    /**
     * Starts this screen with the two flags; isSale only matters when isSaleOrPurchaseOrder is
     * true.
     */
    public static void getInstance(Context context, boolean isSaleOrPurchaseOrder, boolean isSale) {
        Intent intent = new Intent(context, PriceAdjustmentActivity.class);
        intent.putExtra(IS_SALE_OR_PURCHASE_ORDER, isSaleOrPurchaseOrder);
        intent.putExtra(IS_SALE, isSale);
        context.startActivity(intent);
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent event) {
        // Other event codes are ignored.
        if (eventCode == Event.EVENT_ACTION_CASH) {
            cashConfig = (CashConfig) event.getData();
            // The session is fetched, cleared and given the new config before anything reads it;
            // the later screens read the same session.
            session = SessionContainer.getInstance().getSession(CashSession.class);
            session.clear();
            session.setConfig(cashConfig);
            isRefund = negativeMoney(cashConfig.getTotalPrice());

            // With adjustment disabled, this screen closes and forwards to payment without
            // building any UI. The session already holds the config at that point.
            if (!cashConfig.getAdjustEnable()) {
                finish();
                startActivity(new Intent(mContext, PricePayActivity.class));
            } else {
                updateByConfig();
            }
        }
    }

    /**
     * Order matters: initToolBar sets toolbarStyle, which adjust() reads to choose the
     * right-button action.
     */
    private void updateByConfig() {
        initToolBar();
        initView();
        adjust();
    }

    private void initToolBar() {
        toolbarStyle = cashConfig.getCashUIConfig().getAdjustToolbarStyle();
        toolbar.setTitle(cashConfig.getCashUIConfig().getAdjustToolbarTitle());
        toolbar.setToolbarStyle(toolbarStyle);
    }

    /**
     * Both flags default to false when the extras are missing.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSaleOrPurchaseOrder = getIntent().getBooleanExtra(IS_SALE_OR_PURCHASE_ORDER, false);
        isSale = getIntent().getBooleanExtra(IS_SALE, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_adjustment;
    }

    /**
     * 根据配置初始化相应UI
     */
    private void adjust() {
        //控制订单费用
        if (cashConfig.getInEdit()) {
            // In edit mode the pay buttons are hidden and the toolbar's right button drives the
            // flow instead; both branches load the same fee list.
            payLayout.setVisibility(View.GONE);
            orderFeeStateList = AppServiceManager.getOrderService().getSupportOrderFeeState(cashConfig.getOrderType());
        } else {
            orderFeeStateList = AppServiceManager.getOrderService().getSupportOrderFeeState(cashConfig.getOrderType());
        }

        // Filtering happens before the list is stored on the session and handed to the adapter, so
        // a removed integral fee never appears.
        filterOrderFeeState();

        session.setOrderFeeStateList(orderFeeStateList);
        updateListView();
        updateMustPayMoney();

        // The right button is wired only in edit mode. FINISH styles save through payEdit, NEXT
        // styles open payment, and any other style gets no listener.
        if (cashConfig.getInEdit()) {
            if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_COMMON_FINISH ||
                    toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH) {
                toolbar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.payEdit(mContext, true, cashConfig.getOrderType(), cashConfig.getData());
                    }
                });
            } else if (toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_CANCEL_NEXT ||
                    toolbarStyle == ToolbarCompat.TOOLBAR_STYLE_COMMON_NEXT) {
                toolbar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PriceAdjustmentActivity.this, PricePayActivity.class));
                    }
                });
            }
        }
    }

    /**
     * 根据条件决定是否显示积分
     */
    private void filterOrderFeeState() {

        // A null or empty list is left untouched.
        if (orderFeeStateList == null || orderFeeStateList.isEmpty()) {
            return;
        }

        // The integral fee is kept only for a non-refund Sale whose client is a non-default
        // Customer. For example, a refund to a member customer, or a sale to the default customer,
        // removes it.
        boolean needRemoveIntegral = false;

        Client client = session.getClient();
        //客户支持显示积分
        if (!isRefund &&
                cashConfig.getOrderType() == OrderType.Sale &&
                client != null &&
                client instanceof Customer &&
                !((Customer) client).isDefault()) {
            //不需要移除积分
        } else {
            needRemoveIntegral = true;
        }
        //运行必要的积分设置
        if (needRemoveIntegral) {
            executeFilter();
        }

        // Independently of the check above, a missing or disabled "customer_integral" plugin
        // triggers removal. executeFilter removes one entry per call, so this can remove a second
        // integral fee if the list holds one.
        SwitchPlugin switchPlugin = (SwitchPlugin) AppServiceManager.getPluginService().findPlugin("customer_integral");
        if (switchPlugin == null || !switchPlugin.getEnable()) {
            executeFilter();
            return;
        }
    }

    /**
     * 执行移除积分
     */
    private void executeFilter() {
        // Removes only the first fee whose type is Integral, then stops. Iterator.remove requires
        // a modifiable list.
        Iterator<OrderFeeState> iterator = orderFeeStateList.iterator();
        while (iterator.hasNext()) {
            OrderFeeState orderFeeState = iterator.next();
            if (orderFeeState.getOrderFee().getFeeType() == OrderFee.Type.Integral) {
                iterator.remove();
                break;
            }
        }
    }


    private void initView() {
        // The customer panel shows only when the config enables clients and the client is present
        // and not the default customer. Otherwise the credit button is hidden too.
        if (cashConfig.getClientEnable()) {
            Client client = session.getClient();
            ClientVip clientVip = session.getCustomerVip();

            if (client == null || (client instanceof Customer && ((Customer) client).isDefault())) {
                customerView.setVisibility(View.GONE);
                btnCredit.setVisibility(View.GONE);
            } else {
                // Name and phone are joined by two spaces; only the name is coloured and enlarged
                // to 16sp. The VIP level shows "无" when there is none.
                SpannableString value = SpanUtils.setForeground(client.getName() + "  " + client.getPhoneNumber(),
                        client.getName(), ContextCompat.getColor(mContext, R.color.black33));
                customerView.setCustomer(SpanUtils.setSize(value, 0,
                        client.getName().length(), DensityUtil.sp2dip(mContext, 16)),
                        "", "余额", NumberFormatUtils.format(client.getBalance()),
                        clientVip == null ? "无" : clientVip.getName(), "0");
            }
        } else {
            customerView.setVisibility(View.GONE);
        }

        // The credit button is also hidden when settlement settings disable credit: the sale
        // setting is checked when isSale is true, the purchase setting otherwise.
        if (isSaleOrPurchaseOrder) { //售卖订单结算逻辑
            if (isSale && !UiConfigHelper.getSettleWaySaleCreditEnable()) {//销售挂账
                btnCredit.setVisibility(View.GONE);
            } else if (!isSale && !UiConfigHelper.getSettleWayPurchaseCreditEnable()) {//采购挂账
                btnCredit.setVisibility(View.GONE);
            }
        }

        tvTotalPriceTitle.setText(isRefund ? "应退总价" : "应付总价");
        // The total is shown as an absolute value; the title alone signals a refund.
        tvTotalPrice.setText(ShopcartUtils.formatPriceWithFlag(session.getConfig().getTotalPrice().abs(),
                PrecisionAndStrategy.PRECISION_TOTAL_PRICE));
        tvMustPayTitle.setText(isRefund ? "应退" : "应付");

        // throttleFirst drops taps within 300 ms of the last accepted one, so a double tap cannot
        // pay twice.
        RxView.clicks(btnPay)
                .throttleFirst(300, TimeUnit.MILLISECONDS)   //每次间隔时间
                .subscribe(o -> {
                    // compareTo treats 0 and 0.00 as equal, which equals() would not. With nothing
                    // owed, the order is created directly with false as the first pay argument;
                    // the credit paths pass true.
                    if (session.getMustPayMoney().compareTo(BigDecimal.ZERO) == 0) { //应付为零，创建订单
                        mPresenter.pay(false, cashConfig.getOrderType(), cashConfig.getData());
                    } else {
                        startActivity(new Intent(this, PricePayActivity.class));
                    }

                });
        RxView.clicks(btnCredit).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SaleOrderControl saleOrderControl = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getSaleOrderControl();
                // The debt-limit check applies only when the debt switch is configured and on, and
                // only to non-refund sales; every other case pays on credit directly.
                if (saleOrderControl != null && saleOrderControl.getDebt().getSwitch() && isSale && !isRefund) {
                    // The customer comes from the shopcart presenter held by
                    // ClothingPresenterHolder, which is cast to SaleShopcartPresenter.
                    SaleShopcartPresenter saleShopcartPresenter = (SaleShopcartPresenter) ClothingPresenterHolder.INSTANCE.getPresenter();
                    Customer customer = saleShopcartPresenter.getCustomer(saleShopcartPresenter.getShopcartSetting().getCustomerId());
                    // Example: an existing debt of 800 plus a total of 300 gives 1100, which
                    // exceeds a maximum of 1000. A total that lands exactly on the maximum passes,
                    // since only a result above zero counts.
                    BigDecimal totalDebt = customer.getDebt().add(cashConfig.getTotalPrice());
                    BigDecimal maxDebt = new BigDecimal(saleOrderControl.getDebt().getValue());
                    if (totalDebt.compareTo(maxDebt) > 0) {//欠款达到上限
                        // When forbidden, the dialog can only be dismissed and no order is made;
                        // otherwise "继续" pays on credit.
                        if (saleOrderControl.getForbid()) {//禁止开单
                            new AlertDialog.Builder(mContext).setMessage("客户欠款达到上限，禁止开单")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).show();
                        } else {//可以继续
                            new AlertDialog.Builder(mContext).setMessage("客户欠款达到上限，是否继续？")
                                    .setNegativeButton(getString(R.string.cancel),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            }).setPositiveButton("继续",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            mPresenter.pay(true, cashConfig.getOrderType(), cashConfig.getData());
                                        }
                                    }).show();
                        }
                    } else {
                        mPresenter.pay(true, cashConfig.getOrderType(), cashConfig.getData());
                    }
                } else {
                    mPresenter.pay(true, cashConfig.getOrderType(), cashConfig.getData());
                }

            }
        });
    }

    /**
     * 更新费用ListView
     */
    private void updateListView() {
        // The adapter shares the orderFeeStateList reference. Its updateWhenChanged calls back
        // into this method and refreshes the must-pay text, so edits re-render without rebuilding
        // the adapter.
        if (mAdapter == null) {
            mAdapter = new OrderFeeAdapter(orderFeeStateList, isRefund, session, mContext, toolbar) {
                @Override
                public void updateWhenChanged() {
                    updateListView();
                    updateMustPayMoney();
                }
            };
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // The list view is hidden when there are no fees.
        boolean isEmpty = (orderFeeStateList == null || orderFeeStateList.size() == 0);
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The session's must-pay amount is shown as an absolute value at due-fee precision, so refunds
     * display without a minus sign.
     */
    private void updateMustPayMoney() {
        tvMustPay.setText(ShopcartUtils.formatPriceWithFlag(session.getMustPayMoney().abs(),
                PrecisionAndStrategy.PRECISION_DUE_FEE));
    }
}
