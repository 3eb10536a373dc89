/*
 * Runs a block on the RxJava io scheduler, emits its one result and completes, with both signals
 * delivered on the Android main thread.
 */
package com.solriro.zennelia.common.kotlinExtend

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//异步
private fun <T : Any> asyncRxTask(block: () -> T): Observable<T> =
        Observable.create<T> { emitter ->
            emitter.onNext(block())
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
