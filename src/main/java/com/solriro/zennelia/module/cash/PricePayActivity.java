/*
 * Screen where the amount due on a cart or order is split between the client's stored balance and
 * a list of payment items, then submitted through the presenter. On creation it reads the
 * session's pay items, config and due amount, refreshes the client if one is set, and only then
 * builds the view. Each change to the balance or to an item recomputes the unpaid remainder as due
 * minus balance amount minus the item total. That remainder decides the pay button's enabled state
 * and label. The session holds the shared balance amount that every calculation here reads.
 */
package com.solriro.zennelia.module.cash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.PayItem;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PricePayActivity extends BasePlaceOrderActivity implements OnPayChangeListener {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.must_pay_title)
    TextView tvMustPayTitle;
    @BindView(R.id.pay_action_type)// sk 还是 tk
    TextView tvPayActionType;
    @BindView(R.id.tv_must_pay)
    TextView tvMustPay;
    @BindView(R.id.balance_checked)
    ImageView balanceChecked;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.balance_pay)
    TextView balancePay;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;
    @BindView(R.id.offline_pay_action_type)
    TextView tvOffline;//线下 付款 退款
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_pay)
    StateButton btnPay;

    /**
     * Replaced by the refreshed client in onUpdateClientSuccess; when null, initView hides the
     * balance row and skips the balance figures.
     */
    Client client;

    /**
     * Reset after every balance update to whether the session balance amount is nonzero, so a
     * toggle that yields a zero amount ends up unchecked.
     */
    private boolean isBalanceChecked;
    /**
     * Fixed at creation from the sign of the due amount. It decides which sign of remainder means
     * over or under, and whether an entered balance amount is negated.
     */
    private boolean isRefund;

    CashConfig cashConfig;
    PricePayAdapter adapter;
    List<PayItem> payItemList;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Clears earlier payment state in the session before any of it is read below.
        session.clearPay();
        //客户因为会有余额变化 所以要重新更新
        client = session.getClient();
        payItemList = session.getPayItemList();
        cashConfig = session.getConfig();
        isRefund = negativeMoney(session.getMustPayMoney());

        // The toolbar needs only the config, so it is set up before the client refresh; the rest
        // of the view waits for it.
        initToolbar();
        if (client != null) {
            // With a client, view setup is deferred to onUpdateClientSuccess so balance figures
            // use the refreshed balance; without one it runs at once.
            mPresenter.updateClient(cashConfig.getClientType(), cashConfig.getClientId());
        } else {
            initView();
            adjust();
        }
    }

    @Override
    public void onUpdateClientSuccess(Client client) {
        this.client = client;
        initView();
        adjust();
    }

    //编辑单据时隐藏支付按钮，改由标题栏右侧按钮提交
    private void adjust() {
        // The right button submits through payEdit only when checkPayState reports a zero
        // remainder; otherwise its message is toasted. A null edit number gives a title ending in
        // " #".
        if (cashConfig.getInEdit()) {
            String orderNumber = cashConfig.getEditOrderNumber() != null ? cashConfig.getEditOrderNumber() : "";
            tvMustPayTitle.setText(ShopcartUtils.getOrderTypeName(cashConfig.getOrderType()) + " #" + orderNumber);
            btnPay.setVisibility(View.GONE);
            toolbar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tuple2<Boolean, String> payState = checkPayState();
                    if (payState._1) {
                        mPresenter.payEdit(mContext, false, cashConfig.getOrderType(), cashConfig.getData());
                    } else {
                        ToastUtils.showLong(App.getContext(), payState._2);
                    }
                }
            });
        }
    }

    private void initToolbar() {
        toolbarStyle = cashConfig.getCashUIConfig().getPayToolbarStyle();
        toolbarTitle = cashConfig.getCashUIConfig().getPayToolbarTitle();
        toolbar.setTitle(toolbarTitle);
        toolbar.setToolbarStyle(toolbarStyle);
    }

    private void initView() {
        if (cashConfig.isOrder()) {
            if (cashConfig.getOrderType() == OrderType.Sale) {
                tvMustPayTitle.setText(session.getClient() == null ? "" : session.getClient().getName());
            } else {
                tvMustPayTitle.setText(ShopcartUtils.getOrderTypeName(cashConfig.getOrderType()));
            }
        } else
            tvMustPayTitle.setText("");

        tvPayActionType.setText(isRefund ? "应退" : "应付");
        tvOffline.setText(isRefund ? "线下退款" : "线下付款");

        tvMustPay.setText(BigDecimalUtil.bigDecimalToString(session.getMustPayMoney().abs(), PrecisionAndStrategy.PRECISION_DUE_FEE));
        //balance
        if (cashConfig.getBalanceEnable() && client != null) {
            // A default Customer never sees the balance row, even when balance is enabled in the
            // config.
            rlBalancePay.setVisibility(client instanceof Customer && ((Customer) client).isDefault() ? View.GONE : View.VISIBLE);
            updateWhenBalanceChanged();
        } else
            rlBalancePay.setVisibility(View.GONE);

        Integer balanceType = cashConfig.getCashUIConfig().getBalanceType();
        if (balanceType != null)
            balancePay.setText(CashUIConfig.getBalanceTypeName(balanceType));

        //button text & state
        updateButtonStateAndText();

        //balance
        RxView.clicks(rlBalancePay).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Order matters: the session amount is set first, then the remaining-balance text
                // and the button read it. throttleFirst drops further taps for 300 ms after an
                // accepted one.
                isBalanceChecked = !isBalanceChecked;
                updateBalancePrice();
                updateWhenBalanceChanged();
                updateButtonStateAndText();
            }
        });
        RxView.clicks(tvBalance).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showPriceDialog();
            }
        });
        // The adapter gets this activity as its change listener and the same payItemList, so item
        // edits change the list that getPayItemTotalMoney sums.
        adapter = new PricePayAdapter(payItemList, this, isRefund, cashConfig.getGivePrice(), cashConfig.isPayMoneyEditable(), R.layout.item_price_pay);
        listView.setAdapter(adapter);

        RxView.clicks(btnPay).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Non-edit submission; in edit mode adjust hides this button.
                mPresenter.pay(false, cashConfig.getOrderType(), cashConfig.getData());
            }
        });
    }

    private boolean isUsedBalance() {
        // Balance counts as used whenever its amount is nonzero: positive when paying, negative
        // when refunding.
        return (session.getBalanceMoney().compareTo(BigDecimal.ZERO) != 0);
    }

    private void updateBalancePrice() {
        BigDecimal mustPayMoney = session.getMustPayMoney();
        if (!isBalanceChecked) {
            session.setBalanceMoney(BigDecimal.ZERO);
        } else {
            // When paying, the amount is capped at the client balance: due 100 with balance 60
            // gives 60, and due 40 gives 40. A refund takes the whole negative due amount, with no
            // cap.
            if (!isRefund) {
                if (mustPayMoney.compareTo(client.getBalance()) > 0)
                    session.setBalanceMoney(client.getBalance());
                else
                    session.setBalanceMoney(mustPayMoney);
            } else {
                session.setBalanceMoney(mustPayMoney);
            }
        }

        // Checking with a zero client balance sets the amount to 0, so this turns the check back
        // off.
        isBalanceChecked = isUsedBalance();
        balanceChecked.setImageResource(isBalanceChecked ? R.mipmap.icon_checked_normal : R.mipmap.icon_unchecked_normal);
    }

    //累计总余额
    private void updateWhenBalanceChanged() {
        // Remaining balance is the client balance minus the amount used. In a refund the amount is
        // negative, so balance 50 with -30 shows 80.
        tvTotalBalance.setText("余额：" + ShopcartUtils.formatPriceWithFlag(client.getBalance().subtract(session.getBalanceMoney()), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
        tvBalance.setText(ShopcartUtils.formatPriceWithFlag(session.getBalanceMoney().abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
    }

    @Override
    public void updateButtonStateAndText() {
        Tuple2<Boolean, String> payState = checkPayState();
        btnPay.setEnabled(payState._1);
        btnPay.setText(payState._2);
    }

    public Tuple2<Boolean, String> checkPayState() {
        BigDecimal result = getUnPayMoney();
        // Remainder examples: due 100, balance 30, items 50 gives 20, which is positive, so the
        // label reads underpaid 20. For a refund, due -100 with items -120 gives 20, which reads
        // over-refunded. A zero remainder enables "完成" even when nothing is selected.
        int unPaySign = result.compareTo(BigDecimal.ZERO);
        if (allNotChecked() && unPaySign != 0)
            return Tuple2.create(false, "选择支付方式");
        else if (unPaySign == 0)
            return Tuple2.create(true, "完成");
        else if (unPaySign < 0) {
            return isRefund ? Tuple2.create(false, "少退" + ShopcartUtils.formatPriceWithFlag(result.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE)) : Tuple2.create(false, "超付" + ShopcartUtils.formatPriceWithFlag(result.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
        } else {
            return isRefund ? Tuple2.create(false, "超退" + ShopcartUtils.formatPriceWithFlag(result.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE)) : Tuple2.create(false, "少付" + ShopcartUtils.formatPriceWithFlag(result.abs(), PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
        }
    }

    @Override
    public BigDecimal getUnPayMoney() {
        return session.getMustPayMoney().subtract(session.getBalanceMoney()).subtract(getPayItemTotalMoney());
    }

    @Override
    public BigDecimal getUnPayAfterDeal() {
        // Clamps a remainder in the wrong direction to zero: an overpayment when paying, or an
        // over-refund when refunding. Otherwise it keeps the sign-carrying remainder.
        BigDecimal result = getUnPayMoney();
        //进行反向处理
        if (isRefund) {
            if (result.compareTo(BigDecimal.ZERO) > 0)
                result = BigDecimal.ZERO;
        } else {
            if (result.compareTo(BigDecimal.ZERO) < 0)
                result = BigDecimal.ZERO;
        }
        return result;
    }

    private boolean allNotChecked() {
        // A nonzero balance amount counts as a chosen method, the same as a checked item.
        if (isUsedBalance()) {
            return false;
        }

        for (PayItem item : payItemList) {
            if (item.isChecked()) {
                return false;
            }
        }

        return true;
    }

    private BigDecimal getPayItemTotalMoney() {
        BigDecimal sum = BigDecimal.ZERO;
        // Every item's money is added whether or not the item is checked.
        for (PayItem item : payItemList) {
            sum = sum.add(item.getMoney());
        }
        return sum;
    }

    /**
     * 使用余额
     */
    private void showPriceDialog() {
        final PrecisionAndStrategy paymentPricePrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision();
        final NumberView numberView = new NumberView(mContext);
        numberView.setPrecision(paymentPricePrecision.getPrecision());
        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        //如果已经选择了Balance就显示已经选择的金额
        if (session.getBalanceMoney().compareTo(BigDecimal.ZERO) != 0) {
            // Shows the current amount if balance is already used, otherwise the clamped
            // remainder, so confirming the hint as typed covers what is still owed.
            numberView.setHint(BigDecimalUtil.bigDecimalToString(session.getBalanceMoney().abs(), paymentPricePrecision));
        } else {
            numberView.setHint(BigDecimalUtil.bigDecimalToString(getUnPayAfterDeal().abs(), paymentPricePrecision));
        }
        numberView.setHintValueEnable(true);

        new AlertDialog.Builder(mContext)
                .setTitle("设置金额")
                .setView(numberView)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input leaves the balance and the check state unchanged.
                        if (!StringUtils.isEmpty(numberView.getEditText().getText().toString())) {
                            BigDecimal balanceMoney = null;
                            if (isRefund) {
                                // A refund amount is entered as positive and negated here, with no
                                // cap against the client balance.
                                balanceMoney = numberView.getPrice().multiply(BigDecimal.valueOf(-1));
                            } else {
                                // A payment is capped at the client balance (balance 60, entry 80
                                // gives 60) but not at the amount due, so the button can then show
                                // overpaid.
                                if (numberView.getPrice().compareTo(client.getBalance()) > 0) {
                                    balanceMoney = client.getBalance();
                                } else {
                                    balanceMoney = numberView.getPrice();
                                }
                            }
                            session.setBalanceMoney(balanceMoney);

                            // Entering 0 leaves the amount zero, which clears the check.
                            isBalanceChecked = isUsedBalance();
                            balanceChecked.setImageResource(isBalanceChecked ? R.mipmap.icon_checked_normal : R.mipmap.icon_unchecked_normal);

                            updateWhenBalanceChanged();
                            updateButtonStateAndText();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The keyboard is closed on any dismissal, whether by confirm, cancel or
                        // back.
                        SystemUtils.closeSoftInputMethod(mContext, numberView.getEditText());
                    }
                })
                .show();
        // Opens the keyboard after a delay so the input can take focus once the dialog is shown.
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
    }

    @Override
    public int getLayoutId() {
        // Layout resource that the base activity inflates before binding these fields.
        return R.layout.avtivity_price_pay;
    }
}
