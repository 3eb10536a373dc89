/*
 * Backs the edit-summary screen of a transfer order, where only the remark and the product list
 * can change; adjustment, payment and tags are switched off. The constructor resets the session's
 * edit order and keeps it as transferOrder, which decides the flags and takes successful edits. It
 * also keeps the detail order as originOrder, which is changed and sent through
 * cashSession.editTransferOrder. Both the product-list lock and the hint depend on hasDelivery().
 */
package com.solriro.zennelia.module.order.edit.summaryHandler;

import android.content.Intent;
import android.text.TextUtils;

import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.transfer.OrderReceiveStatus;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.order.edit.BaseOrderEditProductActivity;
import com.solriro.zennelia.module.order.edit.BaseOrderEditSummaryActivity;
import com.solriro.zennelia.rxBus.RxUtils;

import java.util.EnumSet;

public class TransferOrderEditSummaryHandler extends BaseOrderEditSummaryHandler {
    private CashSession cashSession;
    private TransferOrderDetailSession session;
    private TransferOrder transferOrder;
    private TransferOrder originOrder;

    public TransferOrderEditSummaryHandler(BaseOrderEditSummaryActivity activity) {
        super(activity);
        cashSession = SessionContainer.getInstance().getSession(CashSession.class);
        session = SessionContainer.getInstance().getSession(TransferOrderDetailSession.class);
        // The reset must come before getEditOrder so transferOrder is the order the session holds
        // after it. transferOrder is not re-read later, since this handler has no cash flow.
        session.resetEditOrder();
        transferOrder = session.getEditOrder();
        originOrder = session.getOrderDetail();
    }

    @Override
    public OrderEditSummaryConfig getConfig() {
        // 已发货只提示，商品清单都不可编辑
        final boolean productListEnable = !hasDelivery();
        // 已发货只提示，都不可编辑商品清单
        final boolean hintEnable = hasDelivery();
        // productListEnable and hintEnable are exact opposites, so for any transfer order exactly
        // one of them is on. Tags stay off, so the builder gets no tag list.
        return new OrderEditSummaryConfig.Builder()
                .setAdjustEnable(false)
                .setCashEnable(false)
                .setProductListEnable(productListEnable)
                .setOrderTagEnable(false)
                .setRemarkEnable(true)
                .setTitle("编辑调货单")
                .setRemark(transferOrder.getRemark())
                .setHint("调货单已发货，无法编辑商品清单。")
                .setHintEnable(hintEnable)
                .build();
    }

    @Override
    public void adjustAndHandleAction(OrderEditSummaryConfig config) {
        // After the base handling, the remark and product gaps are shown exactly when the hint is
        // hidden.
        super.adjustAndHandleAction(config);
        // margin top according to Hint
        activity.remarkEdit.setTopGapVisible(!hasDelivery());
        activity.productEdit.setTopGapVisible(!hasDelivery());
    }

    @Override
    public void onProductListClick() {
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
        // originOrder is sent in the request, so the remark is set on it first; transferOrder, the
        // config and the view change only on success.
        originOrder.setRemark(remark);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse data) {
                transferOrder.setRemark(remark);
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
        // The transfer edit call takes no cash flag, only the order, a null argument and
        // EditType.REMARK.
        cashSession.editTransferOrder(originOrder, null, EnumSet.of(EditType.REMARK))
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
        activity.getDisposables().add(callback.getDisposable());
    }

    @Override
    public OrderType getOrderType() {
        return OrderType.Transfer;
    }

    /**
     * Returns the negation of OrderReceiveStatus.hasDelivery for the receive status. getConfig and
     * adjustAndHandleAction treat true as "lock the product list and show the hint".
     */
    public boolean hasDelivery() {
        return !OrderReceiveStatus.hasDelivery(transferOrder.getReceiveStatus());
    }
}
