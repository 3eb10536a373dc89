/*
 * Reacts to a color selection by refreshing the fragment's sku list, color attribute and batch
 * action bar on the UI thread.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import io.reactivex.functions.Consumer

internal class DoSelectColorConsumer(private val fragment: SaleShopcartProductFragment) : Consumer<Pair<Int, ShopcartClothColorDetail>> {
    override fun accept(it: Pair<Int, ShopcartClothColorDetail>) {
        // Nothing runs when the fragment has no activity.
        fragment.activity?.runOnUiThread {
            fragment.updateRecyclerView(it.second?.shopcartSkus)
            fragment.updateColorAttribute()
            fragment.updateBatchActionBar()
        }
    }
}
