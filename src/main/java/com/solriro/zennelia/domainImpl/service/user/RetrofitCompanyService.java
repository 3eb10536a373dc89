/*
 * Retrofit interface for company applications and company calls, each returning an RxJava
 * Observable under fixed JSON headers. The APPLIES constant is joined into several paths. As a
 * result, the list, single-item, update and cancel calls all address the same applies resource and
 * differ by verb and id.
 */
package com.solriro.zennelia.domainImpl.service.user;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.ApplyInfoResponse;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitCompanyService {
    /**
     * These must be compile-time constant strings because annotation values are built from them.
     */
    String COMPANYS = "companys";
    String APPLIES = "applies";

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(APPLIES)
    Observable<ApplyInfoResponse> getApplyInfo();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(APPLIES+"/{id}")
    Observable<ApplyInfoResponse> getApplyInfoOfApplyId(@Path("id") int apply_id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(APPLIES+"/{id}")
    Observable<BaseResponse> updateApplyInfo(@Path("id") int apply_id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(APPLIES)
    Observable<BaseResponse<JsonObject>> applyZenneliaAccount(@Body RequestBody postJson);

    /**
     * A PUT with a body updates an existing application by id, while updateApplyInfo on the same
     * path sends no body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(APPLIES + "/{id}")
    Observable<BaseResponse<JsonObject>> updateApplyZenneliaAccount(@Path("id") int applyId, @Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE(APPLIES + "/{id}")
    Observable<BaseResponse> cancelApplyZenneliaAccount(@Path("id") int applyId);

    /**
     * The two loginCompany overloads differ only in parameters and hit different paths. This one
     * adds user_id and device_sn as query parameters, and Retrofit leaves a null device_sn out of
     * the URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("companys/login/{id}")
    Observable<BaseResponse> loginCompany(@Path("id") int id, @Query("user_id") int user_id, @Query("device_sn") String device_sn);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("companys/{id}")
    Observable<BaseResponse> loginCompany(@Path("id") int id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(APPLIES + "/{id}")
    Observable<ApplyInfoResponse> getSingeApplyInfo(@Path("id") int companyId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("companys/checkCompanyNameExist/{companyName}")
    Observable<BaseResponse> checkCompanyNameExist(@Path("companyName") String companyName);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE(COMPANYS + "/{id}")
    Observable<BaseResponse> deleteCompany(@Path("id") int companyId);
}
