package com.solriro.zennelia.domain.model.part1.product

/**
 * 记录商品体积名称，排序，编号
 */
data class Volume(
    var id: Int? = null,
    var name: String = "",
    var sort: Int = 0
)
