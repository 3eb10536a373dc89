/*
 * Declares the Retrofit HTTP endpoints for products, SKU attributes, stock warnings, warehouses
 * and several batch operations on other records. Each method returns an RxJava Observable, and the
 * request is sent when that Observable is subscribed. Ids go into the path through @Path, filters
 * go into the query string through @QueryMap, and most writes send a prebuilt RequestBody. Callers
 * get an instance through RetrofitManager.product(), as SkuAttributeServiceImpl does, and most
 * results arrive as BaseResponse wrappers around Gson trees or typed payloads.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.model.part1.product.Vat;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.ProductCreateResponse;
import com.solriro.zennelia.domain.response.ProductListResponse;
import com.solriro.zennelia.domain.response.SkuAttributeResponse;
import com.solriro.zennelia.domain.response.WarehouseListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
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
 * Retrofit builds the implementation at run time. Each relative path is resolved against the base
 * URL of the Retrofit instance that creates it, and the Observable return types need an RxJava 2
 * call adapter on that instance.
 */
public interface RetrofitProductService {

    //添加商品接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("items")
    Observable<BaseResponse<JsonObject>> create(@Body RequestBody requestBody);

    //更新商品接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("items/{id}")
    Observable<ProductCreateResponse> update(@Path("id") long id,@Body RequestBody requestBody);

    /**
     * Each map entry becomes one query parameter, so an empty map lists items with no filter.
     */
    @GET("items")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ProductListResponse> getProductList(@QueryMap Map<String,String> param);

    /**
     * Uses the same map-to-query rule as getProductList. New warehouses are posted to the same
     * path by createWarehouse further down.
     */
    @GET("warehouses")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<WarehouseListResponse> getWarehouseList(@QueryMap Map<String, String> param);

    /**
     * No body is sent, so no Content-Type header is declared. The raw BaseResponse carries no
     * typed payload.
     */
    @DELETE("items/{id}")
    Observable<BaseResponse> deleteProduct(@Path("id") long id);

    /**
     * The disable flag and any other settings travel as query parameters on a PUT, not in a body.
     */
    @PUT("items/{id}/disable")
    Observable<BaseResponse> disableProduct(@Path("id") long id, @QueryMap Map<String,String> data);

    /**
     * The sale state is set the same way as in disableProduct: a PUT whose values come only from
     * the query map.
     */
    @PUT("items/{id}/states")
    Observable<BaseResponse> saleOrNotProduct(@Path("id") long id, @QueryMap Map<String,String> data);

    //历史价格
    @POST("items/historyPrice")
    Observable<BaseResponse<JsonObject>> historyPrice(@Body RequestBody requestBody);

    //sku商品销售历史接口
    @POST("salesorders/sku/history")
    Observable<BaseResponse<JsonObject>> getProductSaleSkuHistory(@Body RequestBody requestBody);

    //sku属性商品销售历史接口
    @POST("salesorders/sku/attribute/history")
    Observable<BaseResponse<JsonObject>> getProductSaleAttributeSkuHistory(@Body RequestBody requestBody);

    //添加颜色
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("items/color")
    Observable<BaseResponse<JsonArray>> addProductColor(@Body RequestBody requestBody);

    //添加Vat
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("items/vat")
    Observable<BaseResponse<Vat>> addProductVat(@Body RequestBody requestBody);

    //获取商品详情
    @GET("items/{id}")
    Observable<BaseResponse<JsonObject>> getProductDetail(@Path("id") long id, @QueryMap HashMap<String, String> params);
    //获取商品退货详情
    @GET("items/{id}/return")
    Observable<BaseResponse<JsonObject>> getProductReturnDetail(@Path("id") long id, @QueryMap HashMap<String, String> params);
    //采购商品分析
    @POST("items/purchase?version=2")
    Observable<BaseResponse<JsonObject>> purchaseProductAnalysis(@Body RequestBody requestBody);
    //销售商品分析
    @POST("items/sales?version=2")
    Observable<BaseResponse<JsonObject>> saleProductAnalysis(@Body RequestBody requestBody);
    //商品详情之采购分析
    @POST("items/{id}/purchaseorders?version=2")
    Observable<BaseResponse<JsonObject>> productDetailPurchaseAnalysis(@Path("id") long id, @Body RequestBody requestBody);
    //商品详情之库存分析
    @POST("items/{id}/stocks?version=2")
    Observable<BaseResponse<JsonObject>> productDetailStockAnalysis(@Path("id") long id, @Body RequestBody requestBody);
    //商品详情之销售分析
    @POST("items/{id}/salesorders?version=2")
    Observable<BaseResponse<JsonObject>> productDetailSaleAnalysis(@Path("id") long id, @Body RequestBody requestBody);
    //商品详情之客户分析
    @POST("items/{id}/customers?version=2")
    Observable<BaseResponse<JsonObject>> productDetailCustomerAnalysis(@Path("id") long id, @Body RequestBody requestBody);
    //商品详情之供应商分析
    @POST("items/{id}/suppliers?version=2")
    Observable<BaseResponse<JsonObject>> productDetailSupplierAnalysis(@Path("id") long id, @Body RequestBody requestBody);


    //SKU商品详情之采购分析
    @POST("items/{id}/purchaseorders/{detailId}/list?version=2")
    Observable<BaseResponse<JsonObject>> skuProductDetailPurchaseAnalysis(@Path("id") long id, @Path("detailId") String detailId, @Body RequestBody requestBody);
    //SKU商品详情之库存分析
    @POST("items/{id}/stocks/{detailId}/list?version=2")
    Observable<BaseResponse<JsonObject>> skuProductDetailStockAnalysis(@Path("id") long id, @Path("detailId") String detailId, @Body RequestBody requestBody);
    //SKU商品详情之销售分析
    @POST("items/{id}/salesorders/{detailId}/list?version=2")
    Observable<BaseResponse<JsonObject>> skuProductDetailSaleAnalysis(@Path("id") long id, @Path("detailId") String detailId, @Body RequestBody requestBody);

    //商品详情之客户分析
    @POST("items/{id}/customers/{detailId}/list?version=2")
    Observable<BaseResponse<JsonObject>> productDetailCustomerSaleAnalysis(@Path("id") long id, @Path("detailId") String detailId, @Body RequestBody requestBody);
    //商品详情之供应商分析
    @POST("items/{id}/suppliers/{detailId}/list?version=2")
    Observable<BaseResponse<JsonObject>> productDetailSupplierPurchaseAnalysis(@Path("id") long id, @Path("detailId") String detailId, @Body RequestBody requestBody);
    //添加sku属性
    @POST("skuattributes")
    Observable<SkuAttributeResponse> skuUpdate(@Body RequestBody requestBody);
    //保存库存预警信息
    @POST("items/{id}/stockwarn")
    Observable<BaseResponse<Object>> saveStockStrategy(@Path("id") long id, @Body RequestBody requestBody);

    //保存所有库存预警信息
    @POST("items/batch/stockwarn")
    Observable<BaseResponse<Object>> saveAllStockStrategy(@Body RequestBody requestBody);

    @PUT("customers/batch")
    Observable<BaseResponse<Boolean>> customersBatch(@Body RequestBody requestBody);

    /**
     * Follows the same pattern as customersBatch, but for suppliers.
     */
    @PUT("suppliers/batch")
    Observable<BaseResponse<Boolean>> suppliersBatch(@Body RequestBody requestBody);

    //商品批量操作
    @PUT("items/batch")
    Observable<BaseResponse<Boolean>> batch(@Body RequestBody requestBody);

    /**
     * Has the same path as deleteSalesordersBatch. Only the HTTP method decides whether the batch
     * is updated or deleted.
     */
    @PUT("salesorders/batch")
    Observable<BaseResponse<Boolean>> salesordersBatch(@Body RequestBody requestBody);

    @HTTP(method = "DELETE",path = "salesorders/batch",hasBody = true)//批量删除销售单
    Observable<BaseResponse<Boolean>> deleteSalesordersBatch(@Body RequestBody requestBody);

    /**
     * Disabling is sent as a PUT to a dedicated disable path, not as a DELETE.
     */
    @PUT("payments/disable/batch")
    Observable<BaseResponse<Boolean>> paymentsDisableBatch(@Body RequestBody requestBody);

    /**
     * Uses the same DELETE-with-body form as deleteSalesordersBatch.
     */
    @HTTP(method = "DELETE",path = "purchaseorders/batch",hasBody = true)//批量删除采购单
    Observable<BaseResponse<Boolean>> deletePurchaseordersBatch(@Body RequestBody requestBody);
    /**
     * Despite the general name, this sends a DELETE with a body to statements/batch.
     */
    @HTTP(method = "DELETE",path = "statements/batch",hasBody = true)//批量删除对账单
    Observable<BaseResponse<Boolean>> statementsBatch(@Body RequestBody requestBody);

    //仓库接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("warehouses")
    Observable<BaseResponse> createWarehouse(@Body RequestBody requestBody);
}
