/*
 * Contract for looking up a unit override for a cart product at a given modify level, returned as
 * a Long. realmShare may be omitted and defaults to null.
 */
package com.solriro.zennelia.domainImpl.service.shopcart.calculator

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domainImpl.service.shopcart.IShopcartServiceGetter

/**
 * 计算单位
 */
interface IUnitCalculator : IShopcartServiceGetter {
    fun getGlobalUnit(
        cartId: String,
        productId: Long,
        modifyLevel: ModifyLevel,
        levelAttributeId: Long,
        realmShare: RealmShare? = null
    ): Long?
}
