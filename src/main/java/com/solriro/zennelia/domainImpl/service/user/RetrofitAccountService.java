/*
 * Declares the account endpoints as a Retrofit interface. Each method names an HTTP verb and a
 * path relative to the base URL, and returns an RxJava Observable that makes the call when
 * subscribed. Most methods fix JSON Content-Type and Accept headers. Request bodies arrive as
 * ready-made RequestBody objects, so callers build the JSON themselves. The calls cover phone and
 * third-party login, verification codes, account lookup and update, user binding, image upload,
 * file download and scan login.
 */
package com.solriro.zennelia.domainImpl.service.user;

import com.google.gson.JsonObject;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.bean.AccountInfo;
import com.solriro.zennelia.domain.bean.WeChatUserInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.BindUserResponse;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.response.ScanTypeResponse;
import com.solriro.zennelia.domain.response.UploadImageResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitAccountService {
    String moduleName = "accounts";

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auth/phone")
    Observable<LoginResponse> loginZenneliaAccount(@Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auth/openid")
    Observable<LoginResponse> loginByThirdParty(@Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("verifycodes")
    Observable<BaseResponse> getVerifyCode(@Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE("accounts/{id}")
    Observable<BaseResponse> destoryZenneliaAccount(@Path("id") int id);

    /**
     * The include list is fixed in the path, and entries from maps are appended after it as
     * further query parameters.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("accounts?include=users.role,companies,companies.users,applies,companies.users.accountuser,alliances")
    Observable<BaseResponse<JsonObject>> getZenneliaAccountByToken(@QueryMap Map<String, String> maps);

    /**
     * The phone value is substituted into the path segment and URL-encoded by Retrofit.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("accounts/getByPhone/{phone}?")
    Observable<BaseResponse<AccountDetailInfo>> getZenneliaAccountDetailByPhone(@Path("phone") String phone, @QueryMap Map<String, String> maps);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("accounts/{id}")
    Observable<BaseResponse<AccountDetailInfo>> getZenneliaAccountDetailById(@Path("id") int id, @QueryMap Map<String, String> maps);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("accounts")
    Observable<BaseResponse<AccountInfo>> updateAccountInfo(@Body RequestBody putJson);

    //登出
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE("accounts/logout/{id}")
    Observable<BaseResponse> logoutZenneliaAccount(@Path("id") int id);

    //登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("accounts/user_login/{user_id}")
    Observable<LoginResponse> loginCompany(@Path("user_id") long company_id, @Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("accounts/bind_user")
    Observable<BindUserResponse> bindAccountUser(@Body RequestBody postJson);


    //解除绑定
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @DELETE("accounts/unbind_user/{id}")
    Observable<BaseResponse> unbindAdminUser(@Path("id") int id);


    /**
     * No fixed headers here, so the content type comes from the RequestBody passed in, which lets
     * a caller send an image or multipart body.
     */
    @POST("images")
    Observable<UploadImageResponse> uploadImage(@Body RequestBody postJson);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    /**
     * The full address is given on each call, so the scan target need not share the base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET
    Observable<ScanTypeResponse> scan(@Url String fileUrl);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/users/login_auth")
    Observable<BaseResponse> scanLogin(@Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("wxauth/users")
    Observable<BaseResponse<WeChatUserInfo>> weChatUserInfoByCode(@QueryMap Map<String, String> map);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auth/openid_phone")
    Observable<LoginResponse> bindByThirdParty(@Body RequestBody postJson);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("accounts/openid/unbind")
    Observable<BaseResponse> unBindWeChat();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("accounts/openid/bind")
    Observable<BaseResponse> bindLoginAccountByThirdParty(@Body RequestBody postJson);
}
