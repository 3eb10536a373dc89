/*
 * Reports a refund's outcome: the server's untyped response, or a failure code and message.
 */
package com.solriro.zennelia.pay.moudle.callback;

import com.solriro.zennelia.pay.domain.response.PayBaseResponse;

/**
 * Result of a refund.
 */
public interface RefundResultListener {
    void onSuccess(PayBaseResponse response);

    void onFailed(int code, String msg);
}
