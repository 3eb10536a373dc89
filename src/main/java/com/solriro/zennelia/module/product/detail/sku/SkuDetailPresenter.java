/*
 * Loads one page of SKU detail rows for a view, choosing the backend query from the parameter's
 * config type. request builds a callback tied to the refresh container and runs the chosen query
 * inside an Observable. Whatever the query returns is wrapped in a BaseResponse with status 0, or
 * -1 when nothing was produced. The stream passes through RxUtils.applySchedulers before it is
 * subscribed, and its disposable is registered with the base presenter. The callback casts the
 * response's result to LayoutPageResults and hands it to the view's OnResult.
 */
package com.solriro.zennelia.module.product.detail.sku;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class SkuDetailPresenter extends BaseDomainPresenter<SkuDetailView> {
    /**
     * Each call starts a new query. skuDetailParam supplies the config type, product id and page
     * query, plus a client id or detail id tuple for the cases that use them.
     */
    public void request(final RefreshContainer refreshContainer, final SkuDetailParam skuDetailParam) {
        // Only onResponse is overridden here; everything else about the response, including any
        // use of the refresh container, is left to OnStateRequestCallback.
        OnStateRequestCallback callback = new OnStateRequestCallback(refreshContainer) {

            @Override
            public void onResponse(BaseResponse response) {
                // A null result casts without error, so the view can receive null here.
                getView().OnResult((LayoutPageResults) response.getResult());
            }
        };
        Observable.create((ObservableOnSubscribe<BaseResponse>) emitter -> {
            // Stays null when the config type matches no case, which later yields status -1.
            LayoutPageResults results = null;
            try {
                switch (skuDetailParam.getConfigType()) {
                    case ConfigRefreshHelper.Config_Sku_Detail_Product_Supplier://商品详情中的 供货商采购状况
                        // The detail id is a tuple, and most queries take its second element cast
                        // to String. A ClassCastException there is caught below like any query
                        // failure.
                        results = AppServiceManager.getProductService()
                                .productDetailSupplierPurchaseAnalysisOfQuery(skuDetailParam.getProductId(),
                                        (String) skuDetailParam.getDetailId()._2,
                                        skuDetailParam.getPageQuery());
                        break;
                    case ConfigRefreshHelper.Config_Sku_Detail_Product_Customer://商品详情中的 客户销售状况
                        results = AppServiceManager.getProductService()
                                .productDetailCustomerSaleAnalysisOfQuery(skuDetailParam.getProductId()
                                        , (String) skuDetailParam.getDetailId()._2,
                                        skuDetailParam.getPageQuery());
                        break;
                    case ConfigRefreshHelper.Config_Sku_Detail_Supplier://客户详情中的  最近采购的单品详情
                        results = AppServiceManager.getSupplierService()
                                .purchaseProductSkuDetailOfQuery(skuDetailParam.getClientId(),
                                        skuDetailParam.getProductId(),
                                        (String) skuDetailParam.getDetailId()._2,
                                        skuDetailParam.getPageQuery());
                        break;
                    case ConfigRefreshHelper.Config_Sku_Detail_Customer://客户详情中的 最近销售的单品详情
                        // This is the only query that needs the detail id as a number.
                        // Long.parseLong throws NumberFormatException for text that is not a
                        // decimal long, and the catch turns that into onError.
                        results = AppServiceManager.getCustomerService()
                                .saleProductSkuDetailOfQuery(skuDetailParam.getClientId(),
                                        skuDetailParam.getProductId(),
                                        Long.parseLong((String) skuDetailParam.getDetailId()._2),
                                        skuDetailParam.getPageQuery());
                        break;
                    case ConfigRefreshHelper.Config_Sku_Detail_Product_Stock://商品类型中的 库存分析
                        results = AppServiceManager.getProductService()
                                .skuProductDetailStockAnalysisOfQuery(skuDetailParam.getProductId(),
                                        (String) skuDetailParam.getDetailId()._2,
                                        skuDetailParam.getPageQuery());
                        break;//  库存分析
                    case ConfigRefreshHelper.Config_Sku_Detail_Customer_Sale_History://会员详情中的 会员订单列表 按照订单类型筛选
                        // Unlike the other cases, this one passes the whole detail id tuple, not
                        // just its second element.
                        results = AppServiceManager.getCustomerService()
                                .saleDetailHistory(skuDetailParam.getClientId(),
                                        skuDetailParam.getDetailId(),
                                        skuDetailParam.getPageQuery());
                        break;
                    case ConfigRefreshHelper.Config_Sku_Detail_Product_Purchase://商品类型中的 采购情况分析
                        results = AppServiceManager.getProductService()
                                .skuProductDetailPurchaseAnalysisOfQuery(skuDetailParam.getProductId(),
                                        (String) skuDetailParam.getDetailId()._2,
                                        skuDetailParam.getPageQuery());
                        break;//  采购情况分析
                    case ConfigRefreshHelper.Config_Sku_Detail_Product_Sale://商品类型中的 销售情况分析
                        results = AppServiceManager.getProductService()
                                .skuProductDetailSaleAnalysisOfQuery(skuDetailParam.getProductId(),
                                        (String) skuDetailParam.getDetailId()._2,
                                        skuDetailParam.getPageQuery());
                        break;
                }
            } catch (Exception e) {
                // Any exception thrown by a query, cast or parse is forwarded as an error on the
                // stream.
                emitter.onError(e);
            }
            // The status code follows the result. A query that returns a page gives 0, while an
            // unmatched config type leaves results null and gives -1. The message is always empty.
            emitter.onNext(BaseResponse.create(results, results == null ? -1 : 0, ""));
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers())
                .subscribe(callback)
        ;
        // Hands this subscription's disposable to the base presenter so it is tracked with the
        // presenter's other subscriptions.
        addDisposable(callback.getDisposable());
    }
}
