/*
 * Loads one page of supplier analysis results and delivers it to the supplier list view. The
 * service call runs inside an Observable whose threading comes from RxUtils.applySchedulers. The
 * outcome is wrapped in a BaseResponse and handled by an OnStateRequestCallback bound to the
 * caller's state container.
 */
package com.solriro.zennelia.module.main.client.supplier;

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

public class SupplierListPresenter extends BaseDomainPresenter<SupplierListView> {


    public void getSuppliers(StateContainer stateContainer, LayoutPageQuery query, SearchKey key) {
        final OnStateRequestCallback requestCallback = new OnStateRequestCallback(stateContainer) {
            @Override
            public void onResponse(BaseResponse response) {
                // A successful response is cast back to LayoutPageResults and given to the view's
                // onResult.
                getView().onResult((LayoutPageResults) response.getResult());
            }
        };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                LayoutPageResults results = null;
                // A null key selects the plain page query; otherwise the keyed query is used.
                if (key == null) {
                    results = AppServiceManager.getSupplierService().supplierAnalysisPageOfQuery(query);
                } else {
                    results = AppServiceManager.getSupplierService().supplierAnalysisPageOfQuery(query, key);
                    if (results != null) {
                        // The search key text is stored as the result's tag only for keyed
                        // searches that returned data.
                        results.setTag(key.getKey());
                    }
                }

                // A null result is sent with code -1 and a result with code 0, both with an empty
                // message, so the callback can tell a failed load from an empty page.
                e.onNext(BaseResponse.create(results, results == null ? -1 : 0, ""));
                e.onComplete();
            }
        }).compose(RxUtils.applySchedulers()).subscribe(requestCallback);
        // The subscription's disposable is registered with the presenter after subscribe has been
        // called.
        addDisposable(requestCallback.getDisposable());
    }
}
