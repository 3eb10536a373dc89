/*
 * Turns a digit string into a discount fraction, and exposes a discount condition's return flag.
 */
package com.solriro.duokexiao.module.shopcart.extend

import android.text.TextUtils
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import java.math.BigDecimal

fun parseDiscount(saleStr: String): BigDecimal {
    var value = BigDecimal.ONE
    if (!TextUtils.isEmpty(saleStr)) {
        try {
            // The value is divided by ten to the power of the string's length, so "85" gives 0.85
            // and "5" gives 0.5. Empty or non-numeric input keeps ONE.
            value = BigDecimal.valueOf(saleStr.toDouble() / Math.pow(10.0, saleStr.length.toDouble()))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }
    return value
}

fun PriceDiscountCondition.negativeNumberEnable(presenter: SaleShopcartPresenter): Boolean {
    return returnEnable
}
