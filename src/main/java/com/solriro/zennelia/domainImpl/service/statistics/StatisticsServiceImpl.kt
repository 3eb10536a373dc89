/*
 * Sends a flat string map as a JSON POST to the statistics card endpoint, waits for the reply, and
 * turns each entry of the result's list array into a StatisticsChunk. The chunks are re-wrapped
 * with the reply's code and message and emitted once, and then the stream completes.
 */
package com.solriro.zennelia.domainImpl.service.statistics

import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.service.statistics.StatisticsChunk
import com.solriro.zennelia.domain.service.statistics.StatisticsService
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class StatisticsServiceImpl : StatisticsService {
    override fun getStaticsChunk(request: MutableMap<String, String>): Observable<BaseResponse<List<StatisticsChunk>>> {
        return Observable.create { e ->
            val chunks = mutableListOf<StatisticsChunk>()
            val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request))
            val retrofitStatisticsService = RetrofitManager.statistics()
            // blockingFirst waits inside create, so the subscribing scheduler runs the network
            // call. An exception thrown here reaches the subscriber as onError.
            val response = retrofitStatisticsService.getStatisticsChunk(body).blockingFirst()
            val result = response.getResult()
            val list = Preconditions.getJsonArray(result, "list")
            if (list != null) {
                for (item in list) {
                    val chunk = item.asJsonObject
                    // Missing keys fall back to empty strings, so each chunk gets four non-null
                    // values.
                    val title = if (chunk.has("title")) chunk.get("title").asString else ""
                    val value = if (chunk.has("value")) chunk.get("value").asString else ""
                    val percent = if (chunk.has("percent")) chunk.get("percent").asString else ""
                    val unitName = if (chunk.has("unit_name")) chunk.get("unit_name").asString else ""
                    chunks.add(StatisticsChunk(title, value, percent, unitName))
                }
            }
            e.onNext(BaseResponse.create(chunks, response.getCode(), response.getMessage()))
            e.onComplete()
        }
    }
}
