/*
 * Wraps block together with a fixed product and count message so the call can be posted as a
 * Runnable. Each run calls block with the same two values.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage

internal class CountMessageRunnable(private val block: (Product?, ClothingCountMessage) -> Unit, private val product: Product?, private val countMessage: ClothingCountMessage) : Runnable {
    override fun run() {
        block(product, countMessage)
    }

}
