/*
 * Declares the Retrofit endpoints for statements. Each path is built from the shared "statements"
 * prefix, and each call returns an RxJava Observable of BaseResponse. The JSON endpoints take a
 * prebuilt okhttp RequestBody and set JSON Content-Type and Accept headers. The delete endpoint
 * uses @HTTP with hasBody because Retrofit's @DELETE does not accept a request body.
 */
package com.solriro.zennelia.domainImpl.service.order.statement;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RetrofitStatementService {
    /**
     * Interface fields are implicitly static final, so this constant can be used inside annotation
     * values. Each path is relative and resolves against the Retrofit base URL.
     */
    String moduleName = "statements";

    /**
     * 结算单列表
     */
    @GET(moduleName)
    Observable<BaseResponse<JsonObject>> allStatementOrderBriefs();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/list")
    Observable<BaseResponse<JsonObject>> analysis(@Body RequestBody body);

    /**
     * The payment, batch payment, delete and update calls return a raw BaseResponse, so callers
     * get the code and message but no typed result.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/payments")
    Observable<BaseResponse> payments(@Path("id") long invoiceId, @Body RequestBody body);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/batch/payments")
    Observable<BaseResponse> batchPayments(@Body RequestBody body);


    /**
     * 删除结算单
     */
    @HTTP(method = "DELETE", path = moduleName + "/{id}", hasBody = true)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse> delete(@Path("id") long orderId, @Body RequestBody body);

    /**
     * 创建结算单
     */
    @POST(moduleName)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CreateStatementResInfo>> createStatements(@Body RequestBody body);

    /**
     * 结算单详情
     */
    @GET(moduleName + "/{id}")
    Observable<BaseResponse<JsonObject>> statementOrderOfId(@Path("id") long id);


    /**
     * 修改结算单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}")
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody body);
}
