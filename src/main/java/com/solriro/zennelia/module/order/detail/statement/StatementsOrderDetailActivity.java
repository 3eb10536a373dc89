/*
 * Detail screen for one statement order. On create it rejects a missing order id and gives the
 * presenter the shared detail session. It then starts a pull-down refresh whose listener has the
 * presenter load the order. Each loaded result is stored in statementOrder, and the toolbar,
 * included-order list, summary, operation record and basic info are rebuilt from it; before the
 * first load they show empty placeholders. The cash button opens an amount dialog that posts a
 * sticky cash event and moves to the price adjustment screen. The toolbar menu edits, prints or
 * deletes the order, and a statements refresh event restarts the load.
 */
package com.solriro.zennelia.module.order.detail.statement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.statement.StatementOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.SpanUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.PaymentWay;
import com.solriro.zennelia.domain.model.part3.order.BaseOrderDeleteType;
import com.solriro.zennelia.domain.model.part3.order.OrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.request.common.PaymentRequest;
import com.solriro.zennelia.domain.service.CashService;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.helper.PopUpMenuHelper;
import com.solriro.zennelia.module.base.BaseReturnRefreshUtils;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.order.checkout.StatementItem;
import com.solriro.zennelia.module.order.checkout.StatementOrderAdapter;
import com.solriro.zennelia.module.order.checkout.StatementsActivity;
import com.solriro.zennelia.module.order.detail.BaseOrderDetailActivity;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.OnRefreshListenerAdapter;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshLayout;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatementsOrderDetailActivity extends BaseOrderDetailActivity<StatementOrderDetailPresenter> implements StatementOrderDetailView {

    @BindView(R.id.basic_info_card)
    ExpandableCardView basicInfoCard;
    @BindView(R.id.detail_basic_info)
    OrderBasicView detailBasicInfo;
    @BindView(R.id.detail_btn_cash)
    StateButton detailBtnCash;
    @BindView(R.id.detail_operation_record)
    OperationRecordView recordView;
    @BindView(R.id.order_card)
    ExpandableCardView orderCard;
    @BindView(R.id.detail_summary)
    OrderSummeryCardView detailSummary;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(com.solriro.duokexiao.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.solriro.duokexiao.R.id.refreshContainer)
    RefreshContainer refreshContainer;
    @BindView(com.solriro.duokexiao.R.id.hint)
    TextView tvHint;

    /**
     * Null until the first successful load. Some methods check for null, but isNegativePrice,
     * isCustomer, getCashUIConfig and cash assume the order is set.
     */
    StatementOrder statementOrder;
    /**
     * Rebuilt by initView; it is cleared first, so each new load replaces the rows instead of
     * appending duplicates.
     */
    List<StatementItem> statementItemList = new ArrayList<>();


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        L.i("张三是逗比逗比逗比逗逼");
        // An orderId of -1 is treated as no order. The return is needed because finish() does not
        // stop the rest of this method from running.
        if (orderId == -1) {
            ToastUtils.showLong(this, "不存在的订单");
            finish();
            return;
        }

        receiveEvent();
        // The session must be set before the refresh below starts, because the refresh listener
        // calls mPresenter.load, which uses the session.
        mPresenter.setSession(SessionContainer.getInstance().getSession(StatementOrderDetailSession.class));

        getDisposables().add(RxUtils.clicks(detailBtnCash)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Clicks before the first successful load do nothing, since cash reads the
                        // order fields without checks.
                        if(statementOrder!=null){
                            cash();
                        }
                    }
                }));

        // Three summary columns: order count, product quantity and total, weighted 2, 2 and 3.
        detailSummary.setSummaryTitle("单据数量", "商品数量", "总额");
        detailSummary.setSummaryWeight(2, 2, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);

        refreshContainer.setRefreshStyle(RefreshContainer.STYLE_PULL_DOWN);
        refreshContainer.setOnRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each pull-down reloads by orderId; on success the presenter calls onResult,
                // which redraws the whole screen.
                mPresenter.load(orderId, refreshContainer);
            }
        });
        // Starts the first load through the listener above; onReceiveEvent uses the same call to
        // refresh later.
        refreshContainer.startRefresh();

        // statementOrder is still null at this point, so these calls draw the untitled toolbar, a
        // zero summary and empty info rows.
        setToolbar();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_checkout;
    }

    @Override
    public void onResult(StatementOrder s) {
        // The field is set before setToolbar and initView because both read it rather than taking
        // a parameter.
        statementOrder = s;
        setToolbar();
        initView();
    }

    @Override
    public void deleted() {
        // Hands basePositionAndID to BaseReturnRefreshUtils before the screen closes.
        BaseReturnRefreshUtils.returnDelete(basePositionAndID);
        finish();
    }

    @Override
    public void hideRefresh() {
        refreshContainer.finishRefreshing();
    }

    @Override
    public void onFailed() {
        // Called when a load ended without a success response; the cash button is hidden even if
        // an earlier load showed it.
        detailBtnCash.setVisibility(View.GONE);
    }

    private void initView() {
        statementItemList.clear();

        if (statementOrder == null) {
            detailSummary.setSummary("0", "0", "0.00");
        } else {
            if (statementOrder.getOrders() != null && statementOrder.getOrders().size() > 0) {
                for (int i = 0; i < statementOrder.getOrders().size(); i++) {
                    StatementItem item = new StatementItem();
                    // Entries of type SaleOrderBriefInfo become sale rows; any other entry is cast
                    // to PurchaseOrderBriefInfo, so an entry of another type throws
                    // ClassCastException.
                    OrderBriefInfo baseOrderBriefInfo = (OrderBriefInfo) statementOrder.getOrders().get(i);
                    if (baseOrderBriefInfo instanceof SaleOrderBriefInfo) {
                        SaleOrderBriefInfo saleOrder = (SaleOrderBriefInfo) baseOrderBriefInfo;
                        item.setId(saleOrder.getId());
                        item.setOrderType(OrderType.Sale);
                        item.setOrderNumber(saleOrder.getOrderNumber());
                        item.setTotalPrice(saleOrder.getTotalPrice());
                        item.setcTime(saleOrder.getcTime());
                        // The label is set once per entry, so the last entry decides it. For a
                        // sale, a negative need-pay gives 付款 and otherwise 收银; the purchase branch
                        // is the reverse. For example, need-pay -50 with a sale last gives 付款.
                        detailBtnCash.setText(isNegativePrice()?"付款":"收银");
                    } else {
                        PurchaseOrderBriefInfo purchaseOrderBriefInfo = (PurchaseOrderBriefInfo) baseOrderBriefInfo;
                        item.setId(purchaseOrderBriefInfo.getId());
                        item.setOrderType(OrderType.Purchase);
                        item.setOrderNumber(purchaseOrderBriefInfo.getOrderNumber());
                        item.setTotalPrice(purchaseOrderBriefInfo.getTotalPrice());
                        item.setcTime(purchaseOrderBriefInfo.getcTime());
                        detailBtnCash.setText(isNegativePrice()?"收银":"付款");
                    }

                    statementItemList.add(item);
                }
            }
            // Order count is shown as-is; quantity and total are formatted with the company
            // precisions. These come from the order itself, not from the rows built above, so an
            // empty order list can still show non-zero totals.
            detailSummary.setSummary(
                    String.valueOf(statementOrder.getOrderQuantity()),
                    BigDecimalUtil.bigDecimalToString(statementOrder.getProductQuantity(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY),
                    BigDecimalUtil.bigDecimalToString(statementOrder.getTotalPrice(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE)
            );
        }

        // A new adapter is made over the rebuilt list each time, and the order card is
        // recalculated after the change.
        recyclerView.setAdapter(new StatementOrderAdapter(mContext, statementItemList));
        orderCard.recalculate();
        setOperationRecord();
        setBasicInfo();
    }

    /**
     * 是否负资金
     *
     * @return
     */
    public boolean isNegativePrice() {
        // A missing need-pay amount counts as not negative.
        if (statementOrder.getNeedPayPrice() == null) {
            return false;
        }
        // compareTo returns -1 only for a value strictly below zero: -0.01 gives true, 0 gives
        // false.
        return statementOrder.getNeedPayPrice().compareTo(BigDecimal.ZERO) == -1;
    }

    /**
     * 是否为客户
     *
     * @return
     */
    public boolean isCustomer() {
        // Throws NullPointerException if the order has no client.
        return statementOrder.getClient().isCustomer();
    }

    /**
     * 获取资金UI
     *
     * @return
     */
    public CashUIConfig getCashUIConfig() {
        // Based on the total price, not the need-pay price used by isNegativePrice. Only a total
        // strictly above zero counts as positive: a customer with total 0 gets the draw config,
        // and a supplier with total 120 gets the supplier cash config.
        boolean positive = statementOrder.getTotalPrice().compareTo(BigDecimal.ZERO) == 1;
        if (isCustomer()) {
            if (positive) {
                return CashUIConfig.getCustomerCashOrder();
            } else {
                return CashUIConfig.getCustomerDrawOrder();
            }
        } else {
            if (positive) {
                return CashUIConfig.getSupplierCashOrder();
            } else {
                return CashUIConfig.getSupplierPayOrder();
            }
        }
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        super.onReceiveEvent(eventCode, event);
        switch (eventCode) {
            //刷新当前窗口
            case Event.EVENT_STATEMENTS_DETAIL_REFRESH:
                // Restarts the pull-down refresh, which reloads the order through the listener set
                // in onActivityCreate.
                refreshContainer.startRefresh();
                break;
        }
    }


    private void cash() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final NumberView numberView = new NumberView(this);
        // The hint is the absolute need-pay amount, so -80.5 shows as 80.5. Unlike
        // isNegativePrice, this line needs the need-pay amount to be non-null.
        numberView.setHint(statementOrder.getNeedPayPrice().abs().toString());
        numberView.setHintValueEnable(true);
        // The input takes as many decimals as the company payment price precision allows.
        numberView.setPrecision(AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision().getPrecision());
        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        builder.setTitle("确认收银金额")
                .setMessage("超付部分将充值到余额")
                .setView(numberView)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The keyboard is hidden explicitly after dismissing, because it was
                        // opened by the delayed show at the end of this method.
                        SystemUtils.hideKeyBoard(numberView.getEditText());
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posted sticky before the next screen starts, so the event is kept for a
                        // subscriber that registers later. The client is fixed, adjustment is off
                        // and balance is on. The entered amount takes the sign of the need-pay
                        // amount: typing 80 when need-pay is -80 sends -80.
                        RxBus.getInstance().postSticky(new BaseEvent<CashConfig>(Event.EVENT_ACTION_CASH,
                                new CashConfig.Builder()
                                        .setClientId(statementOrder.getClient().getId())
                                        .setClientType(statementOrder.getClient().getClientType())
                                        .setPrintEnable(true)
                                        .setClientEnable(false)
                                        .setBalanceEnable(true)
                                        .setAdjustEnable(false)
                                        .setOrderId(orderId)
                                        .setCashUIConfig(getCashUIConfig())
                                        .setOrderType(OrderType.Statement)
                                        .setTotalPrice(isNegativePrice()?numberView.getPrice().negate():numberView.getPrice())
                                        .build()));
                        // The detail screen closes as soon as the price adjustment screen is
                        // started.
                        startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
                        finish();
                    }
                })
                .show();
        // The keyboard is requested with a delay, after the dialog has been shown with the number
        // field as its view.
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
    }


    /**
     * 设置基本信息
     */
    private void setBasicInfo() {
        List<OrderBasicConfig> list = new ArrayList<>();
        // Placeholder rows with empty values before the order is loaded; the hint and cash button
        // visibility are left as they are.
        if (statementOrder == null) {
            list.add(new OrderBasicConfig("单据编号",""));
            list.add(new OrderBasicConfig("交易客户", ""));
            list.add(new OrderBasicConfig("支付方式", ""));
        } else {
            list.add(new OrderBasicConfig("单据编号", statementOrder.getOrderNumber()));
            list.add(new OrderBasicConfig("交易客户", statementOrder.getClient().getName()));
            // A zero total adds no payment row and leaves the hint and cash button visibility
            // untouched.
            if (!BigDecimalUtil.equalZero(statementOrder.getTotalPrice())){
                // Switching on the enum throws NullPointerException if the pay status is null.
                switch (statementOrder.getPayStatus()){
                    case None:
                        // Unpaid: the hint and the cash button are shown, and the payment row
                        // reads 未付款 in red.
                        tvHint.setVisibility(View.VISIBLE);
                        detailBtnCash.setVisibility(View.VISIBLE);
                        SpannableString spannableString = SpanUtils.setForeground("未付款", "未付款", ContextCompat.getColor(mContext, R.color.red_normal));
                        list.add(new OrderBasicConfig("支付方式", spannableString));
                        break;
                    case Part:
                        // Partly paid: the cash button stays visible for the remainder, and the
                        // hint is hidden.
                        detailBtnCash.setVisibility(View.VISIBLE);
                        addPayments(list, " (部分付款)", statementOrder.getPayStatus());
                        tvHint.setVisibility(View.GONE);
                        break;
                    // Fully paid: both the hint and the cash button are hidden.
                    case All:
                        addPayments(list, "", statementOrder.getPayStatus());
                        tvHint.setVisibility(View.GONE);
                        detailBtnCash.setVisibility(View.GONE);
                        break;
                }
            }
        }
        detailBasicInfo.setOrderBasicConfig(list);
        basicInfoCard.recalculate();
    }

    private void addPayments(List<OrderBasicConfig> list, String hint, PayStatus payStatus) {
        List<PaymentRequest> payments = statementOrder.getPaymentsList();
        // With no payments list the payment-method row is left out entirely.
        if (payments == null || list == null) {
            return;
        }
        CashService cashService = AppServiceManager.getCashService();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < payments.size(); i++) {
            PaymentRequest payment = payments.get(i);
            // A payment whose method id is not found writes no text, but the separator below is
            // still added, leaving a blank line.
            PaymentWay paymentWay = cashService.queryPaymentWay(payment.getPaymentmethod_id());
            if (paymentWay != null) {
                stringBuilder.append(paymentWay.getName() + ": " + payment.getValue());
            }
            // Lines are separated by a newline and no newline follows the last one, so two
            // payments give "A: 10\nB: 5".
            if (i != payments.size() - 1) {
                stringBuilder.append("\n");
            }
        }

        SpannableString spannableString;
        if (payStatus == PayStatus.Part) {
            // For a partial payment the hint is appended and only the hint is coloured red, for
            // example "A: 10 (部分付款)" with the suffix in red.
            spannableString = SpanUtils.setForeground(stringBuilder + hint, hint, ContextCompat.getColor(mContext, R.color.red_normal));
        } else {
            // For a full payment the hint is the empty string, so the text stays plain.
            spannableString = new SpannableString(stringBuilder.append(hint));
        }
        list.add(new OrderBasicConfig("支付方式", spannableString));
    }


    private void setOperationRecord() {
        if (statementOrder != null) {
            // The record view is left unchanged until an order has been loaded.
            recordView.setOperationRecordList(initOperateRecord(statementOrder.getOrderOperate()));
        }
    }



    private void setToolbar() {
        // Shows just the prefix before the first load, then the prefix plus the order number.
        toolbar.setTitle("结算单 #" + (statementOrder == null ? "" : statementOrder.getOrderNumber()));
        // Runs on every load; each call replaces the previous listener with an equivalent one.
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
    }

    private void showPopMenu() {
        final PopupMenu popupMenu = PopUpMenuHelper.getRightPopMenu(toolbar, R.menu.menu_order_statement_detail_action);
        // The edit item is removed once any payment exists. Otherwise, including before the load,
        // whichever item is first in the menu is retitled.
        if (statementOrder != null && statementOrder.getPayStatus() != PayStatus.None) {
            popupMenu.getMenu().removeItem(R.id.order_edit);
        }else {
            popupMenu.getMenu().getItem(0).setTitle("编辑结算清单");
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.order_edit:
                        if (statementOrder != null) {
                            Intent intent = new Intent(mContext, StatementsActivity.class);
                            intent.putExtra("BASE_POSITION_ID", basePositionAndID);
                            startActivity(intent);
                            // Posted after startActivity and sticky, so the edit screen can still
                            // receive the current order.
                            RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_STATEMENTS_EDIT, statementOrder));
                        } else {
                            ToastUtils.showShort(App.getContext(), "数据错误");
                        }
                        break;
                    case R.id.order_print:
                        // The printer dialog returns the chosen printer sn and template id, which
                        // are printed as a statement order.
                        PrintTemplatesHelper.INSTANCE.showPrinterDialog(StatementsOrderDetailActivity.this,PrintTemplatesHelper.TypeStatementOrder,(printSn,templateId)->{
                            printOrder(OrderType.Statement,printSn,templateId);
                        });
                        break;
                    case R.id.order_delete:
                        showDeleteDialog();
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    private void showDeleteDialog() {
        if (statementOrder == null) {
            ToastUtils.showShort(App.getContext(), "数据错误");
            return;
        }
        // The settled flag is read once, when the confirmation dialog is built.
        final boolean isSettle = statementOrder.isSettled();
        AlertDialogHelper.showDefaultAlertDialog(this, "将删除该结算单?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For a settled order a second list asks how the linked flows are handled. The
                // chosen index is mapped through BaseOrderDeleteType.valueOf to the code sent to
                // the presenter.
                if(isSettle){//已结清
                    new AlertDialog.Builder(mContext)
                            .setTitle("关联的流水将如何处理")
                            .setItems(R.array.base_order_detele_list_item, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletes by the activity's orderId, not by the loaded order's
                                    // id.
                                    mPresenter.deleteById(orderId, BaseOrderDeleteType.valueOf(which).getCode());
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }else{
                    // An unsettled order is deleted with the type at index 1, without asking the
                    // user.
                    mPresenter.deleteById(orderId, BaseOrderDeleteType.valueOf(1).getCode());

                }
            }
        });
    }

}
