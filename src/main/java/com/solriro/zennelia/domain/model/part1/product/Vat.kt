package com.solriro.zennelia.domain.model.part1.product

/**
 * 增值税（vat）
 */
data class Vat(

    var id: Int? = null,
    var name: String = "",
    var sort: Int = 0
)
