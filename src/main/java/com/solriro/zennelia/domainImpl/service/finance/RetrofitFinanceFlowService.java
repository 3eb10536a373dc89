/*
 * Declares the Retrofit calls for the payments endpoints: a paged list POST, a details GET and a
 * disable PUT. Each returns an Observable of BaseResponse holding a raw JsonObject, which
 * FinanceFlowServiceImpl parses.
 */
package com.solriro.zennelia.domainImpl.service.finance;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RetrofitFinanceFlowService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("payments/list")
    Observable<BaseResponse<JsonObject>> financialFlow(@Body RequestBody body);

    /**
     * The include list asks the server to embed the related user, payer, shop, payment method, doc
     * actions and docs that the details parser reads.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("payments/{id}?include=user,payer,shop,paymentmethod,docactionables.docaction,docs")
    Observable<BaseResponse<JsonObject>> financeFlowDetails(@Path("id") long financeFlowId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("payments/{id}/disable")
    Observable<BaseResponse<JsonObject>> financeFlowDisable(@Path("id") long financeFlowId, @Body RequestBody requestBody);
}
