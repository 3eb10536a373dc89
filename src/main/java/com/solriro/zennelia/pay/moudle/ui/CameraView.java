package com.solriro.zennelia.pay.moudle.ui;

import com.solriro.zennelia.pay.base.BaseView;
import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;

/**
 * The scanning screen: the outcome of charging the scanned pay code.
 */
public interface CameraView extends BaseView {
    void onSuccess(PayBaseResponse<AggregatePay> response);

    void onFailed(int code, String errorMsg);
}
