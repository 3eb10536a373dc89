/*
 * Loads and deletes a single ship order through a ShipOrderSession and reports the outcome to a
 * ShippingOrderView. Each request is an RxJava stream passed through RxUtils.applySchedulers and
 * subscribed with a callback, and its disposable is added to the presenter's own collection.
 * setSession must be called before fresh or delete, since both use the session field directly.
 */
package com.solriro.zennelia.module.order.shipping;

import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class ShippingOrderPresenter extends BaseDomainPresenter<ShippingOrderView>{

    /**
     * Set from outside through setSession rather than created here; it stays null until then.
     */
    private ShipOrderSession session;

    public void setSession(ShipOrderSession session) {
        this.session = session;
    }

    void fresh(long shipOrderId,RefreshContainer container) {
        OnStateRequestCallback<BaseResponse<ShipOrderInfo>> callback = new OnStateRequestCallback<BaseResponse<ShipOrderInfo>>(container) {
            @Override
            public void onResponse(BaseResponse<ShipOrderInfo> shipOrderInfo) {
                // The whole response wrapper is passed on, so the view itself reads the
                // ShipOrderInfo out of it.
                getView().freshComplete(shipOrderInfo);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs whether the request succeeded or not, so isFinishAfterSuccess is
                // checked after the base callback's own finish handling; the view hears onFailed
                // only when success was not reached.
                if(!isFinishAfterSuccess()){
                    getView().onFailed();
                }
            }
        };
        session.getShipOrderInfo(shipOrderId).compose(RxUtils.applySchedulers()).subscribe(callback);
        // The disposable goes into the presenter's collection, so the request's subscription is
        // held by the presenter rather than left loose.
        addDisposable(callback.getDisposable());

    }

    void delete(long shipOrderId){
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse shipOrderInfo) {
                // Only the success path is overridden here; this method makes no call to the view
                // on error.
                getView().onFinish();
            }
        };
        session.deleteShipOrder(shipOrderId).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
