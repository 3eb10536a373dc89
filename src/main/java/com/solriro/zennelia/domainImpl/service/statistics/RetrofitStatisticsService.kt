/*
 * Retrofit endpoint that posts a JSON body to statistics/card and emits the reply as a
 * BaseResponse holding a raw JsonObject.
 */
package com.solriro.zennelia.domainImpl.service.statistics

import com.google.gson.JsonObject
import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface RetrofitStatisticsService {

    /**
     * Callers must pass a body already serialized as JSON.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("statistics/card")
    fun getStatisticsChunk(@Body body: RequestBody): Observable<BaseResponse<JsonObject>>

    companion object {

        const val moduleName = "statistics"
    }

}
