/*
 * Declares the supplier HTTP calls as Retrofit methods, each returning an RxJava Observable of the
 * parsed response. Every path is built on moduleName, and every method sends JSON content and
 * accept headers. Callers build each JSON body themselves as an okhttp RequestBody, or pass
 * filters as a string map, so the payload shapes are decided outside this interface. Responses
 * arrive either as typed response classes or as a BaseResponse around a raw Gson JsonObject that
 * the caller parses.
 */
package com.solriro.zennelia.domainImpl.service.customer;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.SupplierPosWhichNeedPayInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SupplierInfoResponse;
import com.solriro.zennelia.domain.response.SupplierListResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for suppliers: create, edit and delete, lists, detail, finance and purchase
 * history lists. Paths are relative to the client's base URL.
 */
public interface RetrofitSupplierService {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant;
     * that is what lets it be concatenated into the annotation paths below, which only accept
     * constant values.
     */
    String moduleName = "suppliers";

    /**
     * Posts the prebuilt JSON body to the collection path and returns the new record as a raw
     * JsonObject for the caller to read.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName)
    Observable<BaseResponse<JsonObject>> create(@Body RequestBody requestBody);

    /**
     * A plain GET where each map entry becomes a name=value query parameter, and the reply is
     * parsed straight into the typed list response.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName)
    Observable<SupplierListResponse> supplier(@QueryMap Map<String, String> params);

    /**
     * The id fills the {id} segment, so this deletes one supplier; the batch delete further down
     * sends its ids in a body instead.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE(moduleName + "/{id}")
    Observable<BaseResponse> delete(@Path("id") long id);

    /**
     * PUT on the same {id} path, with the full JSON body the caller built replacing the editable
     * fields.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}")
    Observable<BaseResponse> modify(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * The include query is fixed in the path string, so this detail call always asks for addresses
     * and supplier groups. The next method hits the same path without it and maps to a typed
     * response.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}?include=addresses,suppliergroups")
    Observable<BaseResponse<JsonObject>> getSupplierDetail(@Path("id") long id);

    /**
     * Same resource as the call above, but without the include list and parsed into
     * SupplierInfoResponse rather than a raw JsonObject.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}")
    Observable<SupplierInfoResponse> aGetSupplierDetail(@Path("id") long id);

    //供应商列表（视图）
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/list?version=2")
    Observable<BaseResponse<JsonObject>> supplierAnalysis(@Body RequestBody requestBody);

    /**
     * The body carries the caller's filters and the reply is typed as the list of this supplier's
     * purchase orders that still need paying.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/purchaseorders/need_pay")
    Observable<BaseResponse<SupplierPosWhichNeedPayInfo>> supplierPurchaseOrdersNeedPayList(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * Plain GET with no body or filters; the finance figures come back as a raw JsonObject.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}/finance")
    Observable<BaseResponse<JsonObject>> supplierFinance(@Path("id") long id);

    //往来余额明细
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/balances")
    Observable<BaseResponse<JsonObject>> balanceRecord(@Path("id") long id, @Body RequestBody requestBody);

    //未结清进货单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/purchaseorders/unpaid")
    Observable<BaseResponse<JsonObject>> unsettledPurchaseOrders(@Path("id") long id, @Body RequestBody requestBody);

    //未结清对账单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/statements/unpaid")
    Observable<BaseResponse<JsonObject>> unsettledstatementOrders(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * version=2 is part of the path string, so Retrofit sends it as a query parameter on every
     * call while the filters and paging travel in the JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/purchaseorders?version=2")
    Observable<BaseResponse<JsonObject>> purchaseOrders(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * Posts filters for the items bought from this supplier, again pinned to version=2 by the
     * path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/items?version=2")
    Observable<BaseResponse<JsonObject>> purcahseProducts(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * The Java parameter productId fills the {item_id} segment; only the annotation name has to
     * match the placeholder.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/items/{item_id}")
    Observable<BaseResponse<JsonObject>> purchaseProductDetail(@Path("id") long id, @Path("item_id") long productId, @Body RequestBody requestBody);

    /**
     * The SKU id is a String here while the supplier id is a long, so it goes into the path
     * exactly as the caller formats it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/skus/{sku_id}")
    Observable<BaseResponse<JsonObject>> purchaseProductSkuDetail(@Path("id") long id, @Path("sku_id") String skuId, @Body RequestBody requestBody);

    //收支流水
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/payments?version=2")
    Observable<BaseResponse<JsonObject>> supplierPayments(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * Although this is a PUT, its options go out as query parameters taken from the map, with no
     * request body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}/disable")
    Observable<BaseResponse> disable(@Path("id") long id, @QueryMap Map<String, String> data);

    /**
     * Like disable, the freeze options are sent as query parameters from the map on a bodyless
     * PUT.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}/freeze")
    Observable<BaseResponse> freeze(@Path("id") long id, @QueryMap Map<String, String> data);

    //批量删除供应商
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @HTTP(method = "DELETE", path = moduleName + "/batch", hasBody = true)
    Observable<BaseResponse> deleteSuppliers(@Body RequestBody requestBody);
}
