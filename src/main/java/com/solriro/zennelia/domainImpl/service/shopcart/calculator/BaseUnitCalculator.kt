/*
 * Reads a shopcart-level unit override for a cart product through the subclass's shopcartService
 * with ModifyTypeUnit, and returns it as a whole number.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import android.text.TextUtils

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType

import java.math.BigDecimal

/**
 * 计算单位
 */
internal sealed class BaseUnitCalculator : IUnitCalculator {

    /**
     * There is no separate null check here, unlike the price and sale lookups. TextUtils.isEmpty
     * treats null as empty, so a null value yields 0 rather than null; only a missing key yields
     * null.
     */
    override fun getGlobalUnit(cartId: String, productId: Long, modifyLevel: ModifyLevel, levelAttributeId: Long, realmShare: RealmShare?): Long? {
        val modifyBundle = HashMap<String, String>()
        modifyBundle["shopcartId"] = cartId
        modifyBundle["shopcartProductId"] = productId.toString()
        modifyBundle["shopcartModifyAttributeId"] = levelAttributeId.toString()
        modifyBundle["shopcartModifyAttributeTypeId"] = modifyLevel.level.toString()
        val bundle = shopcartService.getModifyInfoMap(modifyBundle, ModifyTargetType.ModifyTypeUnit, realmShare)
        var globalUnit: BigDecimal? = null
        if (bundle.containsKey("shopcartModifyValue")) {
            val modifyValue = bundle["shopcartModifyValue"]
            var bigDecimal = BigDecimal.ZERO
            if (!TextUtils.isEmpty(modifyValue)) {
                var parsed: Double? = null
                try {
                    parsed = java.lang.Double.parseDouble(modifyValue)
                } catch (e: NumberFormatException) {
                }

                if (parsed != null) {
                    bigDecimal = BigDecimal.valueOf(parsed)
                }
            }
            globalUnit = bigDecimal
        }
        // stripTrailingZeros followed by toLong drops any fraction: "2.0" gives 2, "2.7" also
        // gives 2, and "1e3" gives 1000.
        return globalUnit?.stripTrailingZeros()?.toLong()
    }

}
