package com.solriro.zennelia.pay.moudle;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The wallet a pay code is made for: WeChat (1) or Alipay (2), the values of
 * PayCashConfig.WECHATPAY and PayCashConfig.ALIPAY.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({PayType.WECHAT, PayType.ALIPAY})
public @interface PayType {
    int WECHAT = 1;
    int ALIPAY = 2;
}
