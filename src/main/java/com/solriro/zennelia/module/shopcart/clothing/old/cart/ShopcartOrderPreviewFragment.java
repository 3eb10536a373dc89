/*
 * Base fragment for order preview screens, tied to a shopcart presenter and holding a cached cart
 * state. setPresenter must run first, because it registers the fragment as the presenter's preview
 * listener and caches the presenter's state; clear dereferences the presenter. reload runs the
 * subclass's doReload through RxUtils.applySchedulers and then calls updateAfterLoad on the UI
 * thread. onDestroy unregisters the listener.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.cart;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.module.base.BaseFragment;
import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartOrderPreviewListener;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class ShopcartOrderPreviewFragment<P extends IOldClothingShopcartPresenter, S extends IShoppingCartState> extends BaseFragment implements ShopcartOrderPreviewView<P>, ShopcartOrderPreviewListener {


    /**
     * This is filled by an unchecked cast, so the presenter's state must really be of type S.
     */
    protected S mState;
    protected P presenter;


    @Override
    public void reload() {
        Disposable disposable = Observable
                .create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        doReload();
                        emitter.onNext(0);
                        emitter.onComplete();
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // runOnUiThread keeps updateAfterLoad on the main thread whatever
                        // scheduler delivers the result. It needs the fragment still attached,
                        // because getActivity is dereferenced here.
                        getActivity().runOnUiThread(() -> updateAfterLoad());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Tracking the load in the fragment's disposables lets the base fragment cancel it with
        // its other subscriptions.
        getDisposables().add(disposable);
    }

    protected abstract void doReload();

    protected abstract void updateAfterLoad();


    /**
     * Does nothing by default; subclasses that show customer data override it.
     */
    @Override
    public void updateCustomer() {

    }

    @Override
    public void clear() {
        // Clearing deletes nothing: it re-reads the state from the presenter, so a replaced state
        // object is picked up.
        mState = (S) presenter.getState();
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
        this.presenter.setOrderPreviewListener(this);
        mState = (S) this.presenter.getState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // Unregistering stops the presenter from calling back into a destroyed fragment.
            this.presenter.setOrderPreviewListener(null);
        }
    }
}
