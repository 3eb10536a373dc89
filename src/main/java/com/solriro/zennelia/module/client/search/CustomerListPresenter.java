/*
 * Fetches customers for the customer list screen through a SearchClientSession and reports them to
 * the view. setSession must be called first, since both loads call the session directly. Each
 * request runs through RxUtils.applySchedulers, and its subscription is registered with
 * addDisposable.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CustomerListPresenter extends BaseDomainPresenter<CustomerListView> {
    private SearchClientSession session;

    public void setSession(SearchClientSession session) {
        this.session = session;
    }

    public void loadCustomers() {
        addDisposable(session.getCustomerList().compose(RxUtils.applySchedulers()).subscribe(new Consumer<List<Customer>>() {
            @Override
            public void accept(@NonNull List<Customer> customers) throws Exception {
                // The list goes to the view unchanged, null entries included; the view skips them.
                getView().onCustomersResult(customers);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // The request failed; the view keeps its current state.
            }
        }));
    }

    public void loadCustomerDetail(long id){
        OnProgressRequestCallback<BaseResponse<Tuple2<Customer,List<ClientAddress>>>> observer = new OnProgressRequestCallback<BaseResponse<Tuple2<Customer,List<ClientAddress>>>>(getView(), false) {

            @Override
            public void onResponse(BaseResponse<Tuple2<Customer,List<ClientAddress>>> result) {
                // Only the customer is passed on; the address list in the tuple's second slot is
                // not used here.
                getView().onCustomerDetailResult(result.getResult()._1);
            }
        };
        session.getCustomerDetail(id).compose(RxUtils.applySchedulers()).subscribe(observer);
        // Registered after subscribing, so it takes the disposable the observer holds for this
        // request.
        addDisposable(observer.getDisposable());
    }
}
