package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part1.product.ProductDimension

/**
 * 服饰的计算规则
 */
class ClothingCountMessage(var dimension: ProductDimension, var shopcartSkus: List<ShopcartSku>? = null) : BaseCountMessage()
