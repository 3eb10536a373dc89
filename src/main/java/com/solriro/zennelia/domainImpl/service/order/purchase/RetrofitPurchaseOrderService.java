/*
 * Declares the Retrofit HTTP endpoints for purchase orders: creating, listing, reading, updating
 * and deleting an order, marking it received, and an analysis listing. Each method returns an
 * RxJava Observable of the parsed response. Callers build the JSON request bodies themselves and
 * pass ids as path segments. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates this interface.
 */
package com.solriro.zennelia.domainImpl.service.order.purchase;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse;
import com.solriro.zennelia.domain.response.StatementPurchaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitPurchaseOrderService {
    String moduleName = "purchaseorders";

    /**
     * The body is sent exactly as given, so callers must serialize the order to JSON before
     * wrapping it in a RequestBody.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("purchaseorders")
    Observable<PurchaseOrderCreateResponse> create(@Body RequestBody bodyString);

    //入库订单状态变为已入库
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("purchaseorders/{id}/receive")
    Observable<BaseResponse> enterWareHouseUpdate(@Path("id") long id);

    //删除单据
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @HTTP(method = "DELETE", path = "purchaseorders/{id}", hasBody = true)
    Observable<BaseResponse> delete(@Path("id") long id, @Body RequestBody bodyString);

    //修改单据
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("purchaseorders/{id}")
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody bodyString);

    //进货单列表
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("purchaseorders/list")
    Observable<StatementPurchaseResponse> getPurchaseOrderBriefList(@Body RequestBody bodyString);

    /**
     * Unlike the other calls, this sends no explicit headers and asks for no embedded relations.
     * The result comes back as an untyped JsonObject for the caller to parse.
     */
    @GET(moduleName)
    Observable<BaseResponse<JsonObject>> allPurchaseOrderBriefs();

    /**
     * 获取一个进货单详情
     */
    @GET("purchaseorders/{id}?include=statements,doctags,orderfees.docfeetype,purchaseorderskus.unit,purchaseorderskus.docdetailtag,payments.paymentmethod,purchaseorderskus.item,purchaseorderskus.sku.skuimages,supplier,address,shop,warehouse,user,seller,docactionables.docaction,purchaseorderskus.sku.skuattributes.skuattributetype")
    Observable<BaseResponse<JsonObject>> purchaseOrderOfId(@Path("id") long id, @QueryMap HashMap<String, Integer> base64Auth);

    //查看更多
    @GET("purchaseorders/{id}/items")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<JsonObject>> lookMoreProduct(@Path("id") long id, @QueryMap HashMap<String, Integer> base64Auth);

    //进货单分析
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("purchaseorders/list?include=supplier,warehouse")
    Observable<BaseResponse<JsonObject>> analysis(@Body RequestBody bodyString);
}
