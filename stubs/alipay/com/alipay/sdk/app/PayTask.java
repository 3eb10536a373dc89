// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no Alipay here, so every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers as the SDK does when the user leaves the payment without paying:
 * resultStatus "6001". It never reports "9000" (paid).
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "Alipay is not available in " + activity.getClass().getSimpleName() + "; payment not made");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
