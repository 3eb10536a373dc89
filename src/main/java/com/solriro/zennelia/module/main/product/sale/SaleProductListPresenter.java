/*
 * Loads one page of sale-analysis products and passes it to the view. The Observable emits exactly
 * one BaseResponse and then completes, with threading set by RxUtils.applySchedulers. An
 * OnStateRequestCallback bound to the state container receives the response and forwards the
 * result to view.onResult through execute. Its disposable is registered with the presenter.
 */
package com.solriro.zennelia.module.main.product.sale;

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

public class SaleProductListPresenter extends BaseDomainPresenter<SaleProductListView> {

    //销售分析列表
    public void getSaleProducts(StateContainer container, final LayoutPageQuery query,
                                final SearchKey searchKey, final boolean isOverdue) {

        OnStateRequestCallback observer = new OnStateRequestCallback(container) {
            @Override
            public void onResponse(final BaseResponse response) {
                SaleProductListPresenter.this.execute(new Executable<SaleProductListView>() {
                    @Override
                    public void execute(SaleProductListView view) {
                        // The cast assumes the response result is the LayoutPageResults built
                        // below.
                        view.onResult((LayoutPageResults) response.getResult());
                    }
                });
            }
        };
        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                LayoutPageResults results;
                // With no search key, the overdue flag selects the listing. With a key, the key is
                // used and the overdue flag is not passed.
                if (searchKey == null) {
                    results = AppServiceManager.getProductService().saleProductAnalysisPageOfQuery(query, isOverdue);
                } else {
                    results = AppServiceManager.getProductService().saleProductAnalysisPageOfQuery(query, searchKey);
                    if (results != null) {
                        // The key is recorded as a tag on the results. Null results are left
                        // untagged.
                        results.setTag(searchKey.getKey());
                    }
                }
                // Code -1 marks null results and 0 marks non-null ones. The message is empty in
                // both cases.
                e.onNext(BaseResponse.create(results,
                        results == null ? -1 : 0, ""));
                e.onComplete();
            }
        }).compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(observer);
        // Registered so this request is disposed along with the presenter's other subscriptions.
        addDisposable(observer.getDisposable());
    }
}
