/*
 * Refreshes the product fragment on the UI thread after a color change: first the SKU list, then
 * the color attribute, then the batch action bar.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail

internal class SelectColorUiUpdate(val consumer: SelectColorConsumer, val pair: Pair<Int?, ShopcartClothColorDetail?>) : Runnable {
    override fun run() {
        // The Int in the pair is never read. A null color detail passes null SKUs to the list.
        consumer.fragment.updateRecyclerView(pair.second?.shopcartSkus)
        consumer.fragment.updateColorAttribute()
        consumer.fragment.updateBatchActionBar()
    }
}
