package com.solriro.zennelia.pay.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds its screen between attachView and detachView; requests added with addDisposable end with
 * the screen.
 */
public class BasePresenter<V extends BaseView> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /**
     * Null once the screen is gone.
     */
    protected V getView() {
        return view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
