/*
 * Runs customer searches and customer detail lookups for a CustomerSearchView. Each request is a
 * session stream switched onto the schedulers from RxUtils, and its result goes to the view.
 * search and addressSearch share one disposable field, so starting either one cancels any search
 * subscription still pending from the other. Only the latest query's results can then reach the
 * view. loadCustomerDetail gets its session from SessionContainer rather than from the caller, and
 * hands the view only the customer from the returned pair.
 */
package com.solriro.zennelia.module.client.search;

import android.text.TextUtils;

import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CustomerSearchPresenter extends BaseDomainPresenter<CustomerSearchView> {

    /**
     * Subscription of the most recent search or addressSearch; each call replaces it.
     */
    private Disposable disposable;

    public void search(final SearchClientSession session, final String query) {
        // Disposing the earlier subscription first drops stale results: if "ab" is still loading
        // when "abc" is searched, the "ab" list is no longer delivered.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = session.searchCustomer(query).compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<Customer>>() {
                    @Override
                    public void accept(@NonNull List<Customer> clientList) {
                        // An empty query has its result list emptied in place before delivery, so
                        // the view receives an empty list whatever the session returned.
                        if (TextUtils.isEmpty(query))
                            clientList.clear();
                        getView().onCustomersResult(clientList);
                    }
                });
        // Also registered with the base presenter, because the field only tracks the latest
        // search.
        addDisposable(disposable);
    }

    public void addressSearch(final SearchClientSession session, final String query, final int addressId) {
        if (disposable != null) {
            disposable.dispose();
        }
        // Same flow as search, except the session also receives addressId to narrow the customer
        // search.
        disposable = session.searchCustomer(query, addressId).compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<Customer>>() {
                    @Override
                    public void accept(@NonNull List<Customer> clientList) {
                        if (TextUtils.isEmpty(query))
                            clientList.clear();
                        getView().onCustomersResult(clientList);
                    }
                });
        addDisposable(disposable);
    }

    public void loadCustomerDetail(long customerId) {
        SearchClientSession session = SessionContainer.getInstance().getSession(SearchClientSession.class);
        // The callback is built with the view and false, and its onResponse discards the address
        // list in the result pair.
        OnProgressRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> onRequestCallback
                = new OnProgressRequestCallback<BaseResponse<Tuple2<Customer, List<ClientAddress>>>>(getView(), false) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Customer, List<ClientAddress>>> response) {
                getView().onCustomerDetailResult(response.getResult()._1);
            }
        };
        session.getCustomerDetail(customerId).compose(RxUtils.applySchedulers())
                .subscribe(onRequestCallback);
        // The disposable is read from the callback only after subscribe has been called on it.
        addDisposable(onRequestCallback.getDisposable());
    }
}
