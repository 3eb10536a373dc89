/*
 * Describes one price change for a card, product and attribute, tied to a price priority and a
 * price model given by id and type.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domainImpl.db.PricePriority

data class GlobalModify(
    var cardId: String? = null,
    var productId: Long? = null,
    var attributeId: Long? = null,
    var value: Double? = null,//价格或折扣或赠
    var pricePriority: PricePriority? = null,
    var priceModelId: Long? = null,
    var priceModel: ProductPriceStrategyType? = null
)
