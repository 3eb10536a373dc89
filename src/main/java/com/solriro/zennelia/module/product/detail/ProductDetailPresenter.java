/*
 * Presenter for the product detail screen that sends disable, delete and on-sale requests through
 * the product service and reports results to ProductDetailView. Each request runs the service
 * observable through RxUtils.applySchedulers, subscribes an OnProgressRequestCallback tied to the
 * current view, and registers the callback's disposable with the base presenter. On success it
 * shows a toast and then calls the view: disable and delete both end in onDisableSuccess, and sale
 * changes end in saleOrNotSuccess.
 */
package com.solriro.zennelia.module.product.detail;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

public class ProductDetailPresenter extends BaseDomainPresenter<ProductDetailView> {


    /**
     * isDisable picks both the request flag and the toast text, so one method covers both
     * disabling and restoring a product.
     */
    public void disableProduct(final boolean isDisable, Long id) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(), isDisable ? "商品已作废" : "商品已恢复");
                ProductDetailPresenter.this.getView().onDisableSuccess();
            }
        };
        AppServiceManager.getProductService().disableProduct(isDisable, id).compose(RxUtils.applySchedulers()).subscribe(callback);
        // addDisposable hands the subscription to the base presenter to manage alongside its
        // others.
        addDisposable(callback.getDisposable());
    }


    public void deleteProduct(Long id) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(), "商品已删除");
                // Deletion reuses onDisableSuccess, so the view reacts the same way as after
                // disabling.
                ProductDetailPresenter.this.getView().onDisableSuccess();
            }
        };
        AppServiceManager.getProductService().deleteProduct(id).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());

    }

    public void enableSaleProduct(final boolean isOnSale, Long id) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(App.getContext(), isOnSale ? "商品已恢复在售" : "商品已停售");
                // The flag passed in is echoed back so the view knows which sale state the product
                // is now in.
                ProductDetailPresenter.this.getView().saleOrNotSuccess(isOnSale);
            }
        };
        AppServiceManager.getProductService().enableSaleProduct(isOnSale, id).compose(RxUtils.applySchedulers()).subscribe(callback);
        addDisposable(callback.getDisposable());
    }


    public void shareProduct() {

    }

}
