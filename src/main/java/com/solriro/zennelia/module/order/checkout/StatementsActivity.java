/*
 * Lets the user pick orders or statements of one client and then create a statement, edit one, or
 * take a payment for the picked items. A sticky event brings the client and a mode value. The mode
 * selects one IStatementOperation strategy, which loads the list through the presenter, labels and
 * wires the bottom button, and names the toolbar; on the edit path a second strategy takes over
 * the button. The presenter answers through statementsLoaded, createSuccess, onFinish and
 * deleteStatement. Sort, date and drawer filters all write into one shared SortFilter and then
 * call orderList again to reload.
 */
package com.solriro.zennelia.module.order.checkout;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.CommonWrap;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.statement.StatementsSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.statement.ReChargePay;
import com.solriro.zennelia.application.session.shoppingcart.statement.StatementsBatchPay;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.bean.StatementsWithCashInfo;
import com.solriro.zennelia.domain.bean.SupplierPosWhichNeedPayInfo;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.StatementPurchaseResponse;
import com.solriro.zennelia.domain.response.StatementSaleResponse;
import com.solriro.zennelia.helper.AlertDialogHelper;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.base.BaseReturnRefreshUtils;
import com.solriro.zennelia.module.base.IFilterConfig;
import com.solriro.zennelia.module.base.IFilterConfigChangeListener;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.filter.CommonFilterParameter;
import com.solriro.zennelia.module.filter.FilterConfig;
import com.solriro.zennelia.module.filter.FilterManager;
import com.solriro.zennelia.module.filter.IFilter;
import com.solriro.zennelia.module.filter.ViewModel;
import com.solriro.zennelia.module.filter.ui.FilterParentFragment;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.PinnedSectionListView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.datepicker.DateProperty;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view, the list's row click listener, and both the config source and
 * the change listener of the filter drawer.
 */
public class StatementsActivity extends MvpBaseActivity<StatementsPresenter> implements AdapterView.OnItemClickListener,
        StatementsView, IFilterConfig, IFilterConfigChangeListener {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.btn_cash)
    StateButton btnCash;
    @BindView(R.id.listView)
    PinnedSectionListView listView;
    /**
     * Not bound by ButterKnife: initListView takes it from the inflated list header, as it does
     * priceState and totalPrice, so all three are null until that method has run.
     */
    TextView customerName;
    @BindView(R.id.drawmenu)
    DrawMenuLayout drawMenuLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;


    private TextView priceState;
    /**
     * Shows the total the server reports for the client in the current mode, not the sum of the
     * checked rows; that sum goes only to the bottom button.
     */
    TextView totalPrice;


    /**
     * Rebuilt by getFilterConfig each time the drawer opens and null until the first open;
     * onReceiveEvent drops filter changes while it is null.
     */
    private FilterConfig filterConfig;

    private StatementsAdapter mAdapter;

    private Client clientInfo;

    private List<CommonWrap<StatementItem>> checkoutItemList;

    /**
     * Read from the intent extra on creation and used only when the presenter reports that the
     * edited statement was deleted.
     */
    private BasePositionAndID basePositionAndID;

    /**
     * 页面所处的状态
     */
    private int actionType;


    /**
     * Strategy for the current mode, assigned by one of the gen* methods; initView, the filter
     * callbacks and refreshButton all dereference it, so it must be set before any of them run.
     */
    private IStatementOperation operation;
    /**
     * Set only on the edit path; once set, refreshButton sends every button update here instead of
     * to operation.
     */
    private IStatementOperation editOperation;

    /**
     * Holds the date-grouped rows of the last load, without the preselected edit rows or the
     * filter row; each load replaces its contents.
     */
    private List<CommonWrap<StatementItem>> origin = new ArrayList<>();

    /**
     * The statement being edited; non-null only after EVENT_STATEMENTS_EDIT, and then its orders
     * are placed, already checked, at the top of every sale or purchase load.
     */
    private StatementOrder statementOrder;

    /**
     * One sort and filter state shared with the adapter and passed to every presenter load; the
     * date, sort and drawer callbacks change it in place and then reload.
     */
    private SortFilter filter = new SortFilter();

    /**
     * Taken from the last sale or purchase response and sent back with the next such load; false
     * until the first response arrives.
     */
    private boolean hasStoreFilter;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The same extra is handed to BaseReturnRefreshUtils in deleteStatement.
        basePositionAndID = getIntent().getParcelableExtra("BASE_POSITION_ID");
        // The session is handed over before any load, since every orderList implementation calls
        // the presenter.
        mPresenter.setSession(SessionContainer.getInstance().getSession(StatementsSession.class));
        // Removes what FilterManager holds for the value that getFilterConfig passes in statement
        // mode (actionType 1).
        FilterManager.getInstance().deleteFilter(91);
        // Runs before receiveEvent and initView: it creates the adapter and the header TextViews
        // that the sticky event handler writes to.
        initListView();
        receiveEvent();
        // initView calls operation.buttonOperation, so by now the sticky event handler must have
        // picked a mode strategy.
        initView();
    }

    private void initView() {
        // A zero sum with nothing checked puts the button into the mode's empty-selection state:
        // disabled in statement modes and in supplier cash mode, a recharge action in customer
        // cash mode.
        operation.buttonOperation(BigDecimal.ZERO);
        drawMenuLayout.setDrawerLayout(drawerLayout);
        // The drawer menu is pushed down by the toolbar height so it starts below the toolbar.
        int topHeight = StatusBarUtils.getToolbarHeight(mContext);
        drawMenuLayout.setTopSpaceHeight(topHeight);

        // The filter fragment is created once; the drawer listener below keeps a reference to it
        // and feeds it a fresh config on every open.
        final FilterParentFragment fragment = new FilterParentFragment(null);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, FilterParentFragment.class.getSimpleName()).commit();
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // A new config is built on every open so the fragment follows the current
                // actionType; onReceiveEvent later checks a filter change against this config's
                // id.
                filterConfig = getFilterConfig();
                fragment.updateFragmentByConfig(filterConfig);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Lets the fragment act on the drawer closing, whether or not the user applied a
                // filter.
                fragment.updateWhenDrawerClosed();
            }
        });
    }

    private void initListView() {
        // Inflated without a parent and added as a non-selectable header, so the ListView wraps
        // the adapter and positions in onItemClick include this header.
        final View header = View.inflate(mContext, R.layout.layout_checkout_header, null);
        customerName = (TextView) header.findViewById(R.id.customer_name);
        priceState = (TextView) header.findViewById(R.id.price_state);
        totalPrice = (TextView) header.findViewById(R.id.tv_total_price);
        listView.setHeaderDividersEnabled(false);
        listView.addHeaderView(header, null, false);
        mAdapter = new StatementsAdapter(checkoutItemList, mContext);
        // The adapter gets the same SortFilter instance that the loads use, so sort state set from
        // the adapter and from this screen lives in one object.
        mAdapter.initLocalFilter(filter);
        mAdapter.setFilterSorter(filter);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
    }


    /**
     * The first branch takes a tuple whose second value is the mode: 1 means statement creation
     * and any other value a cash mode; the toolbar title comes from the strategy just built.
     */
    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_STATEMENTS_CLIENT) {
            Tuple2<Client, Integer> tuple2 = (Tuple2<Client, Integer>) event.getData();
            clientInfo = tuple2._1;
            actionType = tuple2._2;
            customerName.setText(clientInfo.getName());
            generateOperation(tuple2);
            operation.orderList();
            toolbar.setTitle(operation.toolBarName());
        } else if (code == Event.EVENT_STATEMENTS_EDIT) {
            // Edit entry always uses mode 1, and the client decides between sale and purchase
            // orders; the normal strategy loads the list, while editOperation supplies the button
            // behaviour and the toolbar title.
            statementOrder = (StatementOrder) event.getData();
            clientInfo = statementOrder.getClient();
            customerName.setText(clientInfo.getName());
            actionType = 1;
            generateOperation(Tuple2.create(clientInfo, 1));
            operation.orderList();
            editStatementsOperation();
            toolbar.setTitle(editOperation.toolBarName());
            toolbar.setLeftImageVisibility(View.GONE);
            toolbar.setLeftButtonVisibility(View.VISIBLE);
            toolbar.setLeftText(getString(R.string.cancel));
            toolbar.setRightText(getString(R.string.finish));
            // Finish button: with nothing checked it asks for confirmation first, because saving
            // an empty selection deletes the statement; otherwise it saves the checked orders
            // right away.
            toolbar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter.getCheckedList().isEmpty()) {
                        showOrderDeleteTip();
                    } else {
                        mPresenter.updateStatement(statementOrder.getId(), mAdapter.getStatementOrderNum());
                    }
                }
            });
        }
    }

    private void showOrderDeleteTip() {
        // On confirmation the same update call is sent, carrying the adapter's now-empty
        // selection.
        AlertDialogHelper.showDefaultAlertDialog(mContext, "将删除该结算单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.updateStatement(statementOrder.getId(), mAdapter.getStatementOrderNum());
            }
        });
    }

    /**
     * Four modes, by mode value and client kind: 1 with a customer loads sale orders to settle, 1
     * with a supplier loads purchase orders, any other value with a customer loads statements
     * awaiting collection, and with a supplier loads purchase orders awaiting payment. Only the
     * customer statement mode leaves the right drawer unlocked, matching the filter row its
     * orderList makes visible.
     */
    private void generateOperation(Tuple2<Client, Integer> tuple2) {
        if (tuple2._2 == 1) {
            //如果是结算清单跳转而来
            if (tuple2._1.isCustomer()) {
                genCustomerStatementsOperation();
                customerName.setText(clientInfo.getName());
                configRightDrawer(false);
            } else {
                genSupplierStatementsOperation();
                customerName.setText(clientInfo.getName());
                configRightDrawer(true);
            }
            priceState.setText(" · 待结算总额");
        } else {
            if (tuple2._1.isCustomer()) {
                genCustomerCashOperation();
                customerName.setText(clientInfo.getName());
                priceState.setText(" · 待收银总额");
                configRightDrawer(true);
            } else {
                genSupplierCashOperation();
                customerName.setText(clientInfo.getName());
                priceState.setText(" · 待付款总额");
                configRightDrawer(true);
            }
        }
    }


    /**
     * Edit strategy: orderList does nothing because the normal strategy already loads the list,
     * and the button label always shows the checked sum in the form 结算（price）.
     */
    private void editStatementsOperation() {
        editOperation = new IStatementOperation() {

            @Override
            public void orderList() {

            }

            @Override
            public void buttonOperation(BigDecimal price) {
                btnCash.setText("结算（" + ShopcartUtils.formatPriceWithFlag(price) + "）");
                // With nothing checked the button is disabled and greyed; otherwise a click saves
                // the adapter's selection to the existing statement, and only the first click in
                // any 300 ms window is taken.
                if (hasWaitStatementOrderNumber()) {
                    btnCash.setEnabled(false);
                    btnCash.setUnableBackgroundColor(ContextCompat.getColor(mContext, R.color.unable_click));
                } else {
                    btnCash.setEnabled(true);
                    btnCash.setUnableBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_normal));
                    RxView.clicks(btnCash).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            mPresenter.updateStatement(statementOrder.getId(), mAdapter.getStatementOrderNum());
                        }
                    });
                }
            }

            @Override
            public String toolBarName() {
                return "编辑结算清单";
            }
        };
    }

    /**
     * Supplier statement mode: loads the client's purchase orders, and once at least one is
     * checked the button creates a statement from the checked order numbers.
     */
    private void genSupplierStatementsOperation() {
        operation = new IStatementOperation() {
            @Override
            public void orderList() {
                mAdapter.setFilterVisible(false);
                mPresenter.statementsLoadPurchase(hasStoreFilter, clientInfo.getId(), 1, filter);
            }

            @Override
            public void buttonOperation(BigDecimal price) {
                // Nothing checked: the prompt text replaces the price and the button stays
                // disabled.
                if (hasWaitStatementOrderNumber()) {
                    btnCash.setText("选择待结算的进货单");
                    btnCash.setEnabled(false);
                } else {
                    btnCash.setEnabled(true);
                    btnCash.setText("结算" + ShopcartUtils.formatPriceWithFlag(price));
                    RxView.clicks(btnCash).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            mPresenter.createStatement(getOrderNumbers());
                        }
                    });
                }
            }

            @Override
            public String toolBarName() {
                return "选择待结算的进货单";
            }
        };
    }

    /**
     * Supplier cash mode: the sign of the checked sum picks the action. A negative sum is
     * collected from the supplier, with no overcollection and the entered amount negated; zero
     * skips amount entry and pays directly after confirmation; a positive sum is paid, and
     * overpayment is allowed.
     */
    private void genSupplierCashOperation() {
        operation = new IStatementOperation() {
            @Override
            public void orderList() {
                mAdapter.setFilterVisible(false);
                mPresenter.supplierParchOrderNeedCashList(clientInfo.getId(), filter);
            }

            @Override
            public String toolBarName() {
                return getString(R.string.choice_wait_pay_statement);
            }


            @Override
            public void buttonOperation(BigDecimal price) {
                if (hasWaitStatementOrderNumber()) {
                    btnCash.setEnabled(false);
                    btnCash.setText(getString(R.string.choice_statement));
                } else {
                    btnCash.setEnabled(true);
                    if (isNegative(price)) {
                        // The label shows the magnitude, so a checked sum of -80 is shown as 80;
                        // showCashDialog, called with isRefund true, negates the typed amount back
                        // to a negative value.
                        btnCash.setText(String.format(getString(R.string.cash1), ShopcartUtils.formatPriceWithFlag(price.abs())));
                        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showCashDialog(CashUIConfig.getSupplierCashOrder(), false, true, "确认收银金额", "不可超收");
                            }
                        });
                    } else if (isZero(price)) {
                        btnCash.setText(String.format(getString(R.string.pay), ShopcartUtils.formatPriceWithFlag(price)));
                        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                // Zero sum: there is no amount to enter, so the checked statements
                                // are settled directly once the user confirms.
                                showRushDialog("结算单将直接付款完成");
                            }
                        });
                    } else {
                        btnCash.setText(String.format(getString(R.string.pay), ShopcartUtils.formatPriceWithFlag(price)));
                        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                // Positive sum: overPayEnable is true, so an amount above the
                                // checked sum passes the check in showCashDialog.
                                showCashDialog(CashUIConfig.getSupplierPayOrder(), true, false, "确认付款金额", "超付部分将转到我的余额(他欠我)");
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Customer cash mode: unlike the other modes, an empty selection keeps the button enabled as a
     * recharge action that opens the amount dialog.
     */
    private void genCustomerCashOperation() {
        operation = new IStatementOperation() {
            @Override
            public void orderList() {
                mAdapter.setFilterVisible(false);
                mPresenter.customerStatementsNeedPayList(clientInfo.getId(), filter);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void buttonOperation(BigDecimal price) {
                if (hasWaitStatementOrderNumber()) {
                    btnCash.setEnabled(true);
                    btnCash.setText("充值");
                    RxView.clicks(btnCash).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            showPayDialog();
                        }
                    });
                } else {
                    btnCash.setEnabled(true);
                    // Negative sum is a refund to the customer; overpay is disabled, so a refund
                    // above the checked magnitude is refused with the hint text.
                    if (isNegative(price)) {
                        //负值，退款
                        btnCash.setText(String.format(getString(R.string.drawback), ShopcartUtils.formatPriceWithFlag(price.abs())));
                        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showCashDialog(CashUIConfig.getCustomerDrawOrder(), false, true, "确认退款金额", "不可超退");
                            }
                        });
                    } else if (isZero(price)) {
                        // Zero sum: the collection is completed directly after the user confirms,
                        // with no amount entered.
                        btnCash.setText(String.format(getString(R.string.cash1), ShopcartUtils.formatPriceWithFlag(price)));
                        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showRushDialog("结算单将直接收银完成");
                            }
                        });
                    } else {
                        // Positive sum: overpaying is allowed, and the hint says the extra goes to
                        // the customer's balance.
                        btnCash.setText(String.format(getString(R.string.cash1), ShopcartUtils.formatPriceWithFlag(price)));
                        RxUtils.clicks(btnCash).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showCashDialog(CashUIConfig.getCustomerCashOrder(), true, false, "确认收银金额", "超付部分将充值到余额");
                            }
                        });
                    }
                }
            }

            @Override
            public String toolBarName() {
                return "选择待收银的结算单";
            }
        };
    }

    /**
     * Used only when the checked total is exactly zero: after confirmation the checked order
     * numbers go straight to the presenter's batch pay, and the cash screen is skipped.
     */
    private void showRushDialog(String message) {
        AlertDialogHelper.showDefaultAlertDialog(mContext, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.batchPayStatementOrder(getOrderNumbers());
            }
        });
    }

    /**
     * True when the adapter exists and nothing is checked; every buttonOperation uses it to choose
     * its empty-selection state, and before the adapter exists it returns false.
     */
    private boolean hasWaitStatementOrderNumber() {
        return mAdapter != null && mAdapter.getCheckedList().isEmpty();
    }

    /**
     * Customer statement mode: the only strategy that shows the adapter's filter row, and it loads
     * sale orders with the store-filter flag from the last response.
     */
    private void genCustomerStatementsOperation() {
        operation = new IStatementOperation() {
            @Override
            public void orderList() {
                mAdapter.setFilterVisible(true);
                mPresenter.statementsLoadSale(hasStoreFilter, clientInfo.getId(), filter);
            }

            @Override
            public void buttonOperation(BigDecimal price) {
                if (hasWaitStatementOrderNumber()) {
                    btnCash.setText("选择待结算的销售单");
                    btnCash.setEnabled(false);
                } else {
                    btnCash.setEnabled(true);
                    btnCash.setText("结算" + ShopcartUtils.formatPriceWithFlag(price));
                    RxView.clicks(btnCash).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            mPresenter.createStatement(getOrderNumbers());
                        }
                    });
                }
            }

            @Override
            public String toolBarName() {
                return "选择待结算的销售单";
            }
        };
    }

    /**
     * Recharge amount dialog; input precision follows the company's payment price precision, and
     * confirming leaves this screen through jumpPay.
     */
    private void showPayDialog() {
        NumberView numberView = new NumberView(this);
        int paymentPricePrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision().getPrecision();
        numberView.setPrecision(paymentPricePrecision);
        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        AlertDialogHelper.showAlertDialogWithInputType(mContext, numberView, "输入充值金额", "充值", new AlertDialogHelper.OnClickListener() {
            @Override
            public void onClick(AlertDialog alertDialog, NumberView numberView) {
                jumpPay(numberView.getPrice());
            }
        });
    }

    /**
     * BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale, so these equality checks
     * hold and 0.00 counts as zero.
     */
    private boolean isNegative(BigDecimal price) {
        return price.compareTo(BigDecimal.ZERO) == -1;
    }

    private boolean isZero(BigDecimal price) {
        return price.compareTo(BigDecimal.ZERO) == 0;
    }

    private boolean isPositive(BigDecimal price) {
        return price.compareTo(BigDecimal.ZERO) == 1;
    }

    /**
     * Recharge hand-off: the cash screen gets a sticky event carrying ReChargePay as its data, the
     * typed amount as the total, and client switching, balance and price adjustment turned off.
     * The event is posted before the screen starts, and this screen then finishes.
     */
    private void jumpPay(BigDecimal price) {
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH,
                new CashConfig.Builder().setClientId(clientInfo.getId())
                        .setClientType(Integer.valueOf(clientInfo.getClientType()))
                        .setPrintEnable(true)
                        .setClientEnable(false)
                        .setBalanceEnable(false)
                        .setAdjustEnable(false)
                        .setCashUIConfig(CashUIConfig.getDefaultCashOrder(false, OrderType.Statement))
                        .setData(new ReChargePay())
                        .setOrderType(OrderType.Statement)
                        .setTotalPrice(price)
                        .build()));
        startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
        finish();
    }

    /**
     * Amount dialog for a payment or refund of the checked rows; the hint shows the checked sum's
     * magnitude, and the caller's hint text doubles as the dialog message and as the toast shown
     * when the amount is refused.
     */
    private void showCashDialog(final CashUIConfig orderConfig, final boolean overPayEnable, final boolean isRefund, final String title, final String hint) {
        NumberView numberView = new NumberView(this);
        int paymentPricePrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision().getPrecision();
        numberView.setPrecision(paymentPricePrecision);
        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        // The cap is the magnitude of the checked sum, so refunds are compared by size: a checked
        // sum of -150 gives a price of 150.
        final BigDecimal price = calculationMoney(mAdapter.getCheckedList()).abs();
        if (mAdapter != null) {
            numberView.setHint(NumberFormatUtils.formatWidthDefault(price, "0.00"));
            numberView.setHintValueEnable(true);
            AlertDialogHelper.showAlertDialogWithInputType(mContext, numberView, hint, title, new AlertDialogHelper.OnClickListener() {
                @Override
                public void onClick(AlertDialog alertDialog, NumberView numberView) {
                    BigDecimal inputPrice;
                    // Example with isRefund true and price 150: typing 120 gives inputPrice -120,
                    // whose magnitude 120 is within the cap, so jumpCash(-120) runs. Typing 200
                    // gives a magnitude of 200, and with overPayEnable false only the toast
                    // appears.
                    if (isRefund) {
                        inputPrice = numberView.getPrice().negate();
                    } else {
                        inputPrice = numberView.getPrice();
                    }
                    int compare = inputPrice.abs().compareTo(price);
                    if (!overPayEnable && compare == 1) {
                        ToastUtils.showShort(mContext, hint);
                    } else {
                        jumpCash(inputPrice, orderConfig);
                    }
                }
            });
        }
    }

    /**
     * Payment hand-off for the checked rows: unlike jumpPay it enables the balance option and
     * carries a StatementsBatchPay built from the checked order numbers; for refunds the total is
     * negative.
     */
    private void jumpCash(BigDecimal totalPrice, CashUIConfig cashUIConfig) {
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_ACTION_CASH,
                new CashConfig.Builder().setClientId(clientInfo.getId())
                        .setClientType(Integer.valueOf(clientInfo.getClientType()))
                        .setPrintEnable(true)
                        .setBalanceEnable(true)
                        .setAdjustEnable(false)
                        .setCashUIConfig(cashUIConfig)
                        .setData(new StatementsBatchPay(getOrderNumbers()))
                        .setOrderType(OrderType.Statement)
                        .setTotalPrice(totalPrice)
                        .build()));
        startActivity(new Intent(mContext, PriceAdjustmentActivity.class));
        finish();
    }

    /**
     * Order numbers of the checked rows, in the order the adapter returns them; empty when nothing
     * is checked.
     */
    public List<String> getOrderNumbers() {
        List<StatementItem> statementItems = mAdapter.getCheckedList();
        List<String> list = new ArrayList<>();
        for (StatementItem item : statementItems) {
            list.add(item.getOrderNumber());
        }
        return list;
    }

    /**
     * Handles three response shapes. Sale and purchase responses update the sort options and the
     * store-filter flag, then build: preselected edit rows (checked), one filter row, and the
     * loaded rows grouped by date. Any other response is read through its wrapped result:
     * statements awaiting payment, or supplier purchase orders awaiting payment, each built as a
     * filter row followed by date groups. A response matching none of these leaves the list
     * unchanged.
     */
    @Override
    public void statementsLoaded(BaseResponse baseStatementsResponse) {
        if (baseStatementsResponse instanceof StatementSaleResponse) {
            StatementSaleResponse statementSaleResponse = (StatementSaleResponse) baseStatementsResponse;
            resetSortOptions(statementSaleResponse.getSortOptions());
            hasStoreFilter = statementSaleResponse.isHasStoreFilters();
            List<StatementItem> tempList = new ArrayList<>();
            for (SaleOrderBriefInfo rspInfo : statementSaleResponse.getSaleOrderBriefInfos()) {
                tempList.add(generateSaleStatementItem(rspInfo));
            }

            List<CommonWrap<StatementItem>> updatedList = new ArrayList<>();
            // Example: editing a statement with orders A and B gives [A checked, B checked, filter
            // row, date groups...]; outside edit mode the filter row comes first.
            if (statementOrder != null) {
                for (SaleOrderBriefInfo info : (List<SaleOrderBriefInfo>) statementOrder.getOrders()) {
                    //把已选择的清单置顶
                    updatedList.add(CommonWrap.convert(generateSaleStatementItem(info), true));
                }
            }
            addFilterStatementItem(updatedList, updatedList.size());
            // A null grouping result becomes an empty list, so the list then holds only the
            // preselected rows and the filter row.
            List<CommonWrap<StatementItem>> groupedList = Preconditions.nullCheck(StatementUtils.groupByDate(tempList, true), new ArrayList<CommonWrap<StatementItem>>());
            updatedList.addAll(groupedList);
            origin.clear();
            origin.addAll(groupedList);
            mAdapter.setData(updatedList);
            mAdapter.notifyDataSetChanged();
            // The header total is the server's pending settlement amount, formatted with the
            // due-fee precision.
            totalPrice.setText(ShopcartUtils.formatPriceWithFlag(statementSaleResponse.getPendingSettlement(), PrecisionAndStrategy.PRECISION_DUE_FEE));
        } else if (baseStatementsResponse instanceof StatementPurchaseResponse) {
            StatementPurchaseResponse statementPurchaseResponse = (StatementPurchaseResponse) baseStatementsResponse;
            resetSortOptions(statementPurchaseResponse.getSortOptions());
            hasStoreFilter = statementPurchaseResponse.isHasStoreFilters();
            List<StatementItem> tempList = new ArrayList<>();
            for (PurchaseOrderBriefInfo rspInfo : statementPurchaseResponse.getPurchaseOrderBriefInfoList()) {
                tempList.add(generatePurchaseStatementItem(rspInfo));
            }
            List<CommonWrap<StatementItem>> updatedList = new ArrayList<>();

            if (statementOrder != null) {
                for (PurchaseOrderBriefInfo info : (List<PurchaseOrderBriefInfo>) statementOrder.getOrders()) {
                    // Same pinning as the sale branch: the edited statement's purchase orders go
                    // on top, already checked.
                    updatedList.add(CommonWrap.convert(generatePurchaseStatementItem(info), true));
                }
            }
            //add筛选区域
            addFilterStatementItem(updatedList, updatedList.size());
            List<CommonWrap<StatementItem>> groupedList = Preconditions.nullCheck(StatementUtils.groupByDate(tempList, true), new ArrayList<CommonWrap<StatementItem>>());
            updatedList.addAll(groupedList);
            origin.clear();
            origin.addAll(groupedList);
            mAdapter.setData(updatedList);
            mAdapter.notifyDataSetChanged();
            totalPrice.setText(ShopcartUtils.formatPriceWithFlag(statementPurchaseResponse.getPendingSettlement(), PrecisionAndStrategy.PRECISION_DUE_FEE));
        } else {
            if (baseStatementsResponse.getResult() instanceof StatementsWithCashInfo) {
                StatementsWithCashInfo cashResponse = (StatementsWithCashInfo) baseStatementsResponse.getResult();
                resetSortOptions(cashResponse.getSortOptions());
                List<StatementItem> tempCashList = new ArrayList<>();
                for (StatementsWithCashInfo.StatementsNeedPayItem selectInfo : cashResponse.getData()) {
                    StatementItem item = new StatementItem();
                    item.setId(selectInfo.getId());
                    item.setcTime(selectInfo.getCreated_at());
                    item.setOrderNumber(selectInfo.getNumber());
                    item.setTotalPrice(BigDecimal.valueOf(Double.valueOf(selectInfo.getNeed_pay())));
                    // In both cash branches every row is typed as Statement, whatever list it came
                    // from.
                    item.setOrderType(OrderType.Statement);
                    tempCashList.add(item);
                }
                List<CommonWrap<StatementItem>> updatedCashList = new ArrayList<>();

                // Cash modes have no preselected rows, so the filter row goes at index 0.
                addFilterStatementItem(updatedCashList, 0);

                List<CommonWrap<StatementItem>> groupedList = Preconditions.nullCheck(StatementUtils.groupByDate(tempCashList, true), new ArrayList<CommonWrap<StatementItem>>());
                updatedCashList.addAll(groupedList);
                origin.clear();
                origin.addAll(groupedList);

                mAdapter.setData(updatedCashList);
                mAdapter.notifyDataSetChanged();
                // The header shows the remaining total taken from the response's meta block.
                totalPrice.setText(ShopcartUtils.formatPriceWithFlag(cashResponse.getMeta().getTotal_remianing(), PrecisionAndStrategy.PRECISION_DUE_FEE));
            } else if (baseStatementsResponse.getResult() instanceof SupplierPosWhichNeedPayInfo) {
                SupplierPosWhichNeedPayInfo cashResponse = (SupplierPosWhichNeedPayInfo) baseStatementsResponse.getResult();
                resetSortOptions(cashResponse.getSortOptions());
                List<StatementItem> tempCashList = new ArrayList<>();
                for (SupplierPosWhichNeedPayInfo.SupplierParchOrderItem selectInfo : cashResponse.getData()) {
                    StatementItem item = new StatementItem();
                    item.setId(selectInfo.getId());
                    item.setTotalPrice(new BigDecimal(selectInfo.getNeed_pay()));
                    item.setOrderNumber(selectInfo.getNumber());
                    item.setcTime(selectInfo.getCreated_at());
                    item.setOrderType(OrderType.Statement);
                    tempCashList.add(item);
                }
                List<CommonWrap<StatementItem>> updatedCashList = new ArrayList<>();


                List<CommonWrap<StatementItem>> groupedList = Preconditions.nullCheck(StatementUtils.groupByDate(tempCashList, true), new ArrayList<CommonWrap<StatementItem>>());
                updatedCashList.addAll(groupedList);
                origin.clear();
                origin.addAll(groupedList);
                // Inserting at index 0 after the groups gives the same order as the other cash
                // branch: the filter row first.
                addFilterStatementItem(updatedCashList, 0);
                mAdapter.setData(updatedCashList);
                mAdapter.notifyDataSetChanged();
                totalPrice.setText(ShopcartUtils.formatPriceWithFlag(new BigDecimal(cashResponse.getMeta().getTotal_remianing()), PrecisionAndStrategy.PRECISION_DUE_FEE));
            }
        }
    }

    /**
     * Picks the sort shown as selected. When the server sent options, it uses a copy of the
     * configured default from ConfigRefreshHelper, or the first server option if there is no
     * default. Example: options [A, B] with no default select A. With null or empty options, the
     * configured default is passed on as it is, possibly null.
     */
    private void resetSortOptions(List<SortOption> sortOptions) {
        SortOption defaultSort = ConfigRefreshHelper.getDefaultSort(-1)._1;
        if (sortOptions != null && !sortOptions.isEmpty()) {
            if (defaultSort != null) {
                defaultSort = new SortOption(defaultSort.getName(), defaultSort.getCode());
            } else {
                defaultSort = new SortOption(sortOptions.get(0).getName(), sortOptions.get(0).getCode());
            }
        }

        mAdapter.setSortOptions(defaultSort, sortOptions);
    }

    /**
     * Inserts a blank item flagged as a section at the given index; this is the row that
     * onItemClick skips and that separates checked rows from unchecked ones.
     */
    private void addFilterStatementItem(List<CommonWrap<StatementItem>> updatedCashList, int index) {
        StatementItem item = new StatementItem();
        item.setSection(true);
        updatedCashList.add(index, new CommonWrap<StatementItem>(item));
    }

    /**
     * Maps a sale brief into a row typed Sale; the checked state lives in the CommonWrap, not in
     * the item.
     */
    private StatementItem generateSaleStatementItem(SaleOrderBriefInfo info) {
        StatementItem item = new StatementItem();
        item.setId(info.getId());
        item.setOrderNumber(info.getOrderNumber());
        item.setTotalPrice(info.getTotalPrice());
        item.setcTime(info.getcTime());
        item.setOrderType(OrderType.Sale);
        return item;
    }

    /**
     * Purchase counterpart of generateSaleStatementItem, typing the row as Purchase.
     */
    private StatementItem generatePurchaseStatementItem(PurchaseOrderBriefInfo info) {
        StatementItem item = new StatementItem();
        item.setId(info.getId());
        item.setOrderNumber(info.getOrderNumber());
        item.setTotalPrice(info.getTotalPrice());
        item.setcTime(info.getcTime());
        item.setOrderType(OrderType.Purchase);
        return item;
    }

    /**
     * getItem is called on the list's own adapter, so the header offset is already accounted for;
     * section rows, whether flagged on the wrapper or on the item, ignore clicks.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonWrap<StatementItem> itemWrap = (CommonWrap<StatementItem>) parent.getAdapter().getItem(position);
        if (!itemWrap.isSection() && !itemWrap.getData().isSection()) {
            // Toggles the row, sums every checked row and updates the button before the list is
            // rebuilt.
            itemWrap.setChecked(!itemWrap.isChecked());
            BigDecimal priceSums = calculationMoney(mAdapter.getCheckedList());
            refreshButton(priceSums);
            List<CommonWrap<StatementItem>> dataList = mAdapter.getDataList();
            List<CommonWrap<StatementItem>> checkedList = new ArrayList<>(dataList.size());
            List<StatementItem> uncheckedList = new ArrayList<>();
            // Rebuild: checked rows keep their relative order at the top, then a new filter row,
            // then the unchecked rows regrouped by date; old filter and date-header rows are
            // dropped because they are sections. Example: [filter, header, X, Y] with Y tapped
            // becomes [Y, filter, groups of X].
            for (CommonWrap<StatementItem> itemRsp : dataList) {
                if (itemRsp.isChecked()) {
                    checkedList.add(itemRsp);
                } else {
                    if (!itemRsp.isSection() && !itemRsp.getData().isSection())
                        uncheckedList.add(itemRsp.getData());
                }
            }
            addFilterStatementItem(checkedList, checkedList.size());
            checkedList.addAll(Preconditions.nullCheck(StatementUtils.groupByDate(uncheckedList, false), new ArrayList<CommonWrap<StatementItem>>()));
            mAdapter.setData(checkedList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The edit strategy takes precedence whenever it exists.
     */
    private void refreshButton(BigDecimal priceSums) {
        if (editOperation != null) {
            editOperation.buttonOperation(priceSums);
        } else {
            operation.buttonOperation(priceSums);
        }
    }

    /**
     * Adds up the row totals starting from zero; an empty list gives 0, and a row with a null
     * total makes add throw.
     */
    private BigDecimal calculationMoney(List<StatementItem> orderItems) {
        BigDecimal price = new BigDecimal(0);
        for (StatementItem item : orderItems) {
            price = price.add(item.getTotalPrice());
        }
        return price;
    }


    /**
     * Creation succeeded: starts the success screen, posts a sticky event carrying the checked
     * rows, the server result and the client name from the header, then closes this screen.
     */
    @Override
    public void createSuccess(CreateStatementResInfo info) {
        startActivity(new Intent(mContext, StatementSuccessActivity.class));
        //生成结算单成功
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_STATEMENTS_LIST
                , Tuple3.create(
                mAdapter.getCheckedList()
                , info
                , customerName.getText())));
        finish();
    }

    /**
     * The refresh event is posted, not sticky, and only when isCreate is true; the screen closes
     * in both cases.
     */
    @Override
    public void onFinish(boolean isCreate) {
        if (isCreate) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_STATEMENTS_DETAIL_REFRESH));
        }
        finish();
    }

    /**
     * After the edited statement is deleted, the position and id from the intent are reported as
     * removed and the main screen is started; this screen is not finished here.
     */
    @Override
    public void deleteStatement() {
        BaseReturnRefreshUtils.returnDelete(basePositionAndID);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onReceiveEvent(int code, BaseEvent event) {
        // The drawer closes on any view-model change; a change is dropped if it arrives before the
        // drawer was first opened, carries no config, or has a different config id than the one
        // built at the last open.
        if (code == Event.EVENT_FILTER_VIEW_MODEL_CHANGED) {
            drawerLayout.closeDrawers();
            FilterConfig config = (FilterConfig) event.getData();
            if (filterConfig == null || config == null || filterConfig.getId() != config.getId()) {
                return;
            }
            filterConfig = config;
            // The stored config is replaced first, because onFilterChanged reads filterConfig
            // rather than its argument's source.
            if (config.isFilterEnable()) {
                onFilterChanged(config.getFilterType());
            }
        }
    }

    public void showFilter() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public FilterConfig getFilterConfig() {
        // The filter type depends only on actionType: statement mode uses the same value removed
        // from FilterManager in onActivityCreate, and every other mode uses the other value.
        return new FilterConfig(80, true, false,
                actionType == 1 ? 91 :
                        90, null, null);
    }

    private List<ClientAddress> getClientAddressList() {
        return clientInfo == null ? new ArrayList<ClientAddress>() : clientInfo.getAddressList() == null ?
                new ArrayList<ClientAddress>() : clientInfo.getAddressList();
    }

    @Override
    public void onViewModelChanged(ViewModel viewModel) {

    }

    /**
     * dateType 0 sets the NotDateFilter marker and leaves the earlier start and end values in
     * place; any other type writes formatted start and end dates and clears the marker. Either way
     * the list reloads.
     */
    @Override
    public void onFilterTimeChanged(DateProperty property) {
        if (property.getDateType() == 0) {
            filter.setDateFilter("NotDateFilter");
        } else {
            filter.setStartTime(DateUtils.formatDate(property.getStartDate()));
            filter.setEndTime(DateUtils.formatDate(property.getEndDate()));
            filter.setDateFilter(null);
        }
        operation.orderList();
    }

    /**
     * Reloads with the new sort code and direction name, then clears the selection and resets the
     * button to a zero sum so it matches the empty selection.
     */
    @Override
    public void onSortConditionChanged(SortOption sortOption, SortDirection sortDirection) {
        filter.setSortCode(sortOption.getCode());
        filter.setSortType(sortDirection.getName());
        operation.orderList();
        mAdapter.clearCheckedList();
        refreshButton(BigDecimal.ZERO);
    }

    /**
     * The filter comes from the stored filterConfig; its parameter map is copied into the shared
     * SortFilter (the local variable shadows the field). The list reloads even when no config is
     * stored or filtering is off.
     */
    @Override
    public void onFilterChanged(int filterType) {
        if (filterConfig != null && filterConfig.isFilterEnable()) {
            IFilter filter = FilterManager.getInstance().getFilter(filterConfig.getFilterType(), filterConfig.getData());
            if (filter != null) {
                CommonFilterParameter parameter = (CommonFilterParameter) filter.getFilterParameter();
                this.filter.setFilterMap((Map) parameter.getParamMap(filter.getFilterGroups()));
            }
        }
        operation.orderList();
    }

    /**
     * Layout used for every mode; the header and drawer are added at run time.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_checkout;
    }

    @Override
    public boolean isSupportFilter() {
        return true;
    }

    /**
     * 为 true 时关闭并锁定右侧筛选抽屉
     */
    private void configRightDrawer(boolean lock) {
        if (lock) {
            drawerLayout.closeDrawers();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            // LOCK_MODE_UNDEFINED lets the drawer fall back to its default lock behaviour, so it
            // can be opened again.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        }
    }

}
