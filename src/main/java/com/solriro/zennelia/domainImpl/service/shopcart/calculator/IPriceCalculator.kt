/*
 * Contract for price lookups on a shopcart product: a nullable override price per modify level, a
 * single strategy price and a per-client-level list. It extends IShopcartServiceGetter, through
 * which implementations reach their shopcart service.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domainImpl.service.shopcart.IShopcartServiceGetter

import java.math.BigDecimal

interface IPriceCalculator : IShopcartServiceGetter {
    /**
     * realmShare defaults to null. In BasePriceCalculator, a null return means the override value
     * key was absent or held null.
     */
    fun getGlobalPrice(
        cartId: String,
        productId: Long,
        modifyLevel: ModifyLevel,
        levelAttributeId: Long,
        realmShare: RealmShare? = null
    ): BigDecimal?

    fun getStrategyPrice(
        realmShare: RealmShare?,
        priceStrategy: ProductPriceStrategyType?,
        params: PriceStrategyParam
    ): BigDecimal

    /**
     * BasePriceCalculator returns an empty list here unless a subclass overrides it.
     */
    fun getStrategyPriceByClientLevel(
        realmShare: RealmShare? ,
        priceStrategy: ProductPriceStrategyType?,
        params: PriceStrategyParam
    ): List<AllPriceBean>
}
