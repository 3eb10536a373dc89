/*
 * Backs the edit-summary screen of a sale order. It works out from the order's cash flag,
 * settlement and delivery state which sections may be edited, and routes the screen's actions.
 * saleOrder is the session's edit order after a reset; it decides the flags and takes successful
 * edits. originOrder is the detail order; it is changed and sent through cashSession.editSaleOrder
 * for remark and tag updates. Price adjustment and payment each reset the edit order, post a
 * sticky cash event and then open PriceAdjustmentActivity.
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import android.content.Intent;
import android.text.TextUtils;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.cash.PriceAdjustmentActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import java.util.EnumSet;
import java.util.List;

public class SaleOrderEditSummaryHandler extends BaseOrderEditSummaryHandler {
    private CashSession cashSession;
    SaleOrderDetailSession session;
    private SaleOrder saleOrder;
    private SaleOrder originOrder;

    public SaleOrderEditSummaryHandler(BaseOrderEditSummaryActivity activity) {
        super(activity);
        cashSession = SessionContainer.getInstance().getSession(CashSession.class);
        session = SessionContainer.getInstance().getSession(SaleOrderDetailSession.class);
        resetEditOrder();
        originOrder = session.getOrderDetail();
    }

    private void resetEditOrder() {
        session.resetEditOrder();
        saleOrder = session.getEditSaleOrder();
    }

    @Override
    public OrderEditSummaryConfig getConfig() {
        // 未发货，且为收银单或未结算时，才可编辑商品清单
        final boolean productListEnable = saleOrder.cashEnable() && !saleOrder.isDelivery() || !saleOrder.isSettled() && !saleOrder.isDelivery();
        // 已发货，或非收银单已结算时显示提示
        final boolean hintEnable = saleOrder.isDelivery() || !saleOrder.cashEnable() && saleOrder.isSettled();
        // Delivery wins the text: a delivered and settled order gets the delivery message. The
        // settled message therefore appears only for undelivered, non-cash, settled orders.
        String hintText = saleOrder.isDelivery() ? "已发货，无法编辑商品清单。" : "已结算，无法编辑商品清单，调价信息。";
        // Adjustment ignores delivery: a delivered but unsettled order keeps adjustment enabled
        // while its product list is locked.
        return new OrderEditSummaryConfig.Builder()
                // 收银单或未结算时可调价
                .setAdjustEnable(saleOrder.cashEnable() || !saleOrder.isSettled())
                .setCashEnable(saleOrder.cashEnable())
                .setProductListEnable(productListEnable)
                .setOrderTagEnable(true)
                .setRemarkEnable(true)
                .setTitle("编辑销售单")
                .setRemark(saleOrder.getRemark())
                .setTag(saleOrder.getOrderTags())
                .setHint(hintText)
                .setHintEnable(hintEnable)
                .build();
    }

    @Override
    public void adjustAndHandleAction(OrderEditSummaryConfig config) {
        // After the base handling, gaps follow three cases. Cash orders show the tag gap, and the
        // product gap unless delivered. Non-cash settled orders hide only the tag gap and leave
        // the product gap as it was. Other orders match the cash case.
        super.adjustAndHandleAction(config);
        // margin top according to Hint
        if (saleOrder.cashEnable()) {
            activity.productEdit.setTopGapVisible(!saleOrder.isDelivery());
            activity.tagEdit.setTopGapVisible(true);
        } else if (saleOrder.isSettled()){
            // 已结算-已付清
            activity.tagEdit.setTopGapVisible(false);
        } else {
            activity.productEdit.setTopGapVisible(!saleOrder.isDelivery());
            activity.tagEdit.setTopGapVisible(true);
        }
    }

    @Override
    public void onAdjustClick() {
        // Resets before reading customer, order number and prices, so the event reflects the order
        // returned after the reset.
        resetEditOrder();
        // Cash orders get a cancel/next adjust toolbar to match the PAYMENT step added below for
        // them; non-cash orders get a common/finish one. Payment always uses common/finish here.
        CashUIConfig config = CashUIConfig.getDefaultCashEditOrder()
                .setAdjustToolbarStyle(saleOrder.cashEnable() ? ToolbarCompat.TOOLBAR_STYLE_CANCEL_NEXT : ToolbarCompat.TOOLBAR_STYLE_COMMON_FINISH)
                .setPayToolbarStyle(ToolbarCompat.TOOLBAR_STYLE_COMMON_FINISH)
                .build();
        // Uses the total before adjustment as the base for adjusting. The edit types are ADJUST
        // plus PAYMENT for cash orders and ADJUST alone otherwise. Unlike onCashClick, this passes
        // the cash flag and leaves adjustEnable unset.
        RxBus.getInstance().postSticky(new
                BaseEvent<>(
                Event.EVENT_ACTION_CASH,
                new CashConfig.Builder()
                        .setClientId(saleOrder.getCustomer().getId())
                        .setClientType(Client.Client_Type_Customer)
                        .setClientEnable(false)
                        .setInEdit(true)
                        .setEditOrderNumber(saleOrder.getOrderNumber())
                        .setCashEnable(saleOrder.cashEnable())
                        .setOrderType(getOrderType())
                        .setCashUIConfig(config)
                        .setData(saleOrder.cashEnable() ? EnumSet.of(EditType.ADJUST, EditType.PAYMENT) : EnumSet.of(EditType.ADJUST))
                        .setTotalPrice(saleOrder.getTotalPriceBeforeAdjust())
                        .build()));
        PriceAdjustmentActivity.getInstance(activity, true, true);
    }

    @Override
    public void onCashClick() {
        // Payment-only path: adjustment is disabled, only EditType.PAYMENT is sent, and the amount
        // is the total after adjustment, with a cancel/finish pay toolbar.
        resetEditOrder();
        RxBus.getInstance().postSticky(new
                BaseEvent<>(
                Event.EVENT_ACTION_CASH,
                new CashConfig.Builder()
                        .setClientId(saleOrder.getCustomer().getId())
                        .setClientType(Client.Client_Type_Customer)
                        .setClientEnable(false)
                        .setInEdit(true)
                        .setEditOrderNumber(saleOrder.getOrderNumber())
                        .setAdjustEnable(false)
                        .setOrderType(getOrderType())
                        .setData(EnumSet.of(EditType.PAYMENT))
                        .setCashUIConfig(CashUIConfig.getDefaultCashEditOrder().setPayToolbarStyle(
                                ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH).build())
                        .setTotalPrice(saleOrder.getTotalPriceAfterAdjust())
                        .build()));
        PriceAdjustmentActivity.getInstance(activity, true, true);
    }

    @Override
    public void onProductListClick() {
        // The only data passed is the ORDER_TYPE extra, here OrderType.Sale.
        Intent intent = new Intent(activity, BaseOrderEditProductActivity.class);
        intent.putExtra("ORDER_TYPE", getOrderType());
        activity.startActivity(intent);
    }

    @Override
    public void updateRemark(final String remark) {
        // Captured before any change so onFailed can restore it.
        final String originRemark = originOrder.getRemark();
        // skip the request when the remark is unchanged
        if (TextUtils.equals(originRemark, remark)) return;
        // originOrder is what the request sends, so the remark is set on it first; saleOrder, the
        // config and the view follow only on success.
        originOrder.setRemark(remark);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse data) {
                saleOrder.setRemark(remark);
                activity.getConfig().setRemark(remark);
                activity.remarkEdit.setContent(remark);
                // for net success
                ToastUtils.showShort(App.getContext(), "备注更新成功！");
            }

            @Override
            public void onFailed(int responseCode, String message) {
                // for net fail, rollback
                super.onFailed(responseCode, message);
                originOrder.setRemark(originRemark);
            }
        };
        // The cash flag comes from saleOrder, the edit order, not from originOrder; the second
        // argument is false for cash orders.
        cashSession.editSaleOrder(originOrder, !saleOrder.cashEnable(), null, EnumSet.of(EditType.REMARK))
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        activity.getDisposables().add(callback.getDisposable());
    }

    @Override
    public void updateOrderTags(final List<OrderTag> tags) {
        // No equality check here, so unchanged tags still trigger a request; the old list
        // reference is kept for rollback.
        List<OrderTag> originOrderTags = originOrder.getOrderTags();
        originOrder.setOrderTags(tags);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse data) {
                saleOrder.setOrderTags(tags);
                activity.getConfig().setTags(tags);
                activity.tagEdit.setContent(ShopcartUtils.getTags(tags));
                // for net success
                ToastUtils.showShort(App.getContext(), "订单标签更新成功！");
            }

            @Override
            public void onFailed(int responseCode, String message) {
                // for net fail, rollback
                super.onFailed(responseCode, message);
                originOrder.setOrderTags(originOrderTags);
            }
        };
        // Same request shape as the remark update, with EditType.TAG.
        cashSession.editSaleOrder(originOrder, !saleOrder.cashEnable(), null, EnumSet.of(EditType.TAG))
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        activity.getDisposables().add(callback.getDisposable());
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Sale;
    }
}
