/*
 * Helpers for shopping cart discounts. The first turns a digit string into a fraction; the second
 * says whether negative amounts are allowed.
 */
@file:JvmName("ShopcartExtendKt")

package com.solriro.zennelia.module.shopcart.base

import android.text.TextUtils
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import java.math.BigDecimal
import kotlin.math.pow

/**
 * 解析折扣字符串
 */
fun parseDiscount(saleStr: String): BigDecimal {
    var result = BigDecimal.ONE

    // An empty or null string means no discount, so the multiplier stays at 1.
    if (TextUtils.isEmpty(saleStr)) {
        return result
    }

    try {
        val discountDouble = saleStr.toDouble()
        // Divides by ten to the power of the string's length, so "8" gives 0.8 and "85" gives
        // 0.85.
        result =
            BigDecimal.valueOf(discountDouble / 10.0.pow(saleStr.length.toDouble()))
    } catch (e: NumberFormatException) {
        // A non-numeric string is logged and the result stays at 1.
        e.printStackTrace()
    }

    return result
}

/**
 * 判断是否可以填写负数
 */
fun negativeNumberEnable(
    condition: PriceDiscountCondition,
    presenter: SaleShopcartPresenter
): Boolean {
    // Only the condition's flag decides the answer.
    return condition.returnEnable
}
