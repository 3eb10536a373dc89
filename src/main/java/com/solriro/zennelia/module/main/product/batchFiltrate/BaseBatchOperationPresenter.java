/*
 * Sends three kinds of batch requests (batchUp, customersBatch, suppliersBatch), passing the
 * caller's map to the matching session call. Each request uses RxUtils schedulers and subscribes a
 * progress callback tied to the view. It then registers that callback's disposable with the
 * presenter. setBatchOperationSession must be called before any request method, since each one
 * reads the session field directly. Only a result of 100 calls the view's success(); any other
 * result makes no call here.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

import com.solriro.zennelia.application.session.product.BatchOperationSession;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import java.util.Map;

public class BaseBatchOperationPresenter extends BaseDomainPresenter<BaseBatchOperationView> {
    private BatchOperationSession batchOperationSession;

    public void setBatchOperationSession(BatchOperationSession batchOperationSession) {
        this.batchOperationSession = batchOperationSession;
    }


    void batchUp(Map<String, Object> map) {
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<?>>(getView()) {

            @Override
            public void onResponse(BaseResponse response) {
                // The cast expects getResult to hold an Integer; results other than 100 produce no
                // view callback.
                if ((int) response.getResult() == 100) {
                    getView().success();
                }
            }
        };
        batchOperationSession.batchUp(map).compose(RxUtils.applySchedulers()).subscribe(onProgressRequestCallback);
        // The disposable is read after subscribe, so it is the live subscription that the
        // presenter can dispose.
        addDisposable(onProgressRequestCallback.getDisposable());
    }

    void customersBatch(Map<String, Object> map) {
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<?>>(getView()) {

            @Override
            public void onResponse(BaseResponse response) {
                if ((int) response.getResult() == 100) {
                    getView().success();
                }
            }
        };
        batchOperationSession.customersBatch(map).compose(RxUtils.applySchedulers()).subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }


    void suppliersBatch(Map<String, Object> map) {
        OnProgressRequestCallback onProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<?>>(getView()) {

            @Override
            public void onResponse(BaseResponse response) {
                if ((int) response.getResult() == 100) {
                    getView().success();
                }
            }
        };
        batchOperationSession.suppliersBatch(map).compose(RxUtils.applySchedulers()).subscribe(onProgressRequestCallback);
        addDisposable(onProgressRequestCallback.getDisposable());
    }

}
