/*
 * Provides the shared base for shopping-cart sessions: a keyword product search that runs off the
 * main thread, and a registry of product-data change listeners that subclasses notify through
 * fireProductDataChange. The listener list belongs to each session instance. Listeners are added
 * and removed through the IShoppingCartSession methods and are called synchronously, in
 * registration order, on whichever thread fires the change. existState reports true for every
 * subclass that does not override it.
 */
package com.solriro.zennelia.application.session.shoppingcart.base;

import android.util.Log;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.BaseSession;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线购物车session的基类
 */

public abstract class BaseShoppingCartSession<T extends IShoppingCartState> extends
        BaseSession
        implements IShoppingCartSession<T> {

    /**
     * Holds each listener at most once, because add checks contains first; a listener equal to one
     * already present is ignored.
     */
    private List<ProductDataSynchronizer.ProductDataChangeListener> productDataChangeListeners = new ArrayList<>();

    /**
     * 根据关键字搜索商品
     * @param keyword
     * @param productGroupIds
     * @param orderType
     * @return
     */
    public Observable<List<Product>> searchProductByKeyword(final String keyword, final List<Long> productGroupIds, final OrderType orderType){
        // Runs the product service query on the io scheduler and delivers the result on the
        // Android main thread; one list is emitted, then completion, and an exception from the
        // service reaches subscribers as onError.
        return Observable.create(new ObservableOnSubscribe<List<Product>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Product>> emitter) throws Exception {
                emitter.onNext(AppServiceManager.getProductService().searchByKeywordAndProductGroupIds(keyword, productGroupIds, orderType));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void addProductDataChangeListener(ProductDataSynchronizer.ProductDataChangeListener listener) {
        if (listener != null && !productDataChangeListeners.contains(listener)) {
            productDataChangeListeners.add(listener);
        }
    }

    @Override
    public void removeProductDataChangeListener(ProductDataSynchronizer.ProductDataChangeListener listener) {
        if (listener == null) return;
        productDataChangeListeners.remove(listener);
    }

    /**
     * The two log lines bracket the loop, so the gap between their timestamps is the time all
     * listeners together took to run.
     */
    protected void fireProductDataChange(final int type, final long productId) {
        Log.e("fireProductDataChange","UI更新开始时间" + System.currentTimeMillis());
        for (ProductDataSynchronizer.ProductDataChangeListener listener : productDataChangeListeners)
            listener.changed(type, productId);
        Log.e("fireProductDataChange","UI更新结束时间" + System.currentTimeMillis());
    }

    @Override
    public boolean existState() {
        return true;
    }

}
