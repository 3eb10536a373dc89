/*
 * Runs supplier searches and supplier detail lookups for a SupplierSearchView. search keeps one
 * disposable field and disposes the previous subscription before starting a new one, so an
 * earlier, slower query cannot overwrite newer results. Search errors are only printed.
 * loadSupplierDetail takes its session from SessionContainer rather than from the caller, and
 * passes on the supplier from the first element of the returned pair.
 */
package com.solriro.zennelia.module.client.search;

import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.customer.SearchClientSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SupplierSearchPresenter extends BaseDomainPresenter<SupplierSearchView> {

    /**
     * Subscription of the latest search; each call replaces it.
     */
    private Disposable disposable;

    public void search(final SearchClientSession session, final String query) {
        if (disposable != null) {
            // Cancels the pending search, so only the most recent query's list reaches the view.
            disposable.dispose();
        }
        disposable = session.searchSupplier(query).compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<Supplier>>() {
                    @Override
                    public void accept(@NonNull List<Supplier> supplierList) throws Exception {
                        getView().onSuppliersResult(supplierList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the view gets no callback and keeps its previous results.
                        throwable.printStackTrace();
                    }
                });
        // Also registered with the base presenter, because the field only tracks the latest
        // search.
        addDisposable(disposable);
    }

    public void loadSupplierDetail(long supplierId) {
        // The session comes from the container, unlike search, where the caller supplies it.
        SearchClientSession session = SessionContainer.getInstance().getSession(SearchClientSession.class);
        OnProgressRequestCallback<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> onRequestCallback
                = new OnProgressRequestCallback<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>>(getView(), false) {
            @Override
            public void onResponse(BaseResponse<Tuple2<Supplier, List<ClientAddress>>> response) {
                getView().onSuppliersDetailResult(response.getResult()._1);
            }
        };
        session.getSupplierDetail(supplierId).compose(RxUtils.applySchedulers())
                .subscribe(onRequestCallback);
        // The disposable is read from the callback only after subscribe has been called.
        addDisposable(onRequestCallback.getDisposable());
    }
}
