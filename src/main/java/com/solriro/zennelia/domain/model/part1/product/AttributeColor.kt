package com.solriro.zennelia.domain.model.part1.product

/**
 *
 * @description 商品颜色设置
 */
data class AttributeColor(
        var id: Int? = null,
        var name: String = "",
        var sort: Int = 0,
)
