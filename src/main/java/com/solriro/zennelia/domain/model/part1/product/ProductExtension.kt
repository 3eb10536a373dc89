/*
 * Key/name/value entry tying extensionId to itemId; every field defaults to null.
 */
package com.solriro.zennelia.domain.model.part1.product

data class ProductExtension(
    var id: Long? = null,
    var itemId: Long? = null,
    var extensionId: Long? = null,
    var key: String? = null,
    var name: String? = null,
    var value: String? = null
)
