/*
 * Single no-argument callback raised by priceChange with no extra data.
 */
package com.solriro.zennelia.module.shopcart.tip

interface PriceChangeListener {

    fun priceChange()
}
