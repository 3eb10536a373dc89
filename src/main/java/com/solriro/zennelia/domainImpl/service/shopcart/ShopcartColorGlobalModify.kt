/*
 * Builds a GlobalModify carrying the card id and product id of the given ShopcartColorSkuListBlock
 * each time it is invoked.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.GlobalModify

internal class ShopcartColorGlobalModify(private val block: ShopcartColorSkuListBlock): () -> GlobalModify {
  override fun invoke(): GlobalModify {
    return GlobalModify(cardId = block.cardId, productId = block.productId)
  }
}
