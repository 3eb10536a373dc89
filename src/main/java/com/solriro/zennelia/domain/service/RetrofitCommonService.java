/*
 * Retrofit endpoint declarations, each returning an RxJava Observable of the decoded reply.
 */
package com.solriro.zennelia.domain.service;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.request.product.ImageSearchRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SearchPictureResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitCommonService {

    /**
     * Paths starting with a slash resolve from the host root, while relative ones such as
     * items/type/list are appended to the base URL.
     */
    @GET("/api/cms/banners")
    Observable<BaseResponse<JsonObject>> getBanners();

    /**
     * With an empty GET path the Url argument supplies the whole address; the body is returned
     * unparsed.
     */
    @GET()
    Observable<ResponseBody> downloadImgFromNet(@Url String messageUrl);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"}) //需要添加头
    @POST("items/type/list")
    Observable<JsonObject> getProductListByImageSearch(@Body ImageSearchRequest imageSearchRequest);

    /**
     * Same path as the image search, but the caller builds the RequestBody and its content type,
     * and the reply is typed.
     */
    @POST("items/type/list")
    Observable<BaseResponse<SearchPictureResponse>> getProductListByProductGroup(@Body RequestBody requestBody);




    @GET("/api/masks/token")
    Observable<BaseResponse<String>> getMaskToken();

    @GET("device/shop")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<JsonObject>> savePrintTemplates();
}
