/*
 * Carries a nullable item id with nullable start and end integers.
 */
package com.solriro.zennelia.domain.request

data class AttributeColorRequest(
    var item_id: Long?,
    var start: Int?,
    var end: Int?,
)
