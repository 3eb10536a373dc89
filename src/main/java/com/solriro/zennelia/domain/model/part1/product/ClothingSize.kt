/*
 * A size option with a display name and sort order; id may be null.
 */
package com.solriro.zennelia.domain.model.part1.product

data class ClothingSize(
        var id: Int? = null,
        var name: String = "",
        var sort: Int = 0,
) {}
