/*
 * Runnable posted by CountMessageConsumer. When run, it reads block from that consumer and splits
 * the pair into its nullable product and its count message.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage

internal class CountMessageUiUpdate(val consumer: CountMessageConsumer, val pair: Pair<Product?, ClothingCountMessage>) : Runnable {
    override fun run() {
        consumer.block(pair.first, pair.second)
    }

}
