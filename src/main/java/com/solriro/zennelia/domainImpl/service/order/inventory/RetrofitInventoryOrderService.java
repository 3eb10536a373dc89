/*
 * Retrofit declaration of the inventory document endpoints under inventorydocs, plus warehouse
 * endpoints for listing warehouses and for starting or cancelling inventory mode. Each call
 * returns an RxJava Observable; InventoryOrderServiceImpl blocks on most of them and hands some
 * straight to its callers.
 */
package com.solriro.zennelia.domainImpl.service.order.inventory;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.EnableWarehouseResponse;
import com.solriro.zennelia.domain.response.InventoryCategorySkuCountResponse;
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse;

import io.reactivex.Observable;

import java.util.HashMap;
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

public interface RetrofitInventoryOrderService {

    /**
     * Base path joined to most endpoint paths; the list, preview and stash paths spell it out
     * literally.
     */
    String moduleName = "inventorydocs";

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName)
    Observable<InventoryOrderCreateResponse> create(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}")
    Observable<BaseResponse> alterOrderOfId(@Path("id") long id, @Body RequestBody body);

    /**
     * The fixed include list pulls the nested SKU, stock, item, user, warehouse and action
     * relations, and the paging map is appended, giving for example
     * inventorydocs/5?include=...&page=1&per_page=5.
     */
    @GET(moduleName + "/{id}" + "?include=doctags,inventorydocskus.skustock.sku.item,inventorydocskus.skustock.sku.skuattributes,user,shop,warehouse,docactionables.docactions,inventorydocskus.skustock.sku.skuimages")
    Observable<BaseResponse<JsonObject>> inventoryOrderOfId(@Path("id") long id, @QueryMap HashMap<String, Integer> paging);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}" + "/confirm")
    Observable<BaseResponse> approvalOfId(@Path("id") long id);

    @GET(moduleName)
    Observable<BaseResponse<JsonObject>> allInventoryOrders();

    /**
     * The query map carries the disable flag as 1 or 0.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}" + "/disable")
    Observable<BaseResponse> obsoleteOfId(@Path("id") long id, @QueryMap Map<String, String> map);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE(moduleName + "/{id}")
    Observable<BaseResponse> deleteOfId(@Path("id") long id);

    @GET("warehouses")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<EnableWarehouseResponse> getEnableWarehouseList(@QueryMap Map<String, String> queryParameter);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}" + "/items")
    Observable<BaseResponse<JsonObject>> lookMoreProduct(@Path("id") Long id, @QueryMap HashMap<String, Integer> paging);

    /**
     * Listing is a POST whose body carries filters and paging, with warehouse and user included.
     */
    @POST("inventorydocs/list?include=warehouse,user")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<JsonObject>> analysis(@Body RequestBody body);


    /**
     * Posts to the preview path but returns a SKU count response; the order preview itself posts
     * to inventorydocs/stash.
     */
    @POST("inventorydocs/preview")
    Observable<InventoryCategorySkuCountResponse> inventorySkuItemTotalQuantity(@Body RequestBody body);

    /**
     * Both inventory-mode calls take a warehouse id, not an order id.
     */
    @PUT("warehouses/{id}/start/inventory")
    Observable<BaseResponse> startInventoryMode(@Path("id") long id);

    @PUT("warehouses/{id}/cancel/inventory")
    Observable<BaseResponse> endInventoryMode(@Path("id") long id);

    /**
     * 创建盘点单预览
     * @param body parameter
     * @return preview data
     */
    @POST("inventorydocs/stash")
    Observable<BaseResponse<JsonObject>> inventoryOrderPreview(@Body RequestBody body);
}
