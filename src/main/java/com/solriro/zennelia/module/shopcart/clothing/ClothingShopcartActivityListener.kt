/*
 * Declares the activity-level operations of the clothing shop-cart screen: refreshing its bars,
 * customer and totals, switching pages, syncing prices and showing a price-change dialog. Clearing
 * comes from ClearEnable.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.module.shopcart.base.ClearEnable
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

interface ClothingShopcartActivityListener<P : IClothingShopcartPresenter> : ClearEnable {
    fun priceSync(params: PriceSyncParams)

    fun updatePlaceOrderState()

    fun updateActionBar()

    fun updateCustomer()

    fun updateTotalPrice()

    fun resetToProductWay()

    fun setCurrentPager(pager: Int)

    fun switchNewCustomerPrice()

    fun showChangeRecordPriceDialog(paramsCache: HashMap<String, String>)
}
