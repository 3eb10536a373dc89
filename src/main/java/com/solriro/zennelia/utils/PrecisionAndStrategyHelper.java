/*
 * Reads each precision-and-strategy setting from the current user's company config through the
 * registered domain API. No getter caches anything: each walks the whole chain on every call, so a
 * changed config shows on the next call. Every link in the chain is dereferenced, so a null API,
 * service or config makes the getter throw. BigDecimalUtil maps its precision type constants to
 * these getters, and it uses their results to set scale and rounding.
 */
package com.solriro.zennelia.utils;

import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;

public class PrecisionAndStrategyHelper {

    /**
     * 获取价格精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getPricePrecision() {
        // BigDecimalUtil resolves PRECISION_PRICE through this getter;
        // updateByPrecisionAndStrategy then takes its precision as the scale and its strategy as
        // the rounding mode.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getPricePrecision();
    }

    /**
     * 获取折扣后价格精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getDiscountPricePrecision() {
        // Backs PRECISION_DISCOUNT_PRICE in BigDecimalUtil.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getDiscountPricePrecision();
    }

    /**
     * 获取明细总计金额精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getSubTotalPricePrecision() {
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getSubTotalPricePrecision();
    }

    /**
     * 获取已收款金额精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getPaymentPricePrecision() {
        // Backs PRECISION_PAYMENT_PRICE.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getPaymentPricePrecision();
    }

    /**
     * 获取订单总金额精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getTotalPricePrecision() {
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getTotalPricePrecision();
    }

    /**
     * 获取未收款精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getDuePricePrecision() {
        // Backs PRECISION_DUE_FEE in BigDecimalUtil.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getDuePricePrecision();
    }

    /**
     * 获取可用库存精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getStockPrecision() {
        // Backs PRECISION_STOCK, one of the types BigDecimalUtil prints with trailing zeros
        // stripped.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getStockPrecision();
    }

    /**
     * 获取数量精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getQuantityPrecision() {
        // Backs PRECISION_QUANTITY, and also backs getQuantityTotalPrecision below.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getQuantityPrecision();
    }

    /**
     * 获取明细总数量精度
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getQuantitySubTotalPrecision() {
        // Backs PRECISION_SUBTOTAL_QUANTITY.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getSubTotalQuantityPrecision();
    }

    /**
     * 获取总数量精度 (使用数量精度)
     *
     * @return PrecisionAndStrategy
     */
    public static PrecisionAndStrategy getQuantityTotalPrecision() {
        // Reads the same config getter as getQuantityPrecision, so total and per-line quantities
        // always share one setting.
        return DomainRegisterManager.getApi().getUserInfoService().getCompanyConfigInfo().getQuantityPrecision();
    }
}
