/*
 * Lists the order's fee adjustments at checkout and opens an editor for the one tapped. Wipe-zero
 * fees, common fees (fixed value, percentage or discount) and points redemption each get their own
 * editor. Every editor writes a signed amount into the OrderFeeState and then calls the abstract
 * updateWhenChanged, so the subclass can recompute totals. The adapter keeps three pieces of
 * state: the customer read lazily from the CashSession, the points-to-money ratio loaded while
 * binding a points row, and the last wipe choice in index. Reductions are stored as negatives in a
 * sale; in a refund, wipe amounts and fixed values are positive.
 */
package com.solriro.zennelia.module.cash;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.common.DigitalKeyBoardConfigBuilder;
import com.solriro.common.KeyBoardNumberType;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.common.utils.NumberConvertUtils;
import com.solriro.zennelia.common.utils.NumberFormatUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.plugin.CustomerIntegralPlugin;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.inputfilter.DecimalInputFilter;
import com.solriro.zennelia.ui.widget.base.keybaord.PopKeyBoardWindow;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.ui.widget.logic.ToZeroViewHolder;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardConfig;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity;
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class OrderFeeAdapter extends MBaseAdapter<OrderFeeState, OrderFeeAdapter.ViewHolder> {
    /**
     * When true, wipe amounts and non-percentage common fees are stored as positive values instead
     * of negative ones.
     */
    private boolean isRefund;
    /**
     * Anchor view for the popup keyboard used to enter a custom wipe amount.
     */
    private View popRootView;
    private CashSession cashSession;

    //每次新建或者修改 客户时,客户都有可能发生变化
    private Customer customer;
    //上次选中的抹零位置
    private int index = 7;
    /**
     * Points that equal one currency unit. The plugin value replaces it whenever a points row is
     * bound, and showKeyboardDialog then uses whatever ratio was last loaded.
     */
    private BigDecimal integralRatio = BigDecimal.valueOf(100);

    public OrderFeeAdapter(List<OrderFeeState> list, boolean isRefund, CashSession cashSession, Context context, View popRootView) {
        super(list, context, R.layout.item_order_fee_adjust);
        this.popRootView = popRootView;
        this.cashSession = cashSession;
        this.isRefund = isRefund;
    }

    /**
     * Reads the session client once and caches it until resetCustomer; the cast fails if that
     * client is not a Customer.
     */
    private Customer getCustomer() {
        if (customer == null) {
            customer = (Customer) cashSession.getClient();
        }
        return customer;
    }

    /**
     * 重新设置客户
     */
    public void resetCustomer() {
        // Clears the cache so the next getCustomer call rereads the session's client.
        this.customer = null;
    }

    @Override
    public ViewHolder getHolder(View v, int position) {
        return new ViewHolder(v);
    }

    @Override
    public void getItemView(ViewHolder holder, OrderFeeState orderFeeState) {
        holder.name.setText(orderFeeState.getOrderFee().getName());
        holder.money.setText(getContentByOrderFeeType(orderFeeState));
        // For points rows, the subtitle shows the customer's balance and its money value, rounded
        // down to 2 places. For example, 1234 points at ratio 100 gives 12.34, and 1235 at ratio
        // 1000 gives 1.23.
        if (orderFeeState.getOrderFee().getFeeType() == OrderFee.Type.Integral) {
            holder.desc.setVisibility(View.VISIBLE);
            long integral = getCustomer().getIntegral();
            CustomerIntegralPlugin integralPlugin = AppServiceManager.getPluginService().findCustomerIntegralPlugin("customer_integral");
            if (integralPlugin != null) {
                integralRatio = integralPlugin.getIntegral();
            }
            holder.desc.setText(String.format("总可用积分：%d(可抵扣%s)", integral, BigDecimal.valueOf(integral).divide(integralRatio, 2, RoundingMode.DOWN).toPlainString()));
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        // Tapping the row opens the editor that matches the fee type.
        RxUtils.clicks(holder.layout).subscribe(o -> {
            actionByType(orderFeeState);
        });
    }

    /**
     * Wipe opens the zero dialog and Integral opens the points keyboard. Common picks a NumberView
     * mode by calculate type: Value uses decimal entry, Percentage uses discount adjust, and
     * anything else uses discount. Any other fee type does nothing on tap.
     */
    private void actionByType(OrderFeeState orderFeeState) {
        OrderFee.Type feeType = orderFeeState.getOrderFee().getFeeType();
        if (feeType == OrderFee.Type.Wipe) {
            showPriceToZero(orderFeeState);
        } else if (feeType == OrderFee.Type.Common) {
            if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Value) {
                showInputDialog(orderFeeState, NumberView.TYPE_DECIMAL_NUMBER);
            } else if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Percentage) {
                showInputDialog(orderFeeState, NumberView.TYPE_DISCOUNT_ADJUST);
            } else {
                showInputDialog(orderFeeState, NumberView.TYPE_DISCOUNT);
            }
        } else if (feeType == OrderFee.Type.Integral) {
            showKeyboardDialog(orderFeeState);
        }
    }

    /**
     * Percentage shows the absolute value times 100 with "- " and "%", so -0.05 becomes 5 per
     * cent. Discount passes 1 minus the absolute value to getDiscountTitle, so -0.1 gives 0.9.
     * Value shows a minus sign unless this is a positive wipe, as in a refund.
     */
    private String getContentByOrderFeeType(OrderFeeState orderFeeState) {
        //不同类型，不同显示
        if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Percentage) {
            //百分比
            return "- " + NumberFormatUtils.format(orderFeeState.getFeeValue().multiply(BigDecimal.valueOf(100)).abs()) + "%";
        } else if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Value) {
            //抹零退单为收钱行为不能用负号
            if (orderFeeState.getOrderFee().getFeeType() == OrderFee.Type.Wipe && orderFeeState.getFeeValue().compareTo(BigDecimal.ZERO) > 0) {
                return ShopcartUtils.formatPriceWithFlag(orderFeeState.getFeeValue().abs());
            } else {
                return "- " + ShopcartUtils.formatPriceWithFlag(orderFeeState.getFeeValue().abs());
            }
        } else {
            return ShopcartUtils.getDiscountTitle(BigDecimal.ONE.subtract(orderFeeState.getFeeValue().abs()));
        }
    }

    private void showKeyboardDialog(OrderFeeState orderFeeState) {
        AttachKeyBoardViewActivity.openEditor(mContext, new AttachKeyBoardConfig
                .Builder()
                .setTitleLeftContent("取消")
                .setHintContent("使用积分")
                .setTitleRightContent("完成")
                .setNeedCloseAttachView(true)
                .setNeedCloseKeyBoard(true)
                .setKeyBoardConfig(DigitalKeyBoardConfigBuilder.builder().setNumberType(KeyBoardNumberType.POSITIVE).setPrecision(0).setOperation(false).build())
                .create(), new AttachKeyBoardViewEditorAdapter() {
            @Override
            public String onConfirmClick(String content) {
                // The cap from the order is the amount due before points times the ratio,
                // truncated to a long; for example, 35.678 at ratio 100 gives 3567. The keyboard
                // only allows positive whole numbers.
                long integral = NumberConvertUtils.stringToLong(content);
                long customerMostIntegral = getCustomer().getIntegral();
                long mostIntegral = cashSession.getMustPayBeforeIntegral()
                        .multiply(integralRatio).longValue();
                // If the entry is over the order cap, the box is reset to the smaller of the two
                // caps and a message is returned. If it is over the customer's balance, the box is
                // reset to that balance.
                if (integral > mostIntegral) {
                    getAttachKeyBoardActivity().setAttachInputViewContent(String.valueOf(Math.min(mostIntegral, customerMostIntegral)));
                    return "本单总价过低，最多可使用 " + mostIntegral + " 积分";
                } else if (integral > customerMostIntegral) {
                    getAttachKeyBoardActivity().setAttachInputViewContent(String.valueOf(customerMostIntegral));
                    return "客户积分过低，最多可使用 " + customerMostIntegral + " 积分";
                } else {
                    // Stores the negated money value, rounded down to 2 places; for example, 250
                    // points at ratio 100 gives -2.50.
                    BigDecimal endValue = BigDecimal.valueOf(integral).divide(integralRatio, 2, RoundingMode.DOWN);
                    orderFeeState.setFeeValue(BigDecimalUtil.NegativeOne.multiply(endValue));
                    updateWhenChanged();
                    return super.onConfirmClick(content);
                }
            }
        });
    }

    private void showInputDialog(OrderFeeState orderFeeState, int inputType) {
        NumberView numberView = new NumberView(mContext);
        //应该使用公司配置的精度
        if (inputType == NumberView.TYPE_DECIMAL_NUMBER) {
            PrecisionAndStrategy precision = AppServiceManager.getCompanyConfigInfo().getTotalPricePrecision();
            numberView.setPrecision(precision.getPrecision());
        }
        numberView.setInputType(inputType);

        numberView.setHint("请输入" + orderFeeState.getOrderFee().getName());
        new AlertDialog.Builder(mContext).setTitle("设置" + orderFeeState.getOrderFee().getName()).setView(numberView).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BigDecimal value = BigDecimal.ZERO;
                switch (inputType) {
                    case NumberView.TYPE_DECIMAL_NUMBER:
                        value = numberView.getPrice();
                        break;
                    case NumberView.TYPE_DISCOUNT:
                        value = numberView.getDiscount();
                        break;
                    default:
                        value = numberView.getDiscountAdjust();
                        break;
                }
                //如果折扣，那么与其他的计算不同，最后的折扣数值是 计算得来   原值为折扣...
                // 原来为9折，得到的折扣是0.9  那么0.1为减免的折扣价格
                if (orderFeeState.getOrderFee().getCalculateType() == OrderFee.CalculateType.Discount) {
                    //只处理不输入数值的时候，因为原来获取的补齐了，但是其他的没有获取
                    if (value.compareTo(BigDecimal.ZERO) == 0) {
                        value = BigDecimal.ONE;
                    }
                    orderFeeState.setFeeValue(BigDecimal.ONE.subtract(value).multiply(BigDecimal.valueOf(-1.0)));

                } else {
                    //设置费用金额
                    orderFeeState.setFeeValue(value.multiply(BigDecimal.valueOf(isRefund && inputType != NumberView.TYPE_DISCOUNT_ADJUST ? 1 : -1d)));
                }
                updateWhenChanged();
            }
        }).setNegativeButton(R.string.cancel, null).setOnDismissListener(dialog -> {
            // Hides the soft keyboard however the dialog closes; the line after show opens it with
            // a delay so the field can take focus.
            SystemUtils.closeSoftInputMethod(mContext, numberView.getEditText());
        }).show();
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
    }

    private void showPriceToZero(OrderFeeState orderFeeState) {
        // Uses the absolute amount due before wiping, so refund totals go through the same
        // arithmetic.
        BigDecimal totalPrice = cashSession.getMustPayBeforeWipeZero().abs();
        View view = View.inflate(mContext, R.layout.alert_price_to_zero, null);
        ToZeroViewHolder holder = new ToZeroViewHolder(view);
        holder.setPrice(totalPrice);

        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(view).setPositiveButton(R.string.confirm, (dialog, which) -> {
            // Remembers the chosen option so the next dialog can animate back to it.
            index = holder.getSelectedIndex();
            // Stores the difference between the total and the rounded price; for example, 123.45
            // rounded to 123.00 gives -0.45 in a sale and 0.45 in a refund.
            orderFeeState.setFeeValue(totalPrice.subtract(holder.getPrice()).multiply(BigDecimal.valueOf(isRefund ? 1.0 : -1.0)));
            updateWhenChanged();
            holder.saveAutoToZeroPosition();
        }).setNegativeButton(R.string.cancel, null).show();
        // The custom-amount path closes the dialog and opens a popup keyboard. That keyboard's
        // input is limited to the company's total-price decimal places.
        holder.setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                PopKeyBoardWindow keyBoard = new PopKeyBoardWindow(mContext);
                keyBoard.getMoneyView().setTitle("自定义抹零金额");
                keyBoard.getKeyboardView().setMinusDotVisibility(false, true);
                EditText editText = keyBoard.getMoneyView().getEditText();
                editText.setHint("请输入抹零金额");
                PrecisionAndStrategy totalPricePrecision = AppServiceManager.getCompanyConfigInfo().getTotalPricePrecision();
                InputFilter filter = new DecimalInputFilter(editText, false, new PrecisionAndStrategy(totalPricePrecision.getPrecision(), -1, -1));
                editText.setFilters(new InputFilter[]{filter});
                keyBoard.getMoneyView().setOnConfirmListener(dialog -> {
                    BigDecimal giveAmount = BigDecimal.ZERO;
                    // Text that cannot be parsed, including empty text, leaves the amount at zero.
                    // Any amount above the total is clamped to it; for example, 20 against 10.50
                    // gives 10.50.
                    try {
                        giveAmount = new BigDecimal(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (giveAmount.compareTo(totalPrice) > 0) {
                        giveAmount = totalPrice;
                    }
                    orderFeeState.setFeeValue(giveAmount.multiply(BigDecimal.valueOf(isRefund ? 1.0 : -1.0)));
                    keyBoard.dismiss();
                    updateWhenChanged();
                });
                keyBoard.show(popRootView);
            }
        });
        // When automatic wiping is off, the selector animates from position 7 to the last chosen
        // index and then refreshes.
        if (!UserConfigInfoHelper.Companion.getInstance(App.getContext()).getAutoToZero()) {
            holder.scissorsAnimate(7, index);
            holder.updateView();
        }
    }

    /**
     * Called after every fee change; subclasses recompute the order totals here.
     */
    public abstract void updateWhenChanged();

    /**
     * The row's views, filled in and cleared by the generated binding class.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.title)
        TextView name;
        @BindView(R.id.content)
        TextView money;
        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
