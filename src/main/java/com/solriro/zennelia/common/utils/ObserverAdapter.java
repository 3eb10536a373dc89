/*
 * Base RxJava Observer whose subclasses supply only onNext; it keeps the Disposable received on
 * subscription so callers can cancel through getDisposable, does nothing on completion and logs
 * errors.
 */
package com.solriro.zennelia.common.utils;

import io.reactivex.disposables.Disposable;

public abstract class ObserverAdapter<T> implements io.reactivex.Observer<T> {
    private Disposable disposable;

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        e.printStackTrace();
    }
}
