/*
 * Declares the staff-related HTTP calls for Retrofit. The image call returns a plain Call of a raw
 * ResponseBody, so the caller can execute it and stream the bytes to a file. The other calls
 * return Observables of BaseResponse parsed from JSON.
 */
package com.solriro.zennelia.domainImpl.service.company;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RetrofitStaffService {
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("miniprogram/image")
    public Call<ResponseBody> getMiniProgramImage(@QueryMap HashMap<String, Object> bodyParams);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the two relative paths here.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("/api/statistics/rank")
    public Observable<BaseResponse<JsonObject>> getStaffPerformanceList(@Body RequestBody body);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @GET("work/check")
    public Observable<BaseResponse<Boolean>> isWorkTime();
}
