/*
 * Reacts to any stream item, ignoring its value, by reading the shopcart count message through the
 * presenter and posting a TotalPriceUiUpdate with it to the UI thread.
 */
package com.solriro.duokexiao.module.shopcart.sale.product

import io.reactivex.functions.Consumer

internal class TotalPriceConsumer(val fragment: MiniSaleClothingProductFragment) : Consumer<Any> {
    override fun accept(t: Any?) {
        // This read runs on the thread that emitted the item, before the switch to the UI thread.
        val countMessage = fragment.mPresenter.shopcartService.getShopcartCountMessage(null)
        fragment.activity?.runOnUiThread(TotalPriceUiUpdate(this, countMessage))
    }

}
