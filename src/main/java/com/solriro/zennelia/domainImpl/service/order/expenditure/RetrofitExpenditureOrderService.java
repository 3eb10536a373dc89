/*
 * Declares the Retrofit endpoint for expenditure documents. create POSTs a JSON body that the
 * caller has already built to the expendituredocs path, relative to the Retrofit base URL.
 * itemModuleName is declared but not used in this interface.
 */
package com.solriro.zennelia.domainImpl.service.order.expenditure;

import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RetrofitExpenditureOrderService {
    String orderModuleName = "expendituredocs";
    String itemModuleName = "expenditureitems";

    @POST(orderModuleName)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ExpenditureOrderCreateResponse> create(@Body RequestBody requestBody);

}
