/*
 * Handles a color switch by refreshing the fragment's list with the chosen color's SKUs, its color
 * attributes and its batch action bar.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import io.reactivex.functions.Consumer
import kotlin.Pair

/**
 * 切换颜色的回调
 */
internal class SelectColorConsumer(private val fragment: PurchaseShopcartProductFragment) :
    Consumer<Pair<Int, ShopcartClothColorDetail?>> {
    override fun accept(pair: Pair<Int, ShopcartClothColorDetail?>) {
        // If the fragment has no activity, nothing is refreshed.
        fragment.activity?.runOnUiThread {
            //切换颜色后刷新列表、颜色属性和批量操作栏
            fragment.updateRecyclerView(pair.second?.shopcartSkus)
            fragment.updateColorAttribute()
            fragment.updateBatchActionBar()
        }
    }
}
