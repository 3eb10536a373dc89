/*
 * Contract for looking up a sale override for a cart product at a given modify level. In
 * BaseSaleCalculator, null means no value was found.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domainImpl.service.shopcart.IShopcartServiceGetter

import java.math.BigDecimal

interface ISaleCalculator : IShopcartServiceGetter {
    fun getGlobalSale(
        cartId: String,
        productId: Long,
        modifyLevel: ModifyLevel,
        levelAttributeId: Long,
        realmShare: RealmShare? = null
    ): BigDecimal?

}
