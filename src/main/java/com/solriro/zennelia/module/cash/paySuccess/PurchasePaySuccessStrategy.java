/*
 * Pay-success strategy for purchase orders. The detail rows come from the cart's purchase setting,
 * the warehouse and supplier services, and the session's totals and pay items. The right button
 * closes the cart and this screen and then starts a new purchase order. The left button prints
 * with the purchase template type. When purchase credit settlement is enabled, the action grid
 * adds settle and withdraw items. Each opens StatementsActivity, posts a sticky event carrying the
 * supplier and a mode number, then closes the cart and this screen.
 */
package com.solriro.zennelia.module.cash.paySuccess;

import android.content.Intent;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting;
import com.solriro.zennelia.domain.model.part2.base.PurchaseType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PaySuccessGridViewItem;
import com.solriro.zennelia.module.order.checkout.StatementsActivity;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.module.shopcart.base.ShopcartActionManager;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchasePaySuccessStrategy extends BasePaySuccessStrategy {
    public PurchasePaySuccessStrategy(PaySuccessActivity paySuccessActivity, OrderSummary summary, CashSession session) {
        super(paySuccessActivity, summary, session);
    }
    @Override
    public boolean isShareEnable() {
        return false;
    }

    @Override
    public void onRightButtonClick() {
        finishShopcartAndSelf();
        ShopcartActionManager.nextOrder(OrderType.Purchase);
    }

    @Override
    public String getLeftTitle() {
        return "打印";
    }

    @Override
    public String getNextTitle() {
        return "下一张进货单";
    }

    @Override
    public List<OrderBasicConfig> loadBasicInfo() {
        List<OrderBasicConfig> data = new ArrayList<>();
        // The state is cast to PurchaseShopcartSetting, so a cart holding any other state type
        // throws ClassCastException here.
        PurchaseShopcartSetting setting = (PurchaseShopcartSetting) cashSession.getConfig().getState();
        Warehouse warehouse = AppServiceManager.getWarehouseService().warehouseOfId(setting.getWarehouseId());
        Supplier supplier = AppServiceManager.getSupplierService().supplierOfId(setting.getCustomerId());
        // An order placed on credit shows a fixed credit label whatever pay items exist. Otherwise
        // the label is built from the session's pay item list.
        String strPayWay = cashSession.isPlaceOrderByCredit()?"赊账":ShopcartUtils.getPaymentTitle(cashSession.getPayItemList());
        data.add(new OrderBasicConfig("单据编号", orderSummary.getNumber()));
        data.add(new OrderBasicConfig("入库仓库", warehouse == null ? "" : warehouse.getName()));
        // Unlike the warehouse row, a supplier that cannot be found shows a fixed label instead of
        // an empty string.
        data.add(new OrderBasicConfig("供应商", supplier == null ? "供应商" : supplier.getName()));
        // The total here is the cart config's total price, while the expenditure screen uses the
        // session's must-pay amount.
        data.add(new OrderBasicConfig("总金额", BigDecimalUtil.bigDecimalToString(cashSession.getConfig().getTotalPrice(), PrecisionAndStrategy.PRECISION_DUE_FEE)));
        data.add(new OrderBasicConfig("支付方式", strPayWay));
        // Only PurchaseType.IMMEDIATE shows the immediate label, and every other type is shown as
        // stock-in later.
        data.add(new OrderBasicConfig("入库方式", setting.getPurchaseType()==PurchaseType.IMMEDIATE?"立即入库":"稍后入库"));

        // The tag row is added only when the tags are non-null and non-empty. It is marked as a
        // tag row and carries tag configs instead of a text value.
        if(setting.getOrderTags() != null && !setting.getOrderTags().isEmpty()) {
            OrderBasicConfig config = new OrderBasicConfig("标签","");
            config.setTag(true);
            config.setTagConfigs(ShopcartUtils.getTagByOrderTags(activity,setting.getOrderTags()));
            data.add(config);
        }
        data.add(new OrderBasicConfig("备注", setting.getRemark()));
        return data;
    }

    @Override
    public List<PaySuccessGridViewItem> getSupportAction() {
        // The supplier is resolved once, from the config's client ID, when the grid is built, and
        // both statement items then post that same object. It may be null if the service finds no
        // supplier.
        final Supplier supplier = AppServiceManager.getSupplierService().supplierOfId(cashSession.getConfig().getClientId());
        List<PaySuccessGridViewItem> data = new ArrayList<>();
        data.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_swith_order_type,
                activity.getString(R.string.swith_order_type),new Runnable() {
            @Override
            public void run() {
               toMainActivity();
            }
        }));

        // The settle and withdraw items are added only when purchase credit settlement is enabled;
        // otherwise the grid holds only the switch item.
        if (UiConfigHelper.getSettleWayPurchaseCreditEnable()) {
            data.add(new PaySuccessGridViewItem(R.mipmap.settle_no_pay_order,
                    activity.getString(R.string.public_settle),new Runnable() {
                @Override
                public void run() {
                    // StatementsActivity is started, then the supplier is posted with 1 as the
                    // second value, and only then are the cart and this screen finished.
                    activity.getContext().startActivity(new Intent(activity, StatementsActivity.class));
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_STATEMENTS_CLIENT, Tuple2.create(supplier, 1)));
                    finishShopcartAndSelf();
                }
            }));

            data.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_withdraw,
                    activity.getString(R.string.withdraw), new Runnable() {
                @Override
                public void run() {
                    // This item matches the settle item except that it posts 2 as the second
                    // value.
                    activity.getContext().startActivity(new Intent(activity, StatementsActivity.class));
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_STATEMENTS_CLIENT, Tuple2.create(supplier, 2)));
                    finishShopcartAndSelf();
                }
            }));
        }
        return data;
    }

    @Override
    public void onLeftButtonClick() {
        // Printing waits until the user has picked a printer and a template, then passes both to
        // printOrder with the purchase order type.
        PrintTemplatesHelper.INSTANCE.showPrinterDialog(activity, PrintTemplatesHelper.TypePurchaseOrder, (printSn, templateId) ->{
            printOrder(OrderType.Purchase, printSn, templateId);
        });
    }
}
