/*
 * Contract that fetches a list of statistics entries for a string-keyed request map, wrapped in a
 * response and delivered through an RxJava Observable.
 */
package com.solriro.zennelia.domain.service.statistics

import com.solriro.zennelia.domain.response.BaseResponse

import io.reactivex.Observable

interface StatisticsService {
    fun getStaticsChunk(request: MutableMap<String, String>): Observable<BaseResponse<List<StatisticsChunk>>>
}
