/*
 * Reads a shopcart-level sale override for one cart product from the subclass's shopcartService
 * and converts its text value to a BigDecimal. The steps match the price lookup, but the target
 * type passed to getModifyInfoMap is ModifyTypeSale.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import android.text.TextUtils

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType

import java.math.BigDecimal

internal sealed class BaseSaleCalculator : ISaleCalculator {

    override fun getGlobalSale(
            cartId: String,
            productId: Long,
            modifyLevel: ModifyLevel,
            levelAttributeId: Long,
            realmShare: RealmShare?

    ): BigDecimal? {
        // Lookup keys: cart id, product id, level attribute id and modifyLevel.level, each
        // converted to a string.
        val modifyBundle = HashMap<String, String>()
        modifyBundle["shopcartId"] = cartId
        modifyBundle["shopcartProductId"] = productId.toString()
        modifyBundle["shopcartModifyAttributeId"] = levelAttributeId.toString()
        modifyBundle["shopcartModifyAttributeTypeId"] = modifyLevel.level.toString()
        val bundle = shopcartService.getModifyInfoMap(
            modifyBundle,
            ModifyTargetType.ModifyTypeSale,
            realmShare
        )
        var globalSale: BigDecimal? = null
        // A missing key gives null and a null value gives null. Empty or non-numeric text gives
        // zero, and numeric text such as "0.85" gives 0.85.
        if (bundle.containsKey("shopcartModifyValue")) {

            val modifyValue = bundle["shopcartModifyValue"]
            var sale: BigDecimal? = null
            if (modifyValue != null) {
                var bigDecimal = BigDecimal.ZERO
                if (!TextUtils.isEmpty(modifyValue)) {
                    var parsed: Double? = null
                    try {
                        // NumberFormatException is ignored, so bad text falls back to zero instead
                        // of propagating to the caller.
                        parsed = java.lang.Double.parseDouble(modifyValue)
                    } catch (e: NumberFormatException) {
                    }

                    if (parsed != null) {
                        bigDecimal = BigDecimal.valueOf(parsed)
                    }
                }
                sale = bigDecimal
            }
            globalSale = sale
        }
        return globalSale
    }

}
