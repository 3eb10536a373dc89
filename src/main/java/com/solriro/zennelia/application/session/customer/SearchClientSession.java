/*
 * Lookup helpers for choosing a customer or a supplier, each delegating to a service from
 * AppServiceManager. List and keyword searches are wrapped in Observable.create, so the service
 * call runs on each subscription and its exceptions reach onError. Detail lookups return the
 * service's own Observable, while getDefaultCustomer runs synchronously on the calling thread. A
 * shared instance comes from the double-checked getInstance.
 */
package com.solriro.zennelia.application.session.customer;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class SearchClientSession extends BaseSession {
    /**
     * Volatile, so the double-checked getInstance hands other threads a fully built object.
     */
    private static volatile SearchClientSession instance;

    /**
     * Private and empty; the session keeps no state, so each method depends only on its arguments
     * and the services.
     */
    private SearchClientSession() {

    }

    public static SearchClientSession getInstance() {
        if (instance == null) {
            synchronized (SearchClientSession.class) {
                if (instance == null) {
                    instance = new SearchClientSession();
                }
            }
        }
        return instance;
    }

    public Observable<List<Customer>> getCustomerList() {
        return Observable.create(new ObservableOnSubscribe<List<Customer>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Customer>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getCustomerService().customerList());
                emitter.onComplete();
            }
        });
    }

    public Customer getDefaultCustomer() {
        // Runs the lookup immediately on the caller's thread, unlike the Observable-returning
        // methods.
        return AppServiceManager.getCustomerService().defaultCustomer();
    }

    public Observable<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> getCustomerDetail(long id) {
        // The customer and its addresses arrive together as a Tuple2 inside the response.
        return AppServiceManager.getCustomerService().customerDetailOfId(id);
    }

    public Observable<List<Supplier>> getSupplierList() {
        return Observable.create(new ObservableOnSubscribe<List<Supplier>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Supplier>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getSupplierService().supplierList());
                emitter.onComplete();
            }
        });
    }

    public Observable<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> getSupplierDetail(long id) {
        return AppServiceManager.getSupplierService().supplierDetailOfId(id);
    }

    /**
     * keyword is forwarded as given; no trimming or null check happens here.
     */
    public Observable<List<Supplier>> searchSupplier(final String keyword) {
        return Observable.create(new ObservableOnSubscribe<List<Supplier>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Supplier>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getSupplierService().search(keyword));
                emitter.onComplete();
            }
        });
    }

    public Observable<List<Customer>> searchCustomer(final String keyword) {
        return Observable.create(new ObservableOnSubscribe<List<Customer>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Customer>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getCustomerService().search(keyword));
                emitter.onComplete();
            }
        });
    }

    /**
     * searchType is forwarded unchanged to searchRequest, while the one-argument overload calls
     * search instead.
     */
    public Observable<List<Customer>> searchCustomer(final String keyword, final int searchType) {

        return Observable.create(new ObservableOnSubscribe<List<Customer>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Customer>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getCustomerService().searchRequest(keyword, searchType));
                emitter.onComplete();
            }
        });

    }
}
