/*
 * Adapts a two-argument lambda to an RxJava Consumer. Each emitted Product and
 * ClothingCountMessage pair is unpacked and passed to block in that order.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import io.reactivex.functions.Consumer

internal class CountMessageConsumer<T>(
  private val block: (Product, ClothingCountMessage) -> Unit
) : Consumer<Pair<Product, ClothingCountMessage>> {
  override fun accept(pair: Pair<Product, ClothingCountMessage>) {
    return block.invoke(pair.first, pair.second)
  }
}
