/*
 * Links a color id and product id to their Vat list.
 */
package com.solriro.zennelia.domain.model.part1.product

data class ColorVat(
        var id: String? = null,
        var colorId: Int? = null,
        var productId: Long? = null,
        var vats: List<Vat>? = null
)
