/*
 * Receives a product and count-message pair and passes both to the caller's block on the UI
 * thread, wrapped in GetCountMessageRunnable.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import io.reactivex.functions.Consumer

internal class GetCountMessageConsumer(private val fragment: SaleShopcartProductFragment, private val block: (Product?, ClothingCountMessage) -> Unit) : Consumer<Pair<Product, ClothingCountMessage>> {
    override fun accept(it: Pair<Product, ClothingCountMessage>) {
        // With no activity attached, the pair is dropped and the block never runs.
        fragment.activity?.runOnUiThread(GetCountMessageRunnable(block, it.first, it.second))
    }

}
