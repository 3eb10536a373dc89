/*
 * Declares the address endpoints for Retrofit. Every path is built from moduleName and resolved
 * against the client's base URL. Each call sends JSON Content-Type and Accept headers and returns
 * an RxJava Observable that emits the parsed response.
 */
package com.solriro.zennelia.domainImpl.service.address;

import com.solriro.zennelia.domain.response.AddressListResponse;
import com.solriro.zennelia.domain.response.AddressResponse;
import com.solriro.zennelia.domain.response.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetrofitAddressService {
    /**
     * As an interface field this is implicitly a static final compile-time constant, which is what
     * allows its use inside the annotation path values.
     */
    String moduleName = "addresses";

    /**
     * Listing goes through POST with a JSON body rather than through GET, so any filter criteria
     * travel in the request body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName + "/list")
    public Observable<AddressListResponse> addressList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(moduleName)
    public Observable<BaseResponse> createAddress(@Body RequestBody requestBody);

    /**
     * Retrofit replaces {id} with addressId and appends each params entry as a URL query
     * parameter.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET(moduleName + "/{id}")
    public Observable<AddressResponse> addressById(@Path("id") final long addressId,
                                                   @QueryMap Map<String, String> params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(moduleName + "/{id}")
    public Observable<BaseResponse> updateAddress(@Path("id") final long addressId,
                                                  @Body RequestBody requestBody);
}
