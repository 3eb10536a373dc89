package com.solriro.zennelia.pay.moudle.ui;

import com.solriro.zennelia.pay.base.BaseView;
import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.AggregatePayCode;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;

/**
 * The QR code screen: a code to show, then the payment once it is made.
 */
public interface QrCodeView extends BaseView {
    void onPayCodeSuccess(PayBaseResponse<AggregatePayCode> response);

    void onPayCodeFailed(int code, String error);

    /** The order behind the code has been paid. */
    void onPayResultSuccess(PayBaseResponse<AggregatePay> response);

    /** A check of the order's state failed; checking goes on. */
    void onPayResultFailed(int code, String error);
}
