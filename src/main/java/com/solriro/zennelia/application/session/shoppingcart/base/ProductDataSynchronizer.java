/*
 * Binds one product id to a listener that hears when that product is updated or removed, by
 * subscribing an inner subscriber to ProductDomainEvent on the DomainEventPublisher. setListener
 * subscribes when given a non-null listener and unsubscribes when given null. release
 * unsubscribes, drops the listener and marks the synchronizer as dead, after which setListener and
 * getValue fail their AssertUtils checks. Each incoming event is re-dispatched onto the Android
 * main thread, where it is filtered by product id and turned into an UPDATED or REMOVED code for
 * the listener.
 */
package com.solriro.zennelia.application.session.shoppingcart.base;

import android.support.annotation.IntDef;

import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.DomainEventSubscriber;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductDomainEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商品数据同步器<br>
 * 用于绑定商品数据关联在线购物车状态
 */
public final class ProductDataSynchronizer {

    /**
     * Codes passed to ProductDataChangeListener.changed; the IntDef below limits arguments to
     * these two values, but only in source-level checks, since it has source retention.
     */
    public static final int UPDATED = 1;
    public static final int REMOVED = 2;

    @IntDef({UPDATED, REMOVED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductDataChangeType {
    }

    /**
     * Fixed at construction; only events whose product id equals this value reach the listener.
     */
    private final long productId;

    private ProductDataChangeListener listener;
    private boolean isReleased = false;

    /**
     * There is one subscriber per synchronizer, so subscribe and unsubscribe always refer to the
     * same object.
     */
    private ProductDomainEventSubscriber subscriber = new ProductDomainEventSubscriber();

    public ProductDataSynchronizer(long productId) {
        this.productId = productId;
    }

    public ProductDataSynchronizer(long productId, ProductDataChangeListener listener) {
        this.productId = productId;
        // Routed through setListener, so a non-null listener subscribes right away, just as a
        // later call would.
        setListener(listener);
    }

    /**
     * 设置数据变化监听器<br>
     * 注意：设置监听器后会订阅商品领域事件<br>
     * 可以使用{@link DomainEventPublisher#unsubscribe(DomainEventSubscriber)}取消订阅
     *
     * @param listener
     */
    public void setListener(ProductDataChangeListener listener) {
        AssertUtils.assertStateFalse(isReleased, "此同步器已被释放！");
        this.listener = listener;
        if (listener != null) {
            DomainEventPublisher.instance().subscribe(subscriber);
        } else {
            DomainEventPublisher.instance().unsubscribe(subscriber);
        }
    }

    /**
     * 获取商品id
     *
     * @return
     */
    public long getProductId() {
        return productId;
    }

    public Product getValue() {
        AssertUtils.assertStateTrue(isAlive(), "同步器已被释放");
        return null;
    }

    /**
     * 是否存活判断<br>
     * 标记为已释放时，即取消监听商品领域事件
     *
     * @return
     */
    public boolean isAlive() {
        return !isReleased;
    }

    /**
     * 释放此同步器，取消订阅商品领域事件
     */
    public void release() {
        // There is no isReleased check here, so calling release twice just repeats the
        // unsubscribe.
        DomainEventPublisher.instance().unsubscribe(subscriber);
        listener = null;
        isReleased = true;
    }

    /**
     * 商品领域事件订阅者
     */
    class ProductDomainEventSubscriber implements DomainEventSubscriber<ProductDomainEvent> {

        @Override
        public void handleEvent(final ProductDomainEvent aDomainEvent) {
            // The listener field is read inside this callback on the main thread, not when the
            // event arrives, so if release runs first nothing is delivered.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    if (listener != null && productId == aDomainEvent.getProductId()) {
                        // Event types other than Updated and Removed fall through the switch and
                        // are ignored.
                        switch (aDomainEvent.getEventType()) {
                            case Updated:
                                listener.changed(UPDATED, getProductId());
                                break;
                            case Removed:
                                listener.changed(REMOVED, getProductId());
                                break;
                        }
                    }
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }

        @Override
        public Class<ProductDomainEvent> subscribedToEventType() {
            return ProductDomainEvent.class;
        }

    }

    /**
     * 商品数据变化监听器接口
     */
    public interface ProductDataChangeListener {
        /**
         * 数据变化处理方法<br>
         * 此方法会在UI线程中执行
         *
         * @param type      变化类型
         * @param productId 商品id
         */
        void changed(@ProductDataChangeType int type, long productId);
    }

}
