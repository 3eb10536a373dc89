package com.solriro.zennelia.pay.moudle.callback;

import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;

/**
 * Result of a payment through a shown QR code (QrCodeActivity): onSuccess once the code has been paid.
 */
public interface AggregatePayCodeResultListener {
    void onSuccess(PayBaseResponse<AggregatePay> response);

    void onFailed(int code, String msg);
}
