package com.solriro.zennelia.ui.widget.base.floatBox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 悬浮框的业务类型
 */

@Retention(RetentionPolicy.SOURCE)
public @interface MaskFloatBoxType {
    /**
     * 多客已绑定
     */
    int BINDED_USER = 1;
    /**
     * 疑似多客
     */
    int DETECTED_POSSIBLE_USER = 2;
    /**
     * 客户疑似没有在用多客
     */
    int UNDETECTED_CLIENT = 3;
    /**
     * 供应商疑似没有在用多客
     */
    int UNDETECTED_SUPPLIER = 4;
    /**
     * 商品下游状态查看
     */
    int PRODUCT_FLOATING_BOX = 5;
}
