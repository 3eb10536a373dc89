/*
 * Fetches one page of orders for the type and seller id set through its chained setters and
 * delivers it to the attached OrderListView. The query runs inside an Observable that picks the
 * service for the order type, goes through the shared scheduler transformer, and reports to a
 * state callback bound to the caller's container, whose disposable is handed to the presenter.
 */
package com.solriro.zennelia.module.main.order;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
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

public class OrderListPresenter extends BaseDomainPresenter<OrderListView> {
    /**
     * Both fields must be set before getOrderList; OrderListFragment.request does so on every
     * call.
     */
    private String sellerId;
    private OrderType orderType;

    public OrderListPresenter setSellerId(String sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public OrderListPresenter setOrderType(OrderType orderType) {
        this.orderType = orderType;
        return this;
    }

    public void getOrderList(StateContainer stateContainer, LayoutPageQuery query, SearchKey keyword) {
        OnStateRequestCallback requestCallback = new OnStateRequestCallback(stateContainer) {
            @Override
            public void onResponse(final BaseResponse response) {
                // The result reaches the view through the base presenter's execute rather than a
                // direct getView call.
                execute(new Executable<OrderListView>() {
                    @Override
                    public void execute(OrderListView view) {
                        view.onResult((LayoutPageResults) response.getResult());
                    }
                });
            }
        };

        Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                LayoutPageResults layoutPageResults = null;
                try {
                    // A null orderType makes this switch throw a NullPointerException, which the
                    // catch below receives.
                    switch (orderType) {
                        case Sale:
                            // Without a keyword a Sale query is narrowed by sellerId; with a
                            // keyword the seller id is not passed and the keyword's key becomes
                            // the result's tag.
                            if (keyword == null) {
                                layoutPageResults = AppServiceManager.getSaleOrderService().analysisPageOfQuery(query, sellerId);
                            } else {
                                layoutPageResults = AppServiceManager.getSaleOrderService().analysisPageOfQuery(query, keyword);
                                // The tag is set only on a non-null result, so an empty keyword
                                // search carries no key.
                                if (layoutPageResults != null) layoutPageResults.setTag(keyword.getKey());
                            }
                            break;
                        case Purchase:
                            if (keyword == null) {
                                // The other types take no seller id, so sellerId affects only Sale
                                // pages.
                                layoutPageResults = AppServiceManager.getPurchaseOrderService().analysisPageOfQuery(query);
                            } else {
                                layoutPageResults = AppServiceManager.getPurchaseOrderService().analysisPageOfQuery(query, keyword);
                                if (layoutPageResults != null) layoutPageResults.setTag(keyword.getKey());
                            }
                            break;
                        case Inventory:
                            if (keyword == null) {
                                layoutPageResults = AppServiceManager.getInventoryOrderService().analysisPageOfQuery(query);
                            } else {
                                layoutPageResults = AppServiceManager.getInventoryOrderService().analysisPageOfQuery(query, keyword);
                                if (layoutPageResults != null) layoutPageResults.setTag(keyword.getKey());
                            }
                            break;
                        case Transfer:
                            if (keyword == null) {
                                layoutPageResults = AppServiceManager.getTransferOrderService().analysisPageOfQuery(query);
                            } else {
                                layoutPageResults = AppServiceManager.getTransferOrderService().analysisPageOfQuery(query, keyword);
                                if (layoutPageResults != null) layoutPageResults.setTag(keyword.getKey());
                            }
                            break;
                    }
                } catch (Exception exception) {
                    // Service failures are passed to the emitter as an error.
                    e.onError(exception);
                }
                // A null page is wrapped with status -1 and a non-null one with 0, always with an
                // empty message.
                e.onNext(BaseResponse.create(layoutPageResults, layoutPageResults == null ? -1 : 0, ""));
                e.onComplete();
            }
        })
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(requestCallback);
        addDisposable(requestCallback.getDisposable());
    }
}
