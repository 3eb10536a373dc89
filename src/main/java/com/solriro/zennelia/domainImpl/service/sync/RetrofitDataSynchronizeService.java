/*
 * Declares the Retrofit endpoints that the sync layer uses to pull reference data, settings and
 * version records from the server. Retrofit generates the implementation, and each method's
 * annotation gives the HTTP verb and path. Most methods return an RxJava Observable of
 * BaseResponse wrapping a raw Gson JsonObject, so callers parse it into model types. Relative
 * paths resolve against the client's base URL, while the leading slash in "/api/syncs" makes that
 * path resolve from the host root. The file download instead returns a Retrofit Call of the raw
 * ResponseBody, and its @Url argument replaces the base URL entirely.
 */
package com.solriro.zennelia.domainImpl.service.sync;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Instances come from RetrofitManager.dataSynchronize(), as in VersionServiceImpl. No request is
 * sent until an Observable is subscribed or the Call is executed.
 */
public interface RetrofitDataSynchronizeService {

    /**
     * The timestamp is written into the path as a plain number, so a lastSyncTime of 12345
     * requests "syncs/12345".
     */
    @GET("syncs/{time}")
    Observable<BaseResponse<JsonObject>> sync(@Path("time") long lastSyncTime);

    //增量同步
    @POST("/api/syncs")
    Observable<BaseResponse<JsonObject>> incrementalSync(@Body RequestBody uploadData);

    // 同步配置 config list
    @POST("configs/list")
    Observable<BaseResponse<JsonObject>> configsettings();

    // 同步插件列表
    @POST("plugins/list")
    Observable<BaseResponse<JsonObject>> plugins();

    /**
     * Like the config and plugin lists above, this POST takes no arguments, so every call sends
     * the same request.
     */
    @POST("permissions/list")
    Observable<BaseResponse<JsonObject>> permissions();

    //1.同步商品分组信息项
    @GET("itemgroups")
    Observable<BaseResponse<JsonObject>> productGroups();

    //2.同步商品尺码信息项//3.同步商品颜色信息项//4.同步商品尺码组信息项
    @GET("skuattributegroups?include=skuattributes")
    Observable<BaseResponse<JsonObject>> skuAttributeGroups();

    //2.同步商品尺码信息项//3.同步商品颜色信息项//4.同步商品尺码组信息项
    @GET("skuattributetypes")
    Observable<BaseResponse<JsonObject>> skuAttributeTypes();

    // 同步商品sku属性
    @GET("skuattributes")
    Observable<BaseResponse<JsonObject>> skuAttributes();

    //5.同步商品规格信息项
    @GET("specifications")
    Observable<BaseResponse<JsonObject>> specifications();

    //6.同步商品计量单位
    @GET("units")
    Observable<BaseResponse<JsonObject>> units();

    //7.同步商品同步范围分组
    @GET("quantityrangegroups")
    Observable<BaseResponse<JsonObject>> quantityRangeGroups();

    //22.同步vip信息
    @GET("vips")
    Observable<BaseResponse<JsonObject>> clientVips();

    // 同步客户分组
    @GET("customergroups")
    Observable<BaseResponse<JsonObject>> customerGroups();

    //12.同步店铺仓库信息
    @GET("warehouses")
    Observable<BaseResponse<JsonObject>> warehouses();

    //13.同步开单分类
    @GET("expenditureitems")
    Observable<BaseResponse<JsonObject>> expenditures();

    //14.同步交易单据类型
    @GET("doctypes")
    Observable<BaseResponse<JsonObject>> orderTypes();

    //16.同步订单费用类型
    @GET("docfeetypes")
    Observable<BaseResponse<JsonObject>> orderFeeTypes();

    // 同步视图和过滤条件
    @GET("layouts/?version=2")
    Observable<BaseResponse<JsonObject>> viewAndFilter();

    // 同步支付方式
    @GET("paymentmethods")
    Observable<BaseResponse<JsonObject>> paymentMethods();

    // 同步商品价格分组
    @GET("pricelevels")
    Observable<BaseResponse<JsonObject>> priceLevels();

    // 同步员工信息
    @GET("staffs")
    Observable<BaseResponse<JsonObject>> staffs();

    // 同步店铺信息
    @GET("shops")
    Observable<BaseResponse<JsonObject>> shops();

    // 获取公司，店铺，员工信息
    @GET("users/self_info?include=company.account,shop,staff.account,role")
    Observable<BaseResponse<JsonObject>> companyAccountInfo();

    // 获取扩展字段
    @GET("extensions")
    Observable<BaseResponse<JsonObject>> extensions(@QueryMap Map<String, String> options);

    /*
     * 单据标签
     */
    @GET("doctags")
    Observable<BaseResponse<JsonObject>> orderTags();

    /*
     * 角色信息同步
     */
    @GET("roles")
    Observable<BaseResponse<JsonObject>> roles();

    /**
     * SKU标签
     */
    @GET("docdetailtags")
    Observable<BaseResponse<JsonObject>> orderSkuTags();

    // 获取app版本信息
    @GET("applications/{id}")
    Observable<BaseResponse<JsonObject>> appVersion(@Path("id") long id);

    // 下载文件
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String url);
}
