/*
 * Drives the sale-order detail screen. It loads and reloads the order through a
 * SaleOrderDetailSession and runs order actions (create a shipment, pick up, delete, share)
 * through app services, reporting each outcome to the SaleOrderDetailView. Each network call
 * follows one pattern: an Observable is composed with RxUtils.applySchedulers and subscribed with
 * a callback that turns the response into a view call. The callback's disposable is then handed to
 * addDisposable. setSession must come before load, reload or orderPickUp, which use the session
 * without a null check. The shopping-cart methods call the sale shopcart service directly and
 * synchronously.
 */
package com.solriro.zennelia.module.order.detail.sale;

import android.content.Context;
import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.order.saleorder.SaleOrderDetailSession;
import com.solriro.zennelia.domain.model.part3.order.ShareResponse;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder;
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.request.CreateDeliveryRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.order.ship.ShipOrderService;
import com.solriro.zennelia.helper.ShareUtils;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class SaleOrderDetailPresenter extends BaseDomainPresenter<SaleOrderDetailView> {
    /**
     * Null until setSession is called; package-private.
     */
    SaleOrderDetailSession session;

    public void setSession(SaleOrderDetailSession session) {
        this.session = session;
        // release runs on the session just stored, not on any earlier one; a previous session is
        // simply dropped.
        release();
    }

    public void release() {
        // The null check lets release be called before any session is set.
        if (session==null) return;
        session.release();
    }

    /**
     * On success the response result is cast to SaleOrder and passed to onResult. Failures and
     * exceptions run the base handling first, then call onFailed.
     */
    public void load(long orderId, RefreshContainer refreshContainer) {
        OnStateRequestCallback orderDetailResponseOnStateRequestCallback =
                new OnStateRequestCallback(refreshContainer) {
                    @Override
                    public void onResponse(BaseResponse baseResponse) {
                        getView().onResult((SaleOrder) baseResponse.getResult());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Unless the base callback reports a finish after success, hindBtn is
                        // called, so every finish without a success ends with hindBtn.
                        if (!isFinishAfterSuccess()){
                            getView().hindBtn();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, @NotNull String msg) {
                        super.onFailed(statusCode, msg);
                        getView().onFailed();
                    }

                    @Override
                    public void onException(@NotNull String e) {
                        super.onException(e);
                        getView().onFailed();
                    }
                };

        session.startup(orderId).compose(RxUtils.applySchedulers())
                .subscribe(orderDetailResponseOnStateRequestCallback);
        // The disposable is read after subscribe, once the subscription exists, and handed to
        // addDisposable.
        addDisposable(orderDetailResponseOnStateRequestCallback.getDisposable());
    }

    /**
     * Builds a CreateDeliveryRequest from shipStatus and orderId and creates a ship order. On
     * success it hides progress and passes the new ship order's id to jumpDeliveryFlowPath.
     */
    public void allSend(String shipStatus,long orderId) {
        OnProgressRequestCallback<BaseResponse<ShipOrderInfo>> shipOrderInfoOnProgressRequestCallback =
                new OnProgressRequestCallback<BaseResponse<ShipOrderInfo>>(getView()) {
                    @Override
                    public void onResponse(BaseResponse<ShipOrderInfo> result) {
                        getView().hideProgress();
                        // Needs the response to carry a ShipOrderInfo; its id becomes the
                        // shipOrderId passed to the view.
                        getView().jumpDeliveryFlowPath(result.getResult().getId());
                    }
                };
       // Final so the anonymous ObservableOnSubscribe below can capture it.
       final CreateDeliveryRequest deliveryDraftRequest = new CreateDeliveryRequest(shipStatus, orderId);
        final ShipOrderService shipOrderService = AppServiceManager.getShipOrderService();
        Observable.create(new ObservableOnSubscribe<BaseResponse<ShipOrderInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse<ShipOrderInfo>> emitter) throws Exception {
                // createShipOrder is called only when the Observable is subscribed, so
                // applySchedulers decides its thread; an exception it throws is routed by
                // Observable.create to the subscriber's error path.
                emitter.onNext(shipOrderService.createShipOrder(deliveryDraftRequest));
                emitter.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(shipOrderInfoOnProgressRequestCallback);
        addDisposable(shipOrderInfoOnProgressRequestCallback.getDisposable());
    }

    /**
     * Like load, but session.reload takes no order id. Failures and exceptions get only the base
     * handling and the hindBtn check, with no onFailed call.
     */
    public void reload(RefreshContainer refreshContainer){
        OnStateRequestCallback orderDetailResponseOnStateRequestCallback =
                new OnStateRequestCallback(refreshContainer) {
                    @Override
                    public void onResponse(BaseResponse baseResponse) {
                        getView().onResult((SaleOrder) baseResponse.getResult());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!isFinishAfterSuccess()){
                            getView().hindBtn();
                        }
                    }
                };

        session.reload().compose(RxUtils.applySchedulers())
                .subscribe(orderDetailResponseOnStateRequestCallback);
        addDisposable(orderDetailResponseOnStateRequestCallback.getDisposable());
    }

    public void orderPickUp(long orderId) {
        OnProgressRequestCallback baseResponseOnProgressRequestCallback
                = new OnProgressRequestCallback(getView(), false) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                // Success reaches the view through the base class's execute helper, not through
                // getView() as in the other methods.
                execute(new Executable<SaleOrderDetailView>() {
                    @Override
                    public void execute(SaleOrderDetailView view) {
                        view.onPickUpSuccess();
                    }
                });
            }
        };

        session.pickUp(orderId).compose(RxUtils.applySchedulers())
                .subscribe(baseResponseOnProgressRequestCallback);

        addDisposable(baseResponseOnProgressRequestCallback.getDisposable());
    }

    /**
     * orderBizId is captured and echoed to onDeleteSuccess so the view learns which order was
     * removed; confirmedStatus travels in the BaseOrderDeleteRequest body.
     */
    public void deleteOrder(final Long orderBizId, int confirmedStatus) {
        final BaseOrderDeleteRequest baseOrderDeleteRequest = new BaseOrderDeleteRequest(confirmedStatus);
        OnProgressRequestCallback responseOnProgressRequestCallback = new OnProgressRequestCallback(getView(), false) {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                getView().onDeleteSuccess(orderBizId);
            }
        };

        AppServiceManager.getSaleOrderService().delete(orderBizId, baseOrderDeleteRequest).
                compose(RxUtils.applySchedulers()).subscribe(responseOnProgressRequestCallback);
        addDisposable(responseOnProgressRequestCallback.getDisposable());
    }

    public void insertOrder(SaleOrder saleOrder, String shopcartId) {
        // A synchronous call with no Rx chain or progress callback, so any exception surfaces
        // directly to the caller.
        AppServiceManager.getSaleClothingShopcartService().editOrder(saleOrder, shopcartId);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. With no picture URL the order is shared at once
     * from the given data. Otherwise shareResponse is first sent to the order service, and the
     * returned ShareResponse is shared and its doc id passed to onShareSuccess.
     */
    public void shareOrder(final Context context, final ShareResponse shareResponse) {
        if (TextUtils.isEmpty(shareResponse.getShare_pic_url())) {
            ShareUtils.shareOrder(context, shareResponse);
        } else {
            OnProgressRequestCallback<BaseResponse<ShareResponse>> baseResponseOnProgressRequestCallback = new OnProgressRequestCallback<BaseResponse<ShareResponse>>(getView(), false) {
                @Override
                public void onResponse(final BaseResponse<ShareResponse> shareResponseBaseResponse) {
                    ShareUtils.shareOrder(context, shareResponseBaseResponse.getResult());
                    getView().onShareSuccess(shareResponseBaseResponse.getResult().getDoc_id());
                }
            };

            AppServiceManager.getOrderService().shareOrder(shareResponse)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(baseResponseOnProgressRequestCallback);
            addDisposable(baseResponseOnProgressRequestCallback.getDisposable());
        }
    }

    public boolean checkShopCartExist() {
        // Synchronous and answered entirely by the shopcart service.
        return AppServiceManager.getSaleClothingShopcartService().shopcartOrderExist();
    }

    public void copyToShopCart(SaleOrder saleOrder, String newShopcartId, boolean onlyCopyProducts) {
        AppServiceManager.getSaleClothingShopcartService().copyToShopCart(saleOrder, newShopcartId, onlyCopyProducts);
    }

    public void pendingOrderAction() {
        AppServiceManager.getSaleClothingShopcartService().pendingShopcart();
    }

    public void clearShopCartAction() {
        // getOrCreateShopcart is evaluated first, so a cart may be created only to be passed
        // straight to the delete call along with a null first argument.
        AppServiceManager.getSaleClothingShopcartService().deleteShopcartByCardId(
                null, AppServiceManager.getSaleClothingShopcartService().getOrCreateShopcart());
    }

}
