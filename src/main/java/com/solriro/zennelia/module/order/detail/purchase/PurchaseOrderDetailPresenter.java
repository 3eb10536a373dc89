/*
 * Drives the purchase order detail screen. It loads and reloads the order through a
 * PurchaseOrderDetailSession and sends delete, enter-warehouse and share requests through
 * AppServiceManager services. Results go to a PurchaseSaleOrderDetailView. Each network call runs
 * with RxUtils.applySchedulers and is handled by a state or progress callback that passes its
 * result to the view through execute. setSession must be called before load or reload, because
 * both use session directly. The shopcart methods call shopcart services synchronously and report
 * nothing to the view.
 */
package com.solriro.zennelia.module.order.detail.purchase;

import android.content.Context;
import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.order.purchase.PurchaseOrderDetailSession;
import com.solriro.zennelia.domain.model.part3.order.ShareResponse;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ShareUtils;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class PurchaseOrderDetailPresenter extends BaseDomainPresenter<PurchaseSaleOrderDetailView> {
    /**
     * Set only by setSession and null until then, so load or reload before it would throw
     * NullPointerException.
     */
    PurchaseOrderDetailSession session;

    public void setSession(PurchaseOrderDetailSession session) {
        this.session = session;
    }

    /**
     * Starts the session for the given order id. The response result is cast to PurchaseOrder and
     * shown through view.onResult, so a result of another type throws ClassCastException.
     */
    public void load(long id, final RefreshContainer container) {

        OnStateRequestCallback callback = new OnStateRequestCallback(container) {
            @Override
            public void onResponse(final BaseResponse response) {
                execute(new Executable<PurchaseSaleOrderDetailView>() {
                    @Override
                    public void execute(PurchaseSaleOrderDetailView view) {
                        view.onResult((PurchaseOrder) response.getResult());
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // super.onFinish runs first. If the request finished without a prior success, the
                // view is told to hindBtn.
                if (!isFinishAfterSuccess()) {
                    execute(new Executable<PurchaseSaleOrderDetailView>() {
                        @Override
                        public void execute(PurchaseSaleOrderDetailView target) {
                            target.hindBtn();
                        }
                    });
                }
            }
        };
        session.startup(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
    }


    /**
     * Same handling as load, but session.reload takes no id, so it depends on state the session
     * already holds.
     */
    public void reload(final RefreshContainer container) {
        OnStateRequestCallback callback = new OnStateRequestCallback(container) {
            @Override
            public void onResponse(final BaseResponse response) {
                execute(new Executable<PurchaseSaleOrderDetailView>() {
                    @Override
                    public void execute(PurchaseSaleOrderDetailView target) {
                        target.onResult((PurchaseOrder) response.getResult());
                    }
                });
            }
            @Override
            public void onFinish(){
                super.onFinish();
                if(!isFinishAfterSuccess()){
                    execute(new Executable<PurchaseSaleOrderDetailView>() {
                        @Override
                        public void execute(PurchaseSaleOrderDetailView target) {
                            target.hindBtn();
                        }
                    });
                }
            }
        };
        session.reload()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
    }

    /**
     * actionState is wrapped in the delete request body. orderId is final so the success handler
     * can report the same id to view.onDeleteSuccess.
     */
    public void deleteOrder(final Long orderId, int actionState) {
        final BaseOrderDeleteRequest request = new BaseOrderDeleteRequest(actionState);
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(final BaseResponse response) {
                execute(new Executable<PurchaseSaleOrderDetailView>() {
                    @Override
                    public void execute(PurchaseSaleOrderDetailView view) {
                        view.onDeleteSuccess(orderId);
                    }
                });

            }
        };
        AppServiceManager.getPurchaseOrderService()
                .delete(orderId, request)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Added to the presenter's disposables so the pending request can be cancelled together
        // with the others.
        addDisposable(callback.getDisposable());

    }


    /**
     * Unlike load, the whole BaseResponse is passed to the view unconverted.
     */
    public void enterWareHouseUpdate(Long orderId) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(final BaseResponse response) {
                execute(new Executable<PurchaseSaleOrderDetailView>() {
                    @Override
                    public void execute(PurchaseSaleOrderDetailView view) {
                        view.enterWareHouseResult(response);
                    }
                });

            }
        };
        AppServiceManager.getPurchaseOrderService()
                .enterWareHouseUpdate(orderId)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    /**
     * Goes through the sale clothing shopcart service, while the other shopcart methods here use
     * the purchase one.
     */
    public void insertOrder(PurchaseOrder purchaseOrder, String orderCardId) {
        AppServiceManager
                .getSaleClothingShopcartService()
                .editOrder(purchaseOrder, orderCardId);
    }

    public void shareOrder(final Context context, final ShareResponse shareResponse) {
        // With no share picture URL, the given response is shared at once. Otherwise it is sent to
        // the server first, and the server's returned ShareResponse is shared instead.
        if (TextUtils.isEmpty(shareResponse.getShare_pic_url())) {
            ShareUtils.shareOrder(context, shareResponse);
        } else {
            OnProgressRequestCallback callback = new OnProgressRequestCallback(getView(), false) {
                @Override
                public void onResponse(BaseResponse response) {
                    ShareUtils.shareOrder(context, (ShareResponse) response.getResult());
                    // Reports the doc id of the server's returned ShareResponse, not of the one
                    // passed in.
                    getView().onShareSuccess(((ShareResponse) response.getResult()).getDoc_id());
                }
            };
            AppServiceManager.getOrderService()
                    .shareOrder(shareResponse)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(callback);
            addDisposable(callback.getDisposable());
        }
    }

    public boolean checkShopCartExist() {
        return AppServiceManager.getPurchaseClothingShopcartService().shopcartOrderExist();
    }

    public void copyToShopCart(PurchaseOrder purchaseOrder, String orderCardId, boolean onlyCopyProducts) {
        AppServiceManager
                .getPurchaseClothingShopcartService()
                .copyToShopCart(purchaseOrder, orderCardId, onlyCopyProducts);
    }

    public void pendingOrderAction() {
        AppServiceManager
                .getPurchaseClothingShopcartService()
                .pendingShopcart();
    }

    public void clearShopCartAction() {
        // Passes null as the first argument and the shopcart from getOrCreateShopcart as the
        // second.
        AppServiceManager
                .getPurchaseClothingShopcartService()
                .deleteShopcartByCardId(null, AppServiceManager.getPurchaseClothingShopcartService().getOrCreateShopcart());
    }
}
