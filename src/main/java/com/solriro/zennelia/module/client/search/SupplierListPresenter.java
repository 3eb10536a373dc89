/*
 * Loads the supplier list and one supplier's detail through a SearchClientSession, and delivers
 * the results to a SupplierListView. The activity supplies the session through setSession, which
 * must run before either load method because both dereference the field. A failed list load prints
 * the stack trace and leaves the view unchanged. The detail load goes through
 * OnProgressRequestCallback and passes on only the supplier half of the response pair.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SupplierListPresenter extends BaseDomainPresenter<SupplierListView> {

    /**
     * Null until setSession is called.
     */
    private SearchClientSession session;

    public void setSession(SearchClientSession session) {
        this.session = session;
    }

    public void loadSuppliers() {
        addDisposable(session.getSupplierList().compose(RxUtils.applySchedulers()).
                subscribe(new Consumer<List<Supplier>>() {
                    @Override
                    public void accept(@NonNull List<Supplier> supplierList) throws Exception {
                        getView().onSuppliersResult(supplierList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only printed; the view receives no callback, so the existing
                        // list stays as it was.
                        throwable.printStackTrace();
                    }
                }));
    }

    public void loadSupplierDetail(long supplierId) {
        OnProgressRequestCallback<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> onRequestCallback
                = new OnProgressRequestCallback<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>>(getView(), false) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Supplier, List<ClientAddress>>> response) {
                // The address list in the pair is discarded; only the supplier reaches the view.
                getView().onSuppliersDetailResult(response.getResult()._1);
            }
        };
        session.getSupplierDetail(supplierId).compose(RxUtils.applySchedulers())
                .subscribe(onRequestCallback);
        // The disposable is taken from the callback after subscribe and registered with the base
        // presenter.
        addDisposable(onRequestCallback.getDisposable());
    }


}
