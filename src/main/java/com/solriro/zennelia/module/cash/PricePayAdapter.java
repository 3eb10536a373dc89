/*
 * Adapter for a list of payment methods, one PayItem per row, showing a check icon, the method
 * name and the absolute amount. Tapping a row toggles its item: unchecking zeroes the amounts,
 * while checking fills in the host's remaining unpaid amount. Tapping the amount does the same,
 * unless amounts are editable, in which case a number dialog sets the amount. The host Context
 * must implement OnPayChangeListener. It supplies the unpaid remainder and is told after every
 * change, once the items have been changed in place and all rows redrawn.
 */
package com.solriro.zennelia.module.cash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.PayItem;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.solriro.zennelia.utils.BigDecimalUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PricePayAdapter extends MBaseAdapter<PayItem,PricePayAdapter.ViewHolder> {


    private boolean refund;//判断是否为退款
    private OnPayChangeListener listener;
    private BigDecimal giveMoney;
    private PrecisionAndStrategy paymentPrecision;
    private boolean isPayMoneyEditable; //单笔支付金额是否可修改

    public PricePayAdapter(List<PayItem> items, Context context,boolean refund,BigDecimal giveMoney,boolean isPayMoneyEditable,int layoutResId) {
        super(items, context,layoutResId);
        this.refund = refund;
        this.giveMoney = giveMoney;
        // The Context doubles as the change listener, so a Context that does not implement
        // OnPayChangeListener makes this cast throw ClassCastException.
        this.listener = (OnPayChangeListener) context;
        // The payment precision is read once per adapter and later sets the dialog's decimal
        // places and the format of its hint.
        paymentPrecision = AppServiceManager.getCompanyConfigInfo().getPaymentPricePrecision();
        this.isPayMoneyEditable = isPayMoneyEditable;

    }

    @Override
    public PricePayAdapter.ViewHolder getHolder(View view,int viewType) {
        return new PricePayAdapter.ViewHolder(view);
    }
    @SuppressLint("CheckResult")
    @Override
    public void getItemView(ViewHolder holder, final PayItem item) {
        // The absolute value is shown, so a refund item holding -30 displays the same as a payment
        // of 30.
        holder.ivCheck.setImageResource(item.isChecked() ? R.mipmap.icon_checked_normal : R.mipmap.icon_unchecked_normal);
        holder.tvAmount.setText(ShopcartUtils.formatPriceWithFlag(item.getMoney().abs(),PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
        holder.tvBankName.setText(item.getName());
        // throttleFirst passes the first tap and drops further taps for 300 ms, so a quick double
        // tap toggles the row only once. The item is captured when the row is bound, so the
        // handler changes the item shown in this row at that time.
        RxView.clicks(holder.itemLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Unchecking zeroes both money and give money, so a deselected method adds
                        // nothing to the totals the listener computes.
                        if (item.isChecked()) {
                            item.setMoney(BigDecimal.ZERO);
                            item.setGiveMoney(BigDecimal.ZERO);
                            item.setChecked(false);
                        } else {
                            BigDecimal unPayAfterDeal = listener.getUnPayAfterDeal();
                            item.setMoney(unPayAfterDeal);
                            item.setGiveMoney(giveMoney);//赠送金额
                            // Checking depends on the remainder. If 25.00 is still unpaid, the
                            // item gets 25.00 and is checked. If nothing is unpaid, the item gets
                            // 0 and stays unchecked even though the tap was meant to select it.
                            item.setChecked(unPayAfterDeal.compareTo(BigDecimal.ZERO)!=0 ?true:false);
                        }
                        // Rows are redrawn before the listener is told, so the check icons and
                        // amounts match the item state when the host recomputes its button.
                        notifyDataSetChanged();
                        listener.updateButtonStateAndText();
                    }
                });
        RxView.clicks(holder.tvAmount)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // When amounts are editable, a tap on the amount only opens the dialog and
                        // does not toggle the item.
                        if(isPayMoneyEditable) {
                            showPriceDialog(item);
                        } else {
                            if (item.isChecked()) {
                                item.setMoney(BigDecimal.ZERO);
                                item.setGiveMoney(BigDecimal.ZERO);
                                item.setChecked(false);
                            } else {
                                BigDecimal unPayAfterDeal = listener.getUnPayAfterDeal();
                                item.setMoney(unPayAfterDeal);
                                item.setGiveMoney(giveMoney);//赠送金额
                                item.setChecked(unPayAfterDeal.compareTo(BigDecimal.ZERO)!=0 ?true:false);
                            }
                            notifyDataSetChanged();
                            listener.updateButtonStateAndText();
                        }
                    }
                });
    }

    /**
     * The hint shows the item's current amount if it is nonzero, otherwise the host's unpaid
     * remainder, both as absolute values. Confirming with an empty field changes nothing.
     * Otherwise the entered price is stored, negated for a refund: entering 30 stores -30 and
     * checks the item, while entering 0 stores 0 and unchecks it. This path leaves give money
     * unchanged.
     */
    private void showPriceDialog(PayItem payItem){
        final NumberView numberView = new NumberView(mContext);
        numberView.setPrecision(paymentPrecision.getPrecision());
        numberView.setInputType(NumberView.TYPE_DECIMAL_NUMBER);
        numberView.setHintValueEnable(true);
        if(payItem.getMoney().compareTo(BigDecimal.ZERO)!=0){
            numberView.setHint(BigDecimalUtil.bigDecimalToString(payItem.getMoney().abs(),paymentPrecision));
        } else {
            numberView.setHint(BigDecimalUtil.bigDecimalToString(listener.getUnPayAfterDeal().abs(),paymentPrecision));
        }

        new AlertDialog.Builder(mContext)
                .setTitle("设置金额")
                .setView(numberView)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(!StringUtils.isEmpty(numberView.getEditText().getText().toString())){
                            payItem.setMoney(refund?numberView.getPrice().multiply(BigDecimal.valueOf(-1)):numberView.getPrice());
                            payItem.setChecked(!(numberView.getPrice().compareTo(BigDecimal.ZERO)==0));
                            notifyDataSetChanged();
                            listener.updateButtonStateAndText();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The keyboard is closed on every dismissal, whether by confirm, cancel or
                        // a tap outside the dialog.
                        SystemUtils.closeSoftInputMethod(mContext,numberView.getEditText());
                    }
                })
                .show();
        // The keyboard is requested only after show(), so the edit text is already inside the
        // displayed dialog.
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
    }

    /**
     * The fields are package-private so that PricePayAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign and clear them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            super(view);
        }
    }
}
