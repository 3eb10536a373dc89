package com.solriro.zennelia.pay.moudle.callback;

import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;

/**
 * Result of a payment by the customer's pay code (scanned in CameraActivity).
 */
public interface AggregatePayResultListener {
    void onSuccess(PayBaseResponse<AggregatePay> response);

    void onFailed(int code, String msg);
}
