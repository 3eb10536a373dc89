/*
 * Reads a shopcart-level price override for one cart product and turns its stored text into a
 * BigDecimal, while the two strategy-price methods return fixed defaults. Each subclass chooses
 * which shopcart service is queried by supplying shopcartService; the lookup and parsing steps are
 * the same for every subclass.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import android.text.TextUtils

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType

import java.math.BigDecimal

internal sealed class BasePriceCalculator : IPriceCalculator {

    /**
     * Default with no client-level prices: returns an empty list, so callers get no rows unless a
     * subclass overrides this.
     */
    override fun getStrategyPriceByClientLevel(
        realmShare: RealmShare?,
        priceStrategy: ProductPriceStrategyType?,
        params: PriceStrategyParam
    ): List<AllPriceBean> {
        return emptyList()
    }

    /**
     * Default strategy price is zero rather than null, so the result is never null.
     */
    override fun getStrategyPrice(
        realmShare: RealmShare?,
        priceStrategy: ProductPriceStrategyType?,
        params: PriceStrategyParam
    ): BigDecimal {
        return BigDecimal.ZERO
    }

    override fun getGlobalPrice(
            cartId: String,
            productId: Long,
            modifyLevel: ModifyLevel,
            levelAttributeId: Long,
            realmShare: RealmShare?
    ): BigDecimal? {
        // Keys passed to getModifyInfoMap, all as text: cart id, product id, the level attribute
        // id and the number from modifyLevel.level.
        val modifyBundle = HashMap<String, String>()
        modifyBundle["shopcartId"] = cartId
        modifyBundle["shopcartProductId"] = productId.toString()
        modifyBundle["shopcartModifyAttributeId"] = levelAttributeId.toString()
        modifyBundle["shopcartModifyAttributeTypeId"] = modifyLevel.level.toString()
        val bundle = shopcartService.getModifyInfoMap(
            modifyBundle,
            ModifyTargetType.ModifyTypePrice,
            realmShare
        )
        var globalPrice: BigDecimal? = null
        // Outcomes: a missing key gives null, a present but null value also gives null, and an
        // empty or non-numeric string gives zero.
        if (bundle.containsKey("shopcartModifyValue")) {
            val modifyValue = bundle["shopcartModifyValue"]
            var price: BigDecimal? = null
            if (modifyValue != null) {
                var bigDecimal = BigDecimal.ZERO
                if (!TextUtils.isEmpty(modifyValue)) {
                    var parsed: Double? = null
                    try {
                        // A parse failure is swallowed, leaving parsed null and the result at
                        // zero. For example, "12.50" parses to 12.5 and BigDecimal.valueOf keeps
                        // 12.5, while "3" becomes 3.0 with scale 1.
                        parsed = java.lang.Double.parseDouble(modifyValue)
                    } catch (e: NumberFormatException) {
                    }

                    if (parsed != null) {
                        bigDecimal = BigDecimal.valueOf(parsed)
                    }
                }
                price = bigDecimal
            }
            globalPrice = price
        }
        return globalPrice
    }


}
