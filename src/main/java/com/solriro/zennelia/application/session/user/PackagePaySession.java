/*
 * Lazily created singleton that offers the package list as an Observable; the package service is
 * taken from AppServiceManager once, in the private constructor, and reused by every subscription.
 */
package com.solriro.zennelia.application.session.user;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.domain.response.PackageInfoResponse;
import com.solriro.zennelia.domain.service.user.ZenneliaPackageService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class PackagePaySession extends BaseSession {

    private ZenneliaPackageService service;

    /**
     * volatile lets getInstance test without a lock and still see a fully built session; the
     * nested null check under the class lock keeps construction to a single instance.
     */
    public static volatile PackagePaySession instance = null;

    private PackagePaySession() {
        service = AppServiceManager.getPackageService();
    }

    public static PackagePaySession getInstance() {
        if (instance == null) {
            synchronized (PackagePaySession.class) {
                if (instance == null) {
                    instance = new PackagePaySession();
                }
            }
        }
        return instance;
    }

    public Observable<PackageInfoResponse> getZenneliaPackageInfo() {
        // The list request runs only when subscribed, on the subscriber's thread, and is repeated
        // for each subscription; a thrown exception arrives as onError.
        return Observable.create(new ObservableOnSubscribe<PackageInfoResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<PackageInfoResponse> emitter) throws Exception {
                emitter.onNext(service.zenneliaPackageList());
                emitter.onComplete();
            }
        });
    }

    public void getRenewShop() {

    }

    public boolean isRenew() {
        return false;
    }
}
