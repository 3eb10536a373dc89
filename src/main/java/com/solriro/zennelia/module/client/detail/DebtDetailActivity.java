/*
 * Shows a client's balance and debt figures, with links to the balance detail, unsettled orders
 * and statements. On creation it reads the client id and type from the intent, sets labels by
 * type, asks the presenter for the client's finances and wires three throttled click handlers. The
 * presenter answers through updateClientBalance. It picks the toolbar title and debt label from
 * the sign of the fourth amount, prints the amounts as absolute values and colors them by sign.
 * The balance and debt figures show "-" unless the user holds the value permission for that client
 * type.
 */
package com.solriro.zennelia.module.client.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple4;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.client.detail.balance.BalanceActivity;
import com.solriro.zennelia.module.client.detail.balance.ClientUnPayActivity;
import com.solriro.zennelia.module.client.detail.saleHistory.ClientDebtView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class DebtDetailActivity extends MvpBaseActivity<ClientDebtPresenter> implements ClientDebtView {


    @BindView(R.id.balance_title)
    TextView tvBalanceTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_sale_balance)
    TextView tvSaleBalance;
    @BindView(R.id.tv_statement_balance)
    TextView tvStatementBalance;
    @BindView(R.id.balance_layout)
    RelativeLayout balanceLayout;
    @BindView(R.id.unpay_layout)
    RelativeLayout unPayLayout;
    @BindView(R.id.unpay_statement_layout)
    RelativeLayout statementLayout;
    @BindView(R.id.unpay_order_hint)
    TextView unPayOrderHint;
    @BindView(com.solriro.duokexiao.R.id.toolBar)
    ToolbarCompat toolBar;

    @BindView(R.id.debt_title)
    TextView debtTitle;
    @BindView(R.id.debt_value)
    TextView debtValue;

    /**
     * Overwritten with the toolbar title each time updateClientBalance runs.
     */
    private String title = "余额";
    private Long clientId;
    private int clientType;

    /**
     * 余额详情（进入前需要保证clientId与clientType）
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_debt_detail;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // getLongExtra returns -1 when the extra is absent, and the value is autoboxed into
        // clientId. With no id the method stops before any label, request or click handler is set
        // up.
        clientId = getIntent().getLongExtra("CLIENT_ID", -1);
        if (clientId == -1) return;
        clientType = getIntent().getIntExtra("CLIENT_TYPE", -1);
        // Only the customer type gets the sales and recharge labels. Supplier and any other value,
        // including -1 from a missing extra, get the purchase labels.
        if (clientType == Client.Client_Type_Customer) {
            unPayOrderHint.setText("未结算销售单总额");
            tvBalanceTitle.setText("充值余额");
        } else {
            unPayOrderHint.setText("未结算进货单总额");
            tvBalanceTitle.setText("我的余额(Ta欠我)");
        }
        // The result comes back asynchronously through updateClientBalance. getDisposables() is
        // passed so this request's subscription is collected with the click subscriptions below.
        mPresenter.getClientFinance(clientType, clientId, this, getDisposables());

        //余额跳转
        getDisposables().add(RxView.clicks(balanceLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // throttleFirst lets through only the first click in each 300 ms window,
                        // so a quick double tap opens one screen, not two.
                        Intent intent = new Intent(mContext, BalanceActivity.class);
                        intent.putExtra("CLIENT_ID", clientId);
                        intent.putExtra("CLIENT_TYPE", clientType);
                        intent.putExtra("TITLE", clientType == Client.Client_Type_Customer ? "余额" : "我的余额");
                        startActivity(intent);
                    }
                }));

        //未结算单据
        getDisposables().add(RxView.clicks(unPayLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(mContext, ClientUnPayActivity.class);
                        intent.putExtra("CLIENT_ID", clientId);
                        intent.putExtra("CLIENT_TYPE", clientType);
                        // This handler and the statement handler open the same
                        // ClientUnPayActivity. CONFIG_FLAG_ID is the only extra that differs, and
                        // it is chosen from four ConfigRefreshHelper flags by handler and client
                        // type.
                        intent.putExtra("CONFIG_FLAG_ID", clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_UnPay_Sale : ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Purchase);
                        startActivity(intent);
                    }
                }));
        //对账单
        getDisposables().add(RxView.clicks(statementLayout)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Intent intent = new Intent(mContext, ClientUnPayActivity.class);
                        intent.putExtra("CLIENT_ID", clientId);
                        intent.putExtra("CLIENT_TYPE", clientType);
                        intent.putExtra("CONFIG_FLAG_ID", clientType == Client.Client_Type_Customer ? ConfigRefreshHelper.Config_Customer_Detail_UnPay_Statement : ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Statement);
                        startActivity(intent);
                    }
                }));
    }

    /**
     * The tuple feeds the views as follows: _1 goes to the balance, _2 to the unsettled orders
     * total, _3 to the statements total, and _4 to the post-settlement figure, whose sign picks
     * the title.
     */
    @Override
    public void updateClientBalance(int type, Tuple4<BigDecimal, BigDecimal, BigDecimal, BigDecimal> amounts) {
        // For customers, a negative _4 switches the title and label to balance wording; zero or
        // positive shows debt. For example, _4 = -20 shows the balance title, "结算后余额", and 20,
        // because the value is printed as its absolute value.
        if (type == Client.Client_Type_Customer) {//type客户
            if (amounts._4.compareTo(BigDecimal.ZERO) < 0) {
                toolBar.setTitle(getString(R.string.balance) + "详情");
                debtTitle.setText("结算后余额");
            } else {
                toolBar.setTitle(getString(R.string.debt) + "详情");
                debtTitle.setText(getString(R.string.debt));
            }
        } else {//type供应商
            // For suppliers, a negative _4 uses the he-owes-me wording, while zero or positive
            // uses me-owes-him.
            if (amounts._4.compareTo(BigDecimal.ZERO) < 0) {
                toolBar.setTitle(getString(R.string.he_owes_me) + "详情");
                debtTitle.setText("结算后Ta欠我");
            } else {
                toolBar.setTitle(getString(R.string.me_owes_he) + "详情");
                debtTitle.setText("结算后我欠Ta");
            }
            // The supplier branch copies the title here, and the assignment after the color
            // updates sets it again for both types.
            title = toolBar.getTitle();
        }
        // The permission check uses the clientType field from the intent, not the type argument.
        // Without permission, both balance and debt show "-", but their colors are still set by
        // sign.
        String balance = checkPermission(clientType) ? BigDecimalUtil.bigDecimalToString(amounts._1.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE) : "-";
        tvBalance.setText(balance);
        String debt = checkPermission(clientType) ? BigDecimalUtil.bigDecimalToString(amounts._4.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE) : "-";
        debtValue.setText(debt);

        // The unsettled order and statement totals are never masked, and they use
        // PRECISION_DUE_FEE instead of PRECISION_PAYMENT_PRICE.
        tvSaleBalance.setText(BigDecimalUtil.bigDecimalToString(amounts._2.abs(), PrecisionAndStrategy.PRECISION_DUE_FEE));
        tvStatementBalance.setText(BigDecimalUtil.bigDecimalToString(amounts._3.abs(), PrecisionAndStrategy.PRECISION_DUE_FEE));

        handleTextColor3(amounts._1,amounts._4);
        handleTextColor2(amounts);
        title = toolBar.getTitle();
    }

    private void handleTextColor3(BigDecimal first, BigDecimal second) {
        handleTextColor3ByBigDecimal(first,tvBalance);
        handleTextColor3ByBigDecimal(second,debtValue);
    }
    /**
     * Uses three colors by sign: black8e for zero, green_41 for negative and red_ff for positive.
     * Since the text is the absolute value, the color alone carries the sign; a balance of -5
     * shows 5 in green. A null amount leaves the previous color.
     */
    private void handleTextColor3ByBigDecimal(BigDecimal source,TextView textView) {
        if (source == null) return;
        int judge = source.compareTo(BigDecimal.ZERO);
        if (judge == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.black8e));
        } else if ( judge < 0){
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.green_41));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.red_ff));
        }
    }
    private void handleTextColor2(Tuple4<BigDecimal, BigDecimal, BigDecimal, BigDecimal> amounts) {
        handleTextColor2ByBigDecimal(amounts._2,tvSaleBalance);
        handleTextColor2ByBigDecimal(amounts._3,tvStatementBalance);
    }
    /**
     * Uses two colors: black8e for zero and red_ff for any non-zero amount, negative or positive.
     * A null amount or view leaves the color unchanged.
     */
    private void handleTextColor2ByBigDecimal(BigDecimal source,TextView textView) {
        if (source == null || textView == null) return;
        int judge = source.compareTo(BigDecimal.ZERO);
        if (judge == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.black8e));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.red_ff));
        }
    }

    /**
     * Returns true only when the type matches and the permission service grants its value
     * permission. Suppliers need "debt" under VALUE_RELATION_SUPPLIER and customers need
     * "recharge" under VALUE_RELATION_CUSTOMER. Any other type, including -1, gives false.
     */
    private boolean checkPermission(int clientType) {
        if (clientType==Client.Client_Type_Supplier && AppServiceManager.getPermissionsService().valuePermission(PermissionsPath.VALUE_RELATION_SUPPLIER, "debt")) {
            return true;
        } else if (clientType==Client.Client_Type_Customer && AppServiceManager.getPermissionsService().valuePermission(PermissionsPath.VALUE_RELATION_CUSTOMER, "recharge")) {
            return true;
        } else {
            return false;
        }
    }
}
