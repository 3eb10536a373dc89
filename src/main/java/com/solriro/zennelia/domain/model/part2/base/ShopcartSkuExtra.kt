/*
 * Mutable pair of cart SKU flags, both false by default; the class is open so other types can
 * extend it.
 */
package com.solriro.zennelia.domain.model.part2.base

open class ShopcartSkuExtra(
    var showStock: Boolean = false,
    var tagLock: Boolean = false
)
