/*
 * Handles the summary screen for editing an inventory order. The constructor resets the inventory
 * detail session's edit copy and keeps both that copy and the original order detail. getConfig
 * enables the product list only while the order is manual and in Approval status, shows a hint
 * otherwise, and always enables the remark. updateRemark writes the new remark to a freshly reset
 * edit copy and sends a remark-only alteration for the session's id; on success the view and the
 * original take the new remark, on failure the edit copy is restored from the original.
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import android.content.Intent;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderAutoType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderStatusType;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.rxBus.RxUtils;

public class InventoryEditSummaryHandler extends BaseOrderEditSummaryHandler {
    private InventoryOrderDetailSession session;
    /**
     * Edit copy whose remark is changed before a save; re-read from the session on every
     * updateRemark.
     */
    private InventoryOrder inventoryOrderEdit;
    /**
     * Original order detail, used as the rollback value when a remark update fails.
     */
    private InventoryOrder inventoryOrderOriginal;

    public InventoryEditSummaryHandler(BaseOrderEditSummaryActivity activity) {
        super(activity);
        session = SessionContainer.getInstance().getSession(InventoryOrderDetailSession.class);
        session.resetEditInventoryOrder();
        inventoryOrderEdit = session.getEditInventoryOrder();
        inventoryOrderOriginal = session.getOrderDetail();
    }

    @Override
    public OrderEditSummaryConfig getConfig() {
        // Example: auto Manually with status Approval gives product list enabled and hint off;
        // Approval with any other auto gives hint on and product list off. Tag, adjust and cash
        // stay false by the builder's defaults.
        return new OrderEditSummaryConfig.Builder()
                .setTitle("编辑盘点单")
                .setHintEnable(hintEnable())
                .setHint("已审批，无法编辑盘点清单")
                .setProductListEnable(isCheckingStatus(inventoryOrderEdit.getAuto(), inventoryOrderEdit.getStatus()))
                .setRemarkEnable(true)
                .setRemark(inventoryOrderEdit.getRemark())
                .build();
    }

    @Override
    public void adjustAndHandleAction(OrderEditSummaryConfig config) {
        super.adjustAndHandleAction(config);
        // Runs after the base wiring; the top gaps are shown only when the hint is hidden.
        activity.productEdit.setTopGapVisible(!hintEnable());
        activity.remarkEdit.setTopGapVisible(!hintEnable());
    }

    @Override
    public void onProductListClick() {
        super.onProductListClick();
        Intent intent = new Intent(activity, BaseOrderEditProductActivity.class);
        intent.putExtra("ORDER_TYPE", getOrderType());
        activity.startActivity(intent);
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Inventory;
    }

    @Override
    public void updateRemark(final String remark) {
        super.updateRemark(remark);
        // The field is re-read from the session after the reset rather than reusing the copy taken
        // in the constructor.
        session.resetEditInventoryOrder();
        inventoryOrderEdit = session.getEditInventoryOrder();
        // The new remark is placed on the edit copy before alterOrderOfId is called, since that
        // call carries only the id and the edit type.
        inventoryOrderEdit.setRemark(remark);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse response) {
                // Only code 0 counts as success; any other code arriving here is treated like a
                // failure and rolls the edit copy back.
                if (response.getCode() == 0) {
                    InventoryEditSummaryHandler.this.activity.remarkEdit.setContent(remark);
                    inventoryOrderEdit.setRemark(remark);
                    // The original takes the new remark so later rollbacks restore this value
                    // instead of the older one.
                    inventoryOrderOriginal.setRemark(remark);
                    ToastUtils.showShort(App.getContext(), "备注更新成功！");
                } else {
                    inventoryOrderEdit.setRemark(inventoryOrderOriginal.getRemark());
                    ToastUtils.showShort(App.getContext(), "备注更新失败！");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // Base failure handling runs first, then the edit copy is rolled back to the
                // original's remark.
                inventoryOrderEdit.setRemark(inventoryOrderOriginal.getRemark());
                ToastUtils.showShort(App.getContext(), "备注更新失败！");
            }
        };
        session.alterOrderOfId(session.getId(), EditType.REMARK)
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
    }

    public boolean hintEnable() {
        return !isCheckingStatus(inventoryOrderEdit.getAuto(), inventoryOrderEdit.getStatus());
    }

    /**
     * True only when both hold: manual creation and Approval status.
     */
    public boolean isCheckingStatus(InventoryOrderAutoType auto, InventoryOrderStatusType status) {
        return auto == InventoryOrderAutoType.Manually && status == InventoryOrderStatusType.Approval;
    }
}
