/*
 * Holds a required name with nullable item and color ids, none defaulted.
 */
package com.solriro.zennelia.domain.request

data class VatCreateRequest(
    var item_id: Long?,
    var color_id: Long?,
    var name: String
)
