/*
 * Declares the Retrofit endpoints for transfer documents, each returning an RxJava Observable that
 * delivers the decoded response once subscribed. Every method except scanTransferCode builds its
 * relative path from moduleName, so those calls resolve against the client's base URL under that
 * segment. scanTransferCode instead takes a complete URL through @Url. Bodies for create, update,
 * analysis and transferIn arrive as prebuilt RequestBody objects, ids go into the {id} path
 * segment, and the two paged reads add page parameters through @QueryMap. TransferOrderServiceImpl
 * obtains the implementation through RetrofitManager.transfer(), serializes requests for it and
 * parses the JsonObject results.
 */
package com.solriro.zennelia.domainImpl.service.order.transfer;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.TransferOrderCreateResponse;
import com.solriro.zennelia.domain.response.TransferScanResponse;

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
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation from these annotations, so any change to a path, header or
 * parameter here directly changes the HTTP request that is sent.
 */
public interface RetrofitTransferOrderService {

    /**
     * Interface fields are implicitly public static final. This value is concatenated into
     * annotation paths, which only accept compile-time constants, and changing it moves every
     * endpoint except scanTransferCode.
     */
    String moduleName = "transferdocs";

    /**添加调拨单*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST(moduleName)
    Observable<TransferOrderCreateResponse> create(@Body RequestBody requestBody);

    /**更新调拨单*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT(moduleName + "/{id}")
    Observable<BaseResponse> update(@Path("id") long id, @Body RequestBody requestBody);

    /**删除订单*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @HTTP(method = "DELETE", path = moduleName + "/{id}", hasBody = true)
    Observable<BaseResponse> delete(@Path("id") long id);

    /**处理分析(调拨单收发列表)*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST(moduleName + "/list?include=fromwarehouse,towarehouse")
    Observable<BaseResponse<JsonObject>> analysis(@Body RequestBody params);

    /**调拨单详情*/
    @GET(moduleName + "/{id}?include=towarehouse,fromwarehouse,user,shop,transferdocskus.sku.item,transferdocskus.unit,transferdocskus.sku.skuattributes,transferdocskus.sku.skuattributes.skuattributetype,transferdocskus.sku.skuimages,docactionables.docaction")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<JsonObject>> transferOrderOfId(@Path("id") long id, @QueryMap HashMap<String, Integer> params);

    /**发货*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT(moduleName + "/{id}/delivery")
    Observable<BaseResponse> delivery(@Path("id") long id);


    /**入库*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT(moduleName + "/receive")
    Observable<BaseResponse> transferIn(@Body RequestBody params);


    /**扫码识别-->获取单据信息*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @GET
    Observable<TransferScanResponse> scanTransferCode(@Url String url);

    /**分页查看调拨单中的商品*/
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @GET(moduleName + "/{id}/items")
    Observable<BaseResponse<JsonObject>> lookMoreProduct(@Path("id") Long id, @QueryMap HashMap<String, Integer> requestBody);

}
