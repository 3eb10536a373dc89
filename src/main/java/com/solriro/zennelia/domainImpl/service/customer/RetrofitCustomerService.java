/*
 * Declares the customer HTTP calls for Retrofit, which builds their requests from these
 * annotations: the path under "customers", a JSON body or a query map, and JSON headers. Each
 * method returns an Observable that emits the parsed reply. Calls declared with BaseResponse rely
 * on the app's converter to fill code, message and result; with CustomConverterFactory, a
 * JsonObject result gets the whole reply body and a raw BaseResponse gets an untyped result.
 */
package com.solriro.zennelia.domainImpl.service.customer;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.CustomerSearchInfo;
import com.solriro.zennelia.domain.bean.StatementsWithCashInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.CustomerInfoResponse;
import com.solriro.zennelia.domain.response.CustomerListResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for customers: create and edit, lists and search, detail, finance and
 * history lists, recharge and points. Paths are relative to the client's base URL.
 */
public interface RetrofitCustomerService {
    /**
     * Interface fields are implicitly static final, so this constant can appear in the annotation
     * values below; changing it moves every path in the interface.
     */
    String moduleName = "customers";

    /**
     * The JsonObject result lets the caller read whatever the server returns for the new customer
     * without a fixed bean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName)
    Observable<BaseResponse<JsonObject>> create(@Body RequestBody requestBody);

    /**
     * A raw BaseResponse carries only the status; nothing typed comes back from an edit.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}")
    Observable<BaseResponse> modify(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * The map is sent as URL query parameters, not as a body, so this PUT goes out without a
     * request body even though it declares a JSON content type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}/disable")
    Observable<BaseResponse> disableCustomer(@Path("id") long id, @QueryMap Map<String, String> data);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}/freeze")
    Observable<BaseResponse> freezeCustomer(@Path("id") long id, @QueryMap Map<String, String> data);

    //批量删除客户
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @HTTP(method = "DELETE", path = moduleName + "/batch", hasBody = true)
    Observable<BaseResponse> deleteCustomers(@Body RequestBody requestBody);

    /**
     * Declared with its own response class, so its parsing follows that class instead of a
     * BaseResponse<JsonObject> result.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName)
    Observable<CustomerListResponse> getCustomerList(@QueryMap Map<String, String> params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/search")
    Observable<BaseResponse<CustomerSearchInfo>> customerSearch(@Body RequestBody requestBody);

    /**
     * The include list is a fixed query string in the relative URL; Retrofit allows it because the
     * only replacement block, {id}, sits in the path part.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}?include=addresses,customergroups,vip")
    Observable<BaseResponse<JsonObject>> getCustomerDetail(@Path("id") long id);

    /**
     * Same path as getCustomerDetail but without the include list, parsed into
     * CustomerInfoResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}")
    Observable<CustomerInfoResponse> agetCustomerDetail(@Path("id") long id);

    //客户列表（视图）
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/list?version=2")
    Observable<BaseResponse<JsonObject>> customerAnalysis(@Body RequestBody requestBody);

    /**
     * A typed result: the reply is read into StatementsWithCashInfo instead of a loose JsonObject.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/statements/need_pay")
    Observable<BaseResponse<StatementsWithCashInfo>> statementsWithWaitCash(@Path("id") long id, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}/finance")
    Observable<BaseResponse<JsonObject>> customerFinance(@Path("id") long id);

    //往来余额明细
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/balances")
    Observable<BaseResponse<JsonObject>> balanceRecord(@Path("id") long id, @Body RequestBody requestBody);

    //未结清销售单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/salesorders/unpaid")
    Observable<BaseResponse<JsonObject>> unPaySaleHistoryOrders(@Path("id") long id, @Body RequestBody requestBody);

    //未结清对账单
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/statements/unpaid")
    Observable<BaseResponse<JsonObject>> statementOrdersNeedPay(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * version=2 is sent with every call as a fixed query parameter; removing it changes which form
     * of the list the server is asked for.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/salesorders?version=2")
    Observable<BaseResponse<JsonObject>> saleHistoryOrders(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * detailId is a String and Retrofit URL-encodes path values, so characters such as a slash
     * cannot split the path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/salesorders/{detailId}/list?version=2")
    Observable<BaseResponse<JsonObject>> saleHistoryOrdersDetail(@Path("id") long id, @Path("detailId") String detailId, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/items?version=2")
    Observable<BaseResponse<JsonObject>> saleProduct(@Path("id") long id, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/items/{item_id}")
    Observable<BaseResponse<JsonObject>> saleProductDetail(@Path("id") long id, @Path("item_id") long productId, @Body RequestBody requestBody);

    /**
     * skuId fills {sku_id}, so the server gets the customer and the SKU as two path segments.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/skus/{sku_id}")
    Observable<BaseResponse<JsonObject>> saleProductSkuDetail(@Path("id") long id, @Path("sku_id") long skuId, @Body RequestBody requestBody);

    //收支流水
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/payments?version=2")
    Observable<BaseResponse<JsonObject>> customerPayments(@Path("id") long id, @Body RequestBody requestBody);

    //充值
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/recharge")
    Observable<BaseResponse> customerRecharge(@Path("id") long id, @Body RequestBody requestBody);

    //积分流水
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}/points")
    Observable<BaseResponse<JsonObject>> obtainIntegrals(@Path("id") long id, @QueryMap Map<String, String> params);

    //调整积分
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/{id}/points")
    Observable<BaseResponse> adjustIntegrals(@Path("id") long id, @Body RequestBody requestBody);
}
