package com.solriro.zennelia.pay.http;

import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.AggregatePayCode;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The pay API under PayCashConfig.getUrl(). Each body is the request's fields over the
 * PayCashConfig default parameters.
 */
public interface PayApi {
    /** Makes a pay order for the amount and returns the QR code content to show. */
    @POST("aggregatepay/qrcode")
    Observable<PayBaseResponse<AggregatePayCode>> aggregatePayCode(@Body Map<String, Object> body);

    /** State of the pay order behind a QR code. */
    @POST("aggregatepay/query")
    Observable<PayBaseResponse<AggregatePay>> aggregatePayResult(@Body Map<String, Object> body);

    /** Charges the amount to a customer's pay code. */
    @POST("aggregatepay/micropay")
    Observable<PayBaseResponse<AggregatePay>> scanPay(@Body Map<String, Object> body);
}
