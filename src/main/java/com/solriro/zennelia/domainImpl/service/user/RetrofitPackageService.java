/*
 * Retrofit interface for red packets, coupons, package listings, orders and payment, each call
 * returning an RxJava Observable under fixed JSON headers.
 */
package com.solriro.zennelia.domainImpl.service.user;

import com.solriro.zennelia.domain.response.CouponsResponse;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.AppliesInfo;
import com.solriro.zennelia.domain.bean.OrderInfo;
import com.solriro.zennelia.domain.bean.RedPacketInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.PackageInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitPackageService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("redbags")
    Observable<BaseResponse<RedPacketInfo>> redPackage(@Query("gunmaitem_ids") String gunmaitemIds);

    /**
     * A POST that carries the ids only in the query string, with no body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("redbags/list")
    Observable<BaseResponse<RedPacketInfo>> redPackageList(@Query("gunmaitem_ids") String gunmaitemIds);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("applies")
    Observable<BaseResponse<AppliesInfo>> applies();


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("coupons/{code}/check")
    Observable<CouponsResponse> checkCoupons(@Path("code") String code, @Body RequestBody postJson);

    /**
     * The coupon id fills the path and map entries become query parameters; the result is a
     * boolean wrapped in BaseResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("coupons/{id}/use")
    Observable<BaseResponse<Boolean>> couponsApply(@Path("id") long id, @QueryMap Map<String, String> map);


    /**
     * The include list in the path asks for related company, shop, staff, role, detail-line and
     * user data along with the order.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("gunmaorders/{id}?include=company.account,shop,staff.account,role,gunmaorderdetails.gunmaitem,user.company")
    Observable<BaseResponse<OrderInfo>> getOrders(@Path("id") long id);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("coupons")
    Observable<BaseResponse> getCoupons(@Query("code") String code);

    /**
     * Any filters go in queryMap and are sent as query parameters.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("gunmaitems")
    Observable<PackageInfoResponse> getZenneliaPackageInfo(@QueryMap Map<String, String> queryMap);

    /**
     * The two payment calls differ only in path and return the same BaseResponse of JsonObject; no
     * token header is set in this interface.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gunmamall/gunmaitems")
    Observable<BaseResponse<JsonObject>> payByCompanyToken(@Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("gunmaorders")
    Observable<BaseResponse<JsonObject>> payByAccountToken(@Body RequestBody postJson);
}
