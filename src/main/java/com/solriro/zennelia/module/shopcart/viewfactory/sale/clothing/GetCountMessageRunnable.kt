/*
 * Holds a product and a count message so that a block can be run with them later, for example when
 * posted to the UI thread.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage

internal class GetCountMessageRunnable(private val block: (Product?, ClothingCountMessage) -> Unit, val product: Product?, private val countMessage: ClothingCountMessage) : Runnable {
    override fun run() {
        block.invoke(product, countMessage)
    }
}
