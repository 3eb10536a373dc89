/*
 * Contract for data synchronization: start a full sync or one limited to chosen types, each
 * emitting integers, then query status, progress, failure and first-sync success.
 */
package com.solriro.zennelia.domain.service.sync

import io.reactivex.Observable

interface DataSynchronizeService {

    fun sync(): Observable<Int>

    fun sync(types: Set<SynchronizeType>): Observable<Int>

    fun getStatus(): SynchronizeStatus

    fun getProgress(): Int

    fun getException(): Throwable

    fun firstSyncSuccess(): Boolean

    fun clearPreferences()
}
