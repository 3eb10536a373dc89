/*
 * Supplies the pay-success screen for a finished sales order: the shortcut grid, the order detail
 * rows and the two bottom buttons. getSupportAction builds runnables that the activity runs when
 * an entry is tapped. loadBasicInfo reads the sale cart setting held in the shared CashSession and
 * resolves shop, staff and customer names through the app services. The left button opens a
 * printer picker for the sale template, and the right button closes the cart and this screen and
 * starts the next sale order. Sharing is switched off.
 */
package com.solriro.zennelia.module.cash.paySuccess;

import android.content.Intent;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay;
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting;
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

/**
 * 销售开单 成功
 */

public class SalePaySuccessStrategy extends BasePaySuccessStrategy {
    public SalePaySuccessStrategy(PaySuccessActivity activity, OrderSummary orderSummary, CashSession cashSession) {
        super(activity, orderSummary, cashSession);
    }

    @Override
    public List<PaySuccessGridViewItem> getSupportAction() {
        List<PaySuccessGridViewItem> items = new ArrayList<>();
        // The switch-order-type entry is always the first entry, and it returns to the main
        // screen.
        items.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_swith_order_type, activity.getString(R.string.swith_order_type), new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }));
        // Settle and withdraw entries appear only for a customer that is not the default one and
        // when the sale credit settle-way setting is on. With a null client or the default
        // customer, the grid holds just the first entry.
        Customer customer = (Customer) cashSession.getClient();
        if (customer != null && !customer.isDefault() && UiConfigHelper.getSettleWaySaleCreditEnable()) {
            items.add(new PaySuccessGridViewItem(R.mipmap.settle_no_pay_order, activity.getString(R.string.public_settle), new Runnable() {
                @Override
                public void run() {
                    // The statements screen is started first, and then the client is posted as a
                    // sticky event, so the screen can still receive it if it subscribes after the
                    // post. The second tuple value is 1 for the settle entry and 2 for the
                    // withdraw entry.
                    activity.getContext().startActivity(new Intent(activity, StatementsActivity.class));
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_STATEMENTS_CLIENT, Tuple2.create(cashSession.getClient(), 1)));
                    // Closes the cart and this screen once the statements screen has been
                    // launched.
                    finishShopcartAndSelf();
                }
            }));
            items.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_withdraw, activity.getString(R.string.withdraw), new Runnable() {
                @Override
                public void run() {
                    activity.getContext().startActivity(new Intent(activity, StatementsActivity.class));
                    RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_STATEMENTS_CLIENT, Tuple2.create(cashSession.getClient(), 2)));
                    finishShopcartAndSelf();
                }
            }));
        }
        return items;
    }

    @Override
    public List<OrderBasicConfig> loadBasicInfo() {

        List<OrderBasicConfig> lists = new ArrayList<>();
        // The cast assumes a sale cart. Every row below except the number and the total comes from
        // this cart state.
        SaleShopcartSetting shopcartState = (SaleShopcartSetting) cashSession.getConfig().getState();
        Shop shop = AppServiceManager.getShopService().shopOfId(shopcartState.getShopId());
        // A shop, staff member or customer that is not found yields an empty string, so its row is
        // still shown, only blank.
        String shopName = shop == null ? "" : shop.getName();
        Staff sellStaff = AppServiceManager.getStaffService().staffOfId(shopcartState.getStaffId());
        String sellStaffName = sellStaff == null ? "" : sellStaff.getName();
        // Looked up with the same staff id as the turnover row, so both rows show one staff
        // member's name.
        Staff flowStaff = AppServiceManager.getStaffService().staffOfId(shopcartState.getStaffId());
        String flowStaffName = sellStaff == null ? "" : flowStaff.getName();

        Customer client = AppServiceManager.getCustomerService().customerOfId(shopcartState.getCustomerId());
        String clientName = client == null ? "" : client.getName();
        String consigneeName = "";
        String address = "";
        // Consignee and address are filled only for logistics delivery with an address set.
        // Pick-up orders show both rows empty.
        if (shopcartState.getClientAddress() != null && shopcartState.getDeliveryWay() == DeliveryWay.Logistics) {
            consigneeName = shopcartState.getClientAddress().getName();
            address = shopcartState.getClientAddress().getAddressDesc();
        }

        String tempOrderFeeStatisticModeStr = ShopcartUtils.getOrderFeeTitle(cashSession.getOrderFeeStateList());
        String deliveryWayStr = "";

        // Any delivery way other than these three leaves the delivery row as an empty string.
        switch (shopcartState.getDeliveryWay()) {
            case PickUpNow:
                deliveryWayStr = "现场自提";
                break;
            case PickUpLater:
                deliveryWayStr = "稍后自提";
                break;
            case Logistics:
                deliveryWayStr = "物流运输";
                break;
        }
        lists.add(new OrderBasicConfig("单据编号", orderSummary.getNumber()));
        lists.add(new OrderBasicConfig("创建店铺", shopName));
        lists.add(new OrderBasicConfig("营业额归属", sellStaffName));
        lists.add(new OrderBasicConfig("流水归属", flowStaffName));
        lists.add(new OrderBasicConfig("交易客户", clientName));
        lists.add(new OrderBasicConfig("收件人", consigneeName));
        lists.add(new OrderBasicConfig("收货地址", address));
        lists.add(new OrderBasicConfig("调价方式", tempOrderFeeStatisticModeStr));

        // The total is the cart's must-pay amount, formatted to the due-fee precision.
        lists.add(new OrderBasicConfig("总额", BigDecimalUtil.bigDecimalToString(cashSession.getMustPayMoney(), PrecisionAndStrategy.PRECISION_DUE_FEE)));
        // Credit orders show the credit label in place of the title built from the payment items.
        lists.add(new OrderBasicConfig("支付方式", cashSession.isPlaceOrderByCredit() ? "赊账" : ShopcartUtils.getPaymentTitle(cashSession.getPayItemList())));
        lists.add(new OrderBasicConfig("发货方式", deliveryWayStr));
        // The tag row is added only when the cart has tags, and it carries tag configs in place of
        // a text value.
        if (shopcartState.getOrderTags() != null && !shopcartState.getOrderTags().isEmpty()) {
            OrderBasicConfig tagConfig = new OrderBasicConfig("标签", "");
            tagConfig.setTag(true);
            tagConfig.setTagConfigs(ShopcartUtils.getTagByOrderTags(activity, shopcartState.getOrderTags()));
            lists.add(tagConfig);
        }
        lists.add(new OrderBasicConfig("备注", shopcartState.getRemark()));
        return lists;
    }

    @Override
    public String getLeftTitle() {
        return "打印";
    }

    @Override
    public void onLeftButtonClick() {
        // The printer and template chosen in the dialog are passed to printOrder together with the
        // sale order type.
        PrintTemplatesHelper.INSTANCE.showPrinterDialog(activity, PrintTemplatesHelper.TypeSaleOrder,
                (printSn, templateId) -> printOrder(OrderType.Sale, printSn, templateId));
    }

    @Override
    public String getNextTitle() {
        return "下一张销售单";
    }

    @Override
    public void onRightButtonClick() {
        // The cart and this screen are closed before the next sale order is opened.
        finishShopcartAndSelf();
        ShopcartActionManager.nextOrder(OrderType.Sale);
    }

    @Override
    public boolean isShareEnable() {
        return false;
    }
}
