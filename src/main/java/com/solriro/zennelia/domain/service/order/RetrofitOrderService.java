package com.solriro.zennelia.domain.service.order;

import com.solriro.zennelia.domain.response.ReturnOrderCheckResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 订单Service
 */
public interface RetrofitOrderService {
    /**
     * 退货检查
     *
     * @param requestBody 请求体
     * @return 检查结果
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("items/returnCheck")
    Observable<ReturnOrderCheckResponse> returnCheck(@Body RequestBody requestBody);
}
