/*
 * Backs the edit-summary screen of a purchase order by deciding which sections may be edited and
 * routing the screen's actions. The constructor takes the cash session and the purchase-order
 * detail session from SessionContainer and keeps two orders. purchaseOrder is the session's edit
 * order after a reset; it drives the config and is updated after a successful request. originOrder
 * is the detail order; remark and tag edits are set on it and sent through
 * cashSession.editPurchaseOrder. Payment edits go instead through a sticky cash event followed by
 * PriceAdjustmentActivity, and the pay type and pay status of purchaseOrder decide what is
 * enabled.
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import android.content.Intent;
import android.text.TextUtils;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.PayType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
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

public class PurchaseOrderEditSummaryHandler extends BaseOrderEditSummaryHandler {
    /**
     * Shared session whose editPurchaseOrder call carries the remark and tag updates.
     */
    private CashSession cashSession;
    private PurchaseOrderDetailSession session;
    /**
     * Edit order re-read after every reset; getConfig, hintEnable and cashEnable read it, and the
     * request callbacks write the new remark or tags back to it only after a server success.
     */
    private PurchaseOrder purchaseOrder;
    /**
     * Order object sent in update requests: a field is set on it before the request and restored
     * in onFailed.
     */
    private PurchaseOrder originOrder;

    public PurchaseOrderEditSummaryHandler(BaseOrderEditSummaryActivity activity) {
        super(activity);
        cashSession = SessionContainer.getInstance().getSession(CashSession.class);
        session = SessionContainer.getInstance().getSession(PurchaseOrderDetailSession.class);
        // purchaseOrder is first assigned here, and getConfig, hintEnable and cashEnable all
        // dereference it, so this call has to stay in the constructor.
        resetEditOrder();
        originOrder = session.getOrderDetail();
    }

    private void resetEditOrder() {
        // The reset comes before the read so the field holds the order the session returns after
        // the reset; onCashClick repeats this before building its event.
        session.resetEditOrder();
        purchaseOrder = session.getEditPurchaseOrder();
    }

    @Override
    public OrderEditSummaryConfig getConfig() {
        // Cash orders keep the product list editable whatever the pay status; other orders only
        // while PayStatus.None. For example, a non-cash order with PayStatus.All gives false ||
        // false = false.
        final boolean productListEnable = cashEnable() ||
                purchaseOrder.getPayStatus() == PayStatus.None; // 未结算可更改商品
        // Price adjustment is always off for purchase orders; the hint text is fixed, and only its
        // visibility varies through hintEnable().
        return new OrderEditSummaryConfig.Builder()
                .setAdjustEnable(false)
                .setCashEnable(cashEnable())
                .setProductListEnable(productListEnable)
                .setOrderTagEnable(true)
                .setRemarkEnable(true)
                .setTitle("编辑进货单")
                .setRemark(purchaseOrder.getRemark())
                .setTag(purchaseOrder.getOrderTags())
                .setHint("已结算，无法编辑商品清单。")
                .setHintEnable(hintEnable())
                .build();
    }

    @Override
    public void adjustAndHandleAction(OrderEditSummaryConfig config) {
        // After the base handling, the remark and product gaps are the inverse of hintEnable(): a
        // fully paid non-cash order hides both, and any other order shows them.
        super.adjustAndHandleAction(config);
        // margin top according to Hint
        activity.remarkEdit.setTopGapVisible(!hintEnable());
        activity.productEdit.setTopGapVisible(!hintEnable());
    }

    @Override
    public void onCashClick() {
        // Re-reads purchaseOrder after the session reset, so supplier, order number and total
        // below come from the order returned after that reset.
        resetEditOrder();
        // Posted sticky before PriceAdjustmentActivity starts, so the config is already waiting
        // when that screen reads it. The supplier is fixed as the client, only EditType.PAYMENT is
        // allowed, adjustment is off, and the amount is the total after adjustment.
        RxBus.getInstance().postSticky(new
                BaseEvent<>(
                Event.EVENT_ACTION_CASH,
                new CashConfig.Builder()
                        .setClientId(purchaseOrder.getSupplier().getId())
                        .setClientType(Client.Client_Type_Supplier)
                        .setClientEnable(false)
                        .setInEdit(true)
                        .setEditOrderNumber(purchaseOrder.getOrderNumber())
                        .setAdjustEnable(false)
                        .setOrderType(getOrderType())
                        .setData(EnumSet.of(EditType.PAYMENT))
                        .setCashUIConfig(CashUIConfig.getDefaultCashEditOrder().setPayToolbarStyle(
                                ToolbarCompat.TOOLBAR_STYLE_CANCEL_FINISH).build())
                        .setTotalPrice(purchaseOrder.getTotalPriceAfterAdjust())
                        .build()));
        PriceAdjustmentActivity.getInstance(activity, true, false);
    }

    @Override
    public void onProductListClick() {
        // The only data passed is the ORDER_TYPE extra, here OrderType.Purchase.
        Intent intent = new
                Intent(activity, BaseOrderEditProductActivity.class);
        intent.putExtra("ORDER_TYPE", getOrderType());
        activity.startActivity(intent);
    }

    @Override
    public void updateRemark(final String remark) {
        // Captured before any change so onFailed can restore it.
        final String originRemark = originOrder.getRemark();
        // skip the request when the remark is unchanged
        if (TextUtils.equals(originRemark, remark)) return;
        // originOrder is the object sent in the request, so the new remark goes on it first.
        // purchaseOrder, the screen config and the view change only in onResponse.
        originOrder.setRemark(remark);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse data) {
                purchaseOrder.setRemark(remark);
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
        // Sends originOrder with EditType.REMARK alone; the second argument is the negated cash
        // flag, false for cash orders. The disposable is added to the activity's collection
        // together with the others.
        cashSession.editPurchaseOrder(originOrder, !cashEnable(), null, EnumSet.of(EditType.REMARK))
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        activity.getDisposables().add(callback.getDisposable());
    }

    @Override
    public void updateOrderTags(final List<OrderTag> tags) {
        // Unlike updateRemark there is no equality check, so a request goes out even when the tags
        // are unchanged. The old list reference is kept for the rollback in onFailed.
        List<OrderTag> originOrderTags = originOrder.getOrderTags();
        originOrder.setOrderTags(tags);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse data) {
                purchaseOrder.setOrderTags(tags);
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
        // Same request as for the remark, but with EditType.TAG.
        cashSession.editPurchaseOrder(originOrder, !cashEnable(), null, EnumSet.of(EditType.TAG))
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        activity.getDisposables().add(callback.getDisposable());
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Purchase;
    }


    public boolean hintEnable() {
        // True only for a non-cash order with PayStatus.All. For example, a cash order with
        // PayStatus.All gives false, so no hint is shown and its products stay editable.
        return !cashEnable() && purchaseOrder.getPayStatus() == PayStatus.All; //已结算-已付清
    }

    public boolean cashEnable() {
        return purchaseOrder.getPayType() == PayType.Cash;
    }
}
