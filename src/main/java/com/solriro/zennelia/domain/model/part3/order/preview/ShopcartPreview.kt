/*
 * Holds a shopping cart preview: a nullable item list, a message, and an inventory-count message.
 */
package com.solriro.zennelia.domain.model.part3.order.preview

data class ShopcartPreview(
    var previewItem: List<ProductItem>?,
    var previewMessage: String = "",
    var shopCartInventoryCountMessage: ShopCartInventoryCountMessage = ShopCartInventoryCountMessage(),
)
