/*
 * Binds one product and its count message to a callback, so the call can be handed around as a
 * Runnable and run later.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage

internal class CountMessageRunnable(
    private val block: (product: Product, countMessage: ClothingCountMessage) -> Unit,
    private val product: Product,
    private val countMessage: ClothingCountMessage
) : Runnable {
    override fun run() {
        block(product, countMessage)
    }
}
