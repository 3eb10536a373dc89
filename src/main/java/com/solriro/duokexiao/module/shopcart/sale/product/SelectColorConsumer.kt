/*
 * Moves color selection events onto the UI thread, where SelectColorUiUpdate refreshes the
 * fragment. Each event is a pair of a nullable index and a color detail, and nothing is posted
 * without an activity.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import io.reactivex.functions.Consumer

internal class SelectColorConsumer(val fragment: MiniSaleClothingProductFragment) : Consumer<Pair<Int?, ShopcartClothColorDetail?>> {
    override fun accept(pair: Pair<Int?, ShopcartClothColorDetail?>) {
        fragment.activity?.runOnUiThread(SelectColorUiUpdate(this, pair))
    }
}
