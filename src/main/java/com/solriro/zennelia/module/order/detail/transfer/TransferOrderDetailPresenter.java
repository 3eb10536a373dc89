/*
 * Loads one transfer order by id and runs delete, ship-out and receive requests on it, reporting
 * each result to the attached TransferOrderDetailView. Loading goes through the session set by
 * setSession, while the three actions call the transfer order service directly. Each request is
 * moved onto schedulers by RxUtils.applySchedulers and handled by a callback object. Each
 * callback's disposable is passed to addDisposable. setSession must be called before load, because
 * load uses the session field.
 */
package com.solriro.zennelia.module.order.detail.transfer;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.order.transfer.TransferOrderDetailSession;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class TransferOrderDetailPresenter extends BaseDomainPresenter<TransferOrderDetailView> {
    /**
     * Assigned only in setSession; until then it is null, so calling load first would throw a
     * NullPointerException.
     */
    TransferOrderDetailSession session;

    public void setSession(TransferOrderDetailSession session) {
        this.session = session;
        session.release();
    }

    /**
     * The refresh container is passed to the state callback, and the loaded order inside the
     * response is handed to the view's onResult.
     */
    public void load(final long id, RefreshContainer refreshContainer) {
        final OnStateRequestCallback onStateRequestCallback = new OnStateRequestCallback<BaseResponse<TransferOrder>>(refreshContainer) {
            @Override
            public void onResponse(BaseResponse<TransferOrder> response) {
                getView().onResult(response.getResult());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After the base finish handling, the related view is hidden unless
                // isFinishAfterSuccess reports that the request finished after a success.
                if (!isFinishAfterSuccess()) {
                    getView().hideRelativeView();
                }
            }
        };
        session.load(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(onStateRequestCallback);
        // Registering the disposable lets the presenter dispose this request together with its
        // other subscriptions.
        addDisposable(onStateRequestCallback.getDisposable());
    }

    public void deleteOrder(final Long id) {
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<TransferOrder>>(getView(), false) {
            @Override
            public void onResponse(BaseResponse<TransferOrder> response) {
                // The response body is ignored; the id captured from the call is echoed back so
                // the view knows which order was deleted.
                getView().onDeleteSuccess(id);
            }
        };

        AppServiceManager.getTransferOrderService()
                .delete(id)
                .compose(RxUtils.applySchedulers()).subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }

    //出库
    public void delivery(Long id){
        // Unlike deleteOrder, this callback is built with the view alone, and success only
        // triggers onDeliverySuccess without reading the response.
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<TransferOrder>>(getView()) {
            @Override
            public void onResponse(BaseResponse<TransferOrder> response) {
                getView().onDeliverySuccess();
            }
        };

        AppServiceManager.getTransferOrderService()
                .delivery(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }

    //收货
    public void receive(String id){
        // Receive takes a String id, unlike the Long used by delivery and deleteOrder, and sends
        // it through transferIn.
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<TransferOrder>>(getView()) {
            @Override
            public void onResponse(BaseResponse<TransferOrder> response) {
                getView().onReceiveSuccess();
            }
        };

        AppServiceManager.getTransferOrderService()
                .transferIn(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }

}
