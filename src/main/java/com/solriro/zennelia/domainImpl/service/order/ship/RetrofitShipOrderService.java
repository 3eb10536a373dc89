/*
 * Declares the Retrofit endpoints for delivery documents: listing usable transport companies,
 * creating a delivery, reading it with caller-chosen query parameters, editing it, paying its
 * freight, deleting it, changing its address and marking goods sent. Every call except the
 * transport-company list builds its path from moduleName, so those calls share one root.
 */
package com.solriro.zennelia.domainImpl.service.order.ship;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.LogisticsCompanyRes;
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitShipOrderService {
    /**
     * A compile-time constant concatenated into the annotation paths below, so changing it moves
     * every delivery endpoint at once.
     */
    String moduleName = "deliverydocs";


    /**
     * This endpoint sits outside the delivery root, with use=1 fixed as a query on the path. The
     * result binds straight to LogisticsCompanyRes instead of a JsonObject.
     */
    @GET("transportways?use=1")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<LogisticsCompanyRes>> logisticsCompany();

    /**
     * 创建物流
     */

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST(moduleName)
    Observable<BaseResponse<JsonObject>> createDelivery(@Body RequestBody body);

    /**
     * 发货单详情
     */
    @GET(moduleName + "/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse<JsonObject>> deliveryDetail(@Path("id") long id, @QueryMap Map<String, String> base64Auth);

    /**
     * 修改物流
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT(moduleName + "/{id}")
    Observable<BaseResponse<NetShipOrderDetailInfo>> modifyDeliveryDetail(@Path("id") long id, @Body RequestBody bodyString);

    /**
     * 支付运费
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST(moduleName + "/{id}/payments")
    Observable<BaseResponse<NetShipOrderDetailInfo>> pay(@Path("id") long id, @Body RequestBody bodyString);

    @DELETE(moduleName + "/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<BaseResponse> deleteDeliver(@Path("id") long id);


    /**
     * Both ids go into the path, and the request carries no body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT(moduleName + "/{id}/address/{address_id}")
    Observable<BaseResponse> updateShippingOrderAddress(@Path("id") long id, @Path("address_id") long address_id);

    /**
     * Takes only the path id and returns the updated delivery as NetShipOrderDetailInfo.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST(moduleName + "/{id}/delivery")
    Observable<BaseResponse<NetShipOrderDetailInfo>> sendGoods(@Path("id") long id);


}
