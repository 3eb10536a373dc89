/*
 * Coordinates data sync for the app by exposing each run as an RxJava Observable of progress
 * values. sync() wraps one IncrementalUpdateSynchronizeChunk run on the io scheduler, forwards its
 * progress, errors and completion to the caller's emitter, and on success records the
 * first-success flag and publishes sync and permission events. The nested
 * AbstractDataSynchronizeChunk and DataSynchronizeChunk define the chunk contract: set a maximum
 * progress, then subscribe to execute, which calls executeImpl.
 */
package com.solriro.zennelia.domainImpl.service.sync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.domain.DomainEventPublisher;
import com.solriro.zennelia.domain.model.event.PermissionChangedEvent;
import com.solriro.zennelia.domain.model.event.SyncSuccessEvent;
import com.solriro.zennelia.domain.service.sync.DataSynchronizeService;
import com.solriro.zennelia.domain.service.sync.SynchronizeStatus;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

/**
 * Tracks a single sync run's status, progress and last error in volatile fields that are read
 * through synchronized getters. The first-success flag is kept in the "solriro_sync_setting"
 * preferences.
 */
public class DataSynchronizeServiceImpl implements DataSynchronizeService {
    static final String SHARED_PREFERENCES_NAME = "solriro_sync_setting";
    static final String FIRST_SYNC_SUCCESS_KEY = "first_sync_success";
    private Context mContext;
    private SharedPreferences preferences;

    public DataSynchronizeServiceImpl(Context context) {
        this.mContext = context;
        preferences = mContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void clearPreferences() {
        // commit writes synchronously, so the first-success flag is gone once this returns.
        if (preferences != null) {
            preferences.edit().clear().commit();
        }
    }

    /**
     * Written from the io thread by the chunk subscription and read through the synchronized
     * getters; volatile makes each write visible to other threads.
     */
    private volatile int currentProgress;
    private volatile Throwable currentException;
    private volatile SynchronizeStatus currentStatus = SynchronizeStatus.New;

    @Override
    public synchronized SynchronizeStatus getStatus() {
        return currentStatus;
    }

    @Override
    public synchronized Throwable getException() {
        return currentException;
    }

    @Override
    public synchronized int getProgress() {
        return currentProgress;
    }

    @Override
    public boolean firstSyncSuccess() {
        return preferences.getBoolean(FIRST_SYNC_SUCCESS_KEY, false);
    }

    private void setFirstSyncSuccess(boolean success) {
        preferences.edit().putBoolean(FIRST_SYNC_SUCCESS_KEY, success).commit();
    }

    /**
     * Kept so that callers of both sync overloads can join the run that sync() started.
     */
    private volatile Observable<Integer> currentObservable;

    @Override
    public synchronized Observable<Integer> sync() {
        // While a run is in progress the same Observable is returned. It is shared, so a
        // subscriber that arrives during a run joins that run instead of starting another.
        if (currentStatus == SynchronizeStatus.Running && currentObservable != null) {
            return currentObservable;
        }

        currentObservable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                syncImpl(e);
            }
        }).share();
        return currentObservable;
    }

    @Override
    public Observable<Integer> sync(final Set<? extends SynchronizeType> types) {
        // Unlike sync(), this overload is not synchronized, does not share its Observable and does
        // not update status, progress or the first-success flag.
        if (currentStatus == SynchronizeStatus.Running && currentObservable != null) {
            return currentObservable;
        }

        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            @SuppressWarnings("unchecked")
            public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                syncImpl(e, (Set<SynchronizeType>) types);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void syncImpl(final ObservableEmitter<Integer> emitter, Set<SynchronizeType> types) {
        IncrementalUpdateSynchronizeChunk synchronizeChunk = new IncrementalUpdateSynchronizeChunk(mContext);
        synchronizeChunk.setMaxProgress(100);
        // retry(1) resubscribes once after an error; because execute builds its Observable with
        // create, the chunk's work runs again from the start.
        synchronizeChunk.execute(types).subscribeOn(Schedulers.io()).retry(1).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer progress) throws Exception {
                emitter.onNext(progress);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // tryOnError does not throw when the caller has already disposed, so an error
                // after cancellation is dropped.
                emitter.tryOnError(throwable);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                emitter.onComplete();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void syncImpl(final ObservableEmitter<Integer> emitter) {
        // Progress resets to 0 and status becomes Running at each subscription, before the chunk
        // starts.
        currentProgress = 0;
        currentStatus = SynchronizeStatus.Running;
        IncrementalUpdateSynchronizeChunk synchronizeChunk = new IncrementalUpdateSynchronizeChunk(mContext);
        synchronizeChunk.setMaxProgress(100);
        synchronizeChunk.execute().subscribeOn(Schedulers.io())
                .retry(1) // 发生异常时重试同步1次
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        emitter.onNext(integer);
                        currentProgress = integer;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        emitter.tryOnError(throwable);
                        currentProgress = 0;
                        currentException = throwable;
                        // Only reached after the single retry also fails; status stays Exception
                        // until a later run completes.
                        currentStatus = SynchronizeStatus.Exception;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Full progress is sent on completion, even if the chunk's own shares
                        // summed to less than 100.
                        emitter.onNext(100);
                        emitter.onComplete();
                        // The flag is set before the events are published, so listeners can
                        // already see firstSyncSuccess as true.
                        setFirstSyncSuccess(true);
                        DomainEventPublisher.instance().publish(new SyncSuccessEvent());
                        DomainEventPublisher.instance().publish(new PermissionChangedEvent());
                        currentProgress = 0;
                        // Waiting is the status after a successful run; progress goes back to 0
                        // for the next one.
                        currentStatus = SynchronizeStatus.Waiting;
                    }
                });
    }


    /**
     * Base for chunks: subclasses put their work in executeImpl and report progress as fractions
     * of maxProgress.
     */
    public static abstract class AbstractDataSynchronizeChunk implements DataSynchronizeChunk {

        protected Context mContext;
        protected Integer maxProgress;

        public AbstractDataSynchronizeChunk(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public Observable<Integer> execute() {
            // maxProgress is checked with AssertUtils when execute is called, so setMaxProgress
            // has to be called first.
            AssertUtils.assertArgumentNotNull(maxProgress, "");

            return Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                    try {
                        // Nothing runs until subscription; any exception thrown by executeImpl is
                        // sent to the subscriber as an error.
                        executeImpl(e);
                    } catch (Exception exception) {
                        e.tryOnError(exception);
                    }
                }
            });
        }

        @Override
        public Observable<Integer> execute(final Set<SynchronizeType> types) {
            AssertUtils.assertArgumentNotNull(maxProgress, "");

            return Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                    try {
                        executeImpl(e, types);
                    } catch (Exception exception) {
                        e.tryOnError(exception);
                    }
                }
            });
        }

        @Override
        public void setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
        }

        protected abstract void executeImpl(final ObservableEmitter<Integer> emitter) throws Exception;

        /**
         * The default body emits nothing and never completes, so execute(types) on a subclass that
         * does not override it gives a stream that never ends.
         */
        protected void executeImpl(final ObservableEmitter<Integer> emitter, Set<SynchronizeType> types) throws Exception {

        }
    }

    /**
     * Contract used by the service: call setMaxProgress, then subscribe to one of the execute
     * methods.
     */
    interface DataSynchronizeChunk {
        Observable<Integer> execute();

        Observable<Integer> execute(final Set<SynchronizeType> types);

        void setMaxProgress(int maxProgress);
    }


}
