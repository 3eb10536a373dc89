/*
 * Retrofit declaration of one POST to /api/print/salesorder that sends a caller-built body and
 * returns the unparsed response.
 */
package com.solriro.zennelia.domainImpl.service.print;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RetrofitPrintService{

    @POST("/api/print/salesorder")
    Observable<ResponseBody> printSalesOrder(@Body RequestBody body);

}
