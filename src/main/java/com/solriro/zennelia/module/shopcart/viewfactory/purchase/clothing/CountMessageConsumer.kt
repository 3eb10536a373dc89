/*
 * Relays each product and count-message pair to the fragment's callback on the UI thread, so the
 * callback can touch views.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import io.reactivex.functions.Consumer
import kotlin.Pair

/**
 * 统计数据回调
 */
internal class CountMessageConsumer(private val fragment: PurchaseShopcartProductFragment,
                                    private val block: (Product, ClothingCountMessage) -> Unit) :
    Consumer<Pair<Product, ClothingCountMessage>> {
    override fun accept(pair: Pair<Product, ClothingCountMessage>) {
        // If the fragment has no activity, the pair is dropped and block is never called.
        fragment.activity?.run {
            runOnUiThread { block(pair.first, pair.second) }
        }
    }
}
