/*
 * Builds the inventory entry of the order-choosing screen from the inventory clothing cart
 * service's scope info and its two-value summary. Until the scope's initialization finishes, it
 * shows "盘点清单: 无" with an empty action and date.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.choose.ChooseOrderItem
import java.text.SimpleDateFormat
import java.util.Date

class InventoryOrderItemGenerate : BaseInventoryOrderItemGenerate() {

    override fun generateOrderItem(): ChooseOrderItem {

        val orderCartInfo = AppServiceManager.inventoryClothingShopcartService.getInventoryCartScopeInfo()
        val summary = AppServiceManager.inventoryClothingShopcartService.getInventoryShopCartSummary()

        // Both service calls above run regardless, but the summary is used only once initFinish is
        // true. createdAt is read as epoch milliseconds and formatted as yyyy/MM/dd in the default
        // time zone.
        return ChooseOrderItem(
            "盘点单",
            orderType,
            if(!orderCartInfo.initFinish) "盘点清单: 无" else "盘点清单:\n %s / %s 个".format(summary._1,summary._2),
            if(!orderCartInfo.initFinish) "" else "取消盘点",
            if(!orderCartInfo.initFinish) "" else SimpleDateFormat("yyyy/MM/dd").format(Date(orderCartInfo.createdAt))
        )
    }
}
