/*
 * Keeps two process-wide presenter slots, one for editing and one for the current cart, and builds
 * the presenter class that matches an order type. generateByOrderType accepts Sale, Purchase and
 * Inventory, while generateEditByOrderType accepts only Sale and Purchase. Any other type throws
 * IllegalStateException.
 */
package com.solriro.zennelia.module.shopcart.clothing

import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter
import com.solriro.zennelia.module.shopcart.clothing.presenter.PurchaseShopcartPresenter
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter

import kotlin.jvm.JvmStatic

object ClothingPresenterHolder {

    var editPresenter: IClothingShopcartPresenter? = null

    var presenter: IClothingShopcartPresenter? = null

    fun generateEditByOrderType(orderType: OrderType) {
        editPresenter = when (orderType) {
            OrderType.Sale -> SaleShopcartPresenter()
            OrderType.Purchase -> PurchaseShopcartPresenter()
            else -> error("unknown orderType")
        }
    }

    @JvmStatic
    fun generateByOrderType(orderType: OrderType) {
        presenter = when (orderType) {
            OrderType.Sale -> SaleShopcartPresenter()
            OrderType.Purchase -> PurchaseShopcartPresenter()
            OrderType.Inventory -> InventoryShopcartPresenter()
            else -> error("unknown orderType")
        }
    }

    @JvmStatic
    fun getOrCreateByOrderType(orderType: OrderType): IClothingShopcartPresenter {
        if (presenter == null) generateByOrderType(orderType)
        return presenter!!
    }

}
