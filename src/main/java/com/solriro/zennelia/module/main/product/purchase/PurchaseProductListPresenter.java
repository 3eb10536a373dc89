/*
 * Loads one page of purchase product analysis for the list view. The blocking product service call
 * is wrapped in an RxJava Observable, the shared schedulers are applied, and the page goes to the
 * view's onResult through a callback bound to the given StateContainer.
 */
package com.solriro.zennelia.module.main.product.purchase;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.module.base.StateContainer;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PurchaseProductListPresenter extends BaseDomainPresenter<PurchaseProductListView>{
    
    public void getPurchaseProducts(StateContainer container,
                                   LayoutPageQuery pageQuery, SearchKey key){
        OnStateRequestCallback requestCallback =
                new OnStateRequestCallback(container) {
                    @Override
                    public void onResponse(BaseResponse baseResponse) {
                        // Casts to LayoutPageResults, which is the only type the Observable below
                        // emits as a result.
                        LayoutPageResults results = (LayoutPageResults) baseResponse.getResult();
                        getView().onResult(results);
                    }
                };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {

            @Override
            public void subscribe(ObservableEmitter<BaseResponse> emitter) throws Exception {
                LayoutPageResults results = null;
                // A null key runs the plain query; otherwise the keyed query runs, and a non-null
                // page is tagged with the key's string.
                if (key == null){
                    results = AppServiceManager.getProductService().purchaseProductAnalysisPageOfQuery(pageQuery);
                }else{
                    results = AppServiceManager.getProductService().purchaseProductAnalysisPageOfQuery(pageQuery,key);
                    if (results != null){
                        results.setTag(key.getKey());
                    }
                }
                // An event is sent even when the page is null, with code -1 in place of 0 to mark
                // that case.
                emitter.onNext(BaseResponse.create(results, results == null ? -1 : 0, ""));
                emitter.onComplete();
            }
        })
                .compose(RxUtils.applySchedulers())
                .subscribe(requestCallback);
        // The subscription's disposable is kept with the presenter's others, so it can be
        // cancelled along with them.
        addDisposable(requestCallback.getDisposable());

    }
    
}
