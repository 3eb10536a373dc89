/*
 * Runs a product detail page query and delivers the result to the attached ProductDetailChildView.
 * request picks a service call by config id and wraps the result in a BaseResponse. An
 * OnStateRequestCallback built on the given StateContainer passes the result to OnResult, and the
 * callback's disposable is registered with the presenter.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class ProductDetailChildPresenter extends BaseDomainPresenter<ProductDetailChildView> {

    /**
     * Overload for pages without a client; it passes -1 as the client id.
     */
    public void request(StateContainer stateContainer, LayoutPageQuery pageQuery, int configId, long productId) {
        request(stateContainer, pageQuery, configId, productId, -1);
    }

    public void request(StateContainer stateContainer, LayoutPageQuery pageQuery, int configId, long productId, long clientId) {
        OnStateRequestCallback callBack = new OnStateRequestCallback(stateContainer) {
            @Override
            public void onResponse(BaseResponse result) {
                // The response result is cast back to LayoutDetailResults, which every branch of
                // the switch produces.
                getView().OnResult((LayoutDetailResults) result.getResult());
            }
        };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BaseResponse> e) throws Exception {
                LayoutDetailResults results = null;
                try {
                    // configId selects the page whose query is run
                    switch (configId) {
                        case ConfigRefreshHelper.Config_Product_Detail_Stock:
                            results = AppServiceManager.getProductService().productDetailStockAnalysisOfQuery(productId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Product_Detail_Sale:
                            results = AppServiceManager.getProductService().productDetailSaleAnalysisOfQuery(productId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Product_Detail_Purchase:
                            results = AppServiceManager.getProductService().productDetailPurchaseAnalysisOfQuery(productId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Product_Detail_Customer:
                            results = AppServiceManager.getProductService().productDetailCustomerAnalysisOfQuery(productId, pageQuery);
                            break;
                        // The supplier and customer configs are the only branches that use
                        // clientId; the others query by product id alone.
                        case ConfigRefreshHelper.Config_Supplier_Detail_Product_Color:
                            results = AppServiceManager.getSupplierService().purchaseProductDetailOfQuery(clientId, productId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Customer_Detail_Product_Color:
                            results = AppServiceManager.getCustomerService().saleProductDetailOfQuery(clientId, productId, pageQuery);
                            break;
                        case ConfigRefreshHelper.Config_Product_Detail_Supplier:
                            results = AppServiceManager.getProductService().productDetailSupplierAnalysisOfQuery(productId, pageQuery);
                            break;
                    }
                } catch (Exception ex) {
                    e.onError(ex);
                }
                // A config id that matches no case leaves results null and gives response code -1;
                // any non-null result gets code 0 with an empty message.
                e.onNext(BaseResponse.create(results, results == null ? -1 : 0, ""));
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(callBack);
        // Registering the disposable makes the subscription part of the presenter's held
        // disposables.
        addDisposable(callBack.getDisposable());

    }
}
