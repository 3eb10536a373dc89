/*
 * Declares the Retrofit endpoints for sales orders: list, detail, create, update, delete, SKU
 * availability check, a customer's orders under need_pay, the pickup steps, an analysis listing
 * and a raw file download. Each call returns an RxJava Observable, and JSON bodies are prebuilt by
 * callers. Detail lookups embed related records through a fixed include query, and any entries
 * from the supplied query map are merged into it. Paths are relative to the Retrofit base URL,
 * except the download, which takes a full URL.
 */
package com.solriro.zennelia.domainImpl.service.order.sale;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.NetSaleOrderInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse;
import com.solriro.zennelia.domain.response.StatementSaleResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitSaleOrderService {
    /**
     * A compile-time constant, so the annotations below can concatenate it, as in the per_page
     * listing.
     */
    String moduleName = "salesorders";

    //销售单列表
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("salesorders/list")
    Observable<StatementSaleResponse> getSaleOrderBriefList(@Body RequestBody bodyString);

    //获取销售单详情
    @GET("salesorders/{id}?include=doctags,orderfees.docfeetype,salesorderskus.unit,salesorderskus.docdetailtag,payments.paymentmethod,salesorderskus.item,salesorderskus.sku.skuattributes.skuattributetype,salesorderskus.sku.skuimages,customer,address,shop,warehouse,user,seller,docactionables.docactions,deliverydocs,salesorderskus.item.skus,statements")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<JsonObject>> saleOrderOfId(@Path("id") Long id, @QueryMap HashMap<String, Integer> base64Auth);

    //创建一个销售单
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("salesorders")
    Observable<SaleOrderCreateResponse> create(@Body RequestBody bodyString);

    //修改一个销售单
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("salesorders/{id}")
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody bodyString);

    /**
     * Query map entries are added to the request as extra query parameters, while the id is placed
     * into the path.
     */
    @GET("salesorders/{id}/items")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<JsonObject>> lookMoreProduct(@Path("id") Long id, @QueryMap HashMap<String, Integer> base64Auth);

    /**
     * The page size of 500 is fixed in the path string, and the method takes no paging parameters.
     */
    @GET(moduleName + "?per_page=500")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<NetSaleOrderInfo>> allSaleOrderBriefs();

    /**
     * This overload takes no body. Java picks between it and the two-argument delete below by
     * argument count, and both target the same DELETE path.
     */
    @HTTP(method = "DELETE", path = "salesorders/{id}", hasBody = true)
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse> delete(@Path("id") long id);

    //检查SKU是否可用
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("salesorders/skus/check")
    Observable<BaseResponse<JsonObject>> saleOrderBillCheck(@Body RequestBody bodyString);

    @HTTP(method = "DELETE", path = "salesorders/{id}", hasBody = true)
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse> delete(@Path("id") long id, @Body RequestBody bodyString);

    // 获取某个未收款单的未结清销售单
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("customers/{id}/salesorders/need_pay")
    Observable<StatementSaleResponse> saleOrderForNeedCash(@Path("id") long id, @Body RequestBody bodyString);

    //挑拣
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("salesorders/{id}/pickup")
    Observable<BaseResponse> pickUp(@Path("id") long id);


    //已挑拣
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("salesorders/{id}/picked")
    Observable<BaseResponse> picked(@Path("id") long id);

    @GET
    @Streaming
    Observable<ResponseBody> shareOrder(@Url String file_url);

    //销售单分析
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("salesorders/list?include=customer,shop")
    Observable<BaseResponse<JsonObject>> analysis(@Body RequestBody bodyString);
}
