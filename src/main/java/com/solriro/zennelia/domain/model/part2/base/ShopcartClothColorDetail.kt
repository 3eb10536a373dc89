/*
 * Extends BaseShopcartColorDetail with a nullable, replaceable list of ShopcartSku entries.
 */
package com.solriro.zennelia.domain.model.part2.base

class ShopcartClothColorDetail(
    var shopcartSkus: List<ShopcartSku>? = null
) : BaseShopcartColorDetail()
