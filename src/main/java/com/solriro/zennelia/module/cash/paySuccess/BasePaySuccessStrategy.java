/*
 * Shared base for the screen shown after a payment succeeds. It keeps the PaySuccessActivity, the
 * order summary and the cash session given to it. handleButtonAction sets the activity's two
 * buttons to the subclass titles and routes their clicks to the onLeftButtonClick and
 * onRightButtonClick hooks. By default the right button opens MainActivity and the left button
 * does nothing. printOrder sends a print job for the summary's order ID, or shows a toast when
 * there is no summary.
 */
package com.solriro.zennelia.module.cash.paySuccess;

import android.content.Intent;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PaySuccessGridViewItem;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.printer.OrderPrinter;
import com.solriro.zennelia.module.printer.PrinterManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaySuccessStrategy implements IPaySuccessStrategy {
    protected PaySuccessActivity activity;
    protected OrderSummary orderSummary;
    protected CashSession cashSession;
    public BasePaySuccessStrategy(PaySuccessActivity paySuccessActivity, OrderSummary summary, CashSession session){
        this.activity = paySuccessActivity;
        this.orderSummary = summary;
        this.cashSession = session;
    }

    @Override
    public List<PaySuccessGridViewItem> getSupportAction() {
        // The default grid has three items built without a Runnable, so subclasses that need
        // actions on tap supply their own list.
        List<PaySuccessGridViewItem> items = new ArrayList<>();
        items.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_swith_order_type,
                activity.getString(R.string.swith_order_type)));
        items.add(new PaySuccessGridViewItem(R.mipmap.settle_no_pay_order,
                activity.getString(R.string.public_settle)));
        items.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_withdraw,
                activity.getString(R.string.withdraw)));
        return items;
    }

    @Override
    public void handleButtonAction() {
        // Each button's title comes from the subclass before its click stream is subscribed, so
        // the titles are showing by the time a click can reach a hook.
        activity.btnPrint.setText(getLeftTitle());
        RxUtils.clicks(activity.btnPrint).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onLeftButtonClick();
            }
        });

        activity.btnNextBill.setText(getNextTitle());
        RxUtils.clicks(activity.btnNextBill).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                onRightButtonClick();
            }
        });
    }

    public void onRightButtonClick() {
       toMainActivity();
    }

    /**
     * Empty by default, so a subclass that does not override it leaves the left button with no
     * effect.
     */
    public void onLeftButtonClick(){

    }

    protected void toMainActivity() {
        activity.getContext().startActivity(new Intent(activity, MainActivity.class));
    }

    protected void finishShopcartAndSelf(){
        // The shopping cart is finished through the manager before this activity closes, so
        // neither screen remains afterwards.
        ShopcartActionManager.finishShopcart();
        activity.finish();
    }

    protected void printOrder(OrderType orderType, String printSn, int templateId) {
        // Without an order summary there is no order ID to print, so the user gets a toast instead
        // of a print job.
        if (orderSummary != null) {
            OrderPrinter orderPrinter = new OrderPrinter(null, orderType, orderSummary.getId());
            orderPrinter.setPrintSn(printSn);
            orderPrinter.setTemplateId(templateId);
            PrinterManager.getInstance().printOrder(activity, orderPrinter);
        } else {
            ToastUtils.showShort(App.getContext(), "订单信息错误无法打印");
        }
    }
}
