/*
 * Moves product and count-message pairs from an RxJava stream onto the UI thread. There,
 * CountMessageUiUpdate passes them to block.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import io.reactivex.functions.Consumer

internal class CountMessageConsumer(private val fragment: MiniSaleClothingProductFragment, val block: (Product?, ClothingCountMessage) -> Unit) : Consumer<Pair<Product?, ClothingCountMessage>> {
    override fun accept(pair: Pair<Product?, ClothingCountMessage>) {
        // When the fragment has no activity, the safe call skips the post, so the pair is dropped.
        fragment.activity?.runOnUiThread(CountMessageUiUpdate(this, pair))
    }
}
