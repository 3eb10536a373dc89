/*
 * Helpers around the app's event bus and RxJava: thread switching for streams, click streams that
 * drop repeats, and posting of and subscribing to BaseEvent messages. Each subscribe helper prints
 * errors instead of throwing. Each returns a Disposable that the caller disposes to stop
 * receiving.
 */
package com.solriro.zennelia.rxBus;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RxEvent工具类
 *
 */
public class RxUtils {

    /**
     * Throttle window in milliseconds for both clicks and long clicks.
     */
    private static long DEFAULT_DELAY = 300;

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                // Upstream work runs on the IO pool and results arrive on the main thread, so
                // subscribers may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 防止快速点击
     */
    public static Observable<Object> clicks(View view) {
        return clicks(view, DEFAULT_DELAY);
    }

    public static Observable<Object> clicks(View view, long delay) {
        // throttleFirst passes the first click and drops any within the window. With 300 ms,
        // clicks at 0, 100 and 350 ms emit at 0 and 350.
        return RxView.clicks(view).throttleFirst(delay, TimeUnit.MILLISECONDS);
    }

    public static Observable<Object> longClicks(View view) {
        return RxView.longClicks(view).throttleFirst(DEFAULT_DELAY, TimeUnit.MILLISECONDS);
    }

    /**
     * Posts an event with the code and no data.
     */
    public static void postEmptyEvent(int eventCode) {
        // The event's data stays null.
        RxBus.getInstance().post(new BaseEvent(eventCode));
    }

    /**
     * EventBus接收数据
     */
    public static Disposable receiverEvent(Consumer<BaseEvent> consumer) {
        // Receives every BaseEvent posted, whatever its code, so the consumer filters by
        // getEventCode. After an error the stream ends and nothing more arrives.
        return RxBus.getInstance().toObservable(BaseEvent.class)
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * EventBus接收粘性数据
     */
    public static Disposable receiverStickyEvent(Consumer<BaseEvent> consumer) {
        // Same contract as receiverEvent, but built on the bus's sticky stream.
        return RxBus.getInstance().toObservableSticky(BaseEvent.class)
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 订阅事件
     */
    public static <T> Disposable subscribe(Observable<T> event, Consumer<T> consumer) {
        return event.subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
}
