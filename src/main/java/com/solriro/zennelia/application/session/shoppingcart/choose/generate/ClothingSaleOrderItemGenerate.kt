/*
 * Builds the sale entry of the order-choosing screen from the clothing sale cart service. It shows
 * a cart summary, a pending-orders label and the pending date, all read from string-keyed maps the
 * service returns. The permission gate and order type come from BaseSaleOrderItemGenerate.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.choose.ChooseOrderItem
import com.solriro.zennelia.domain.model.part3.order.OrderType

class ClothingSaleOrderItemGenerate : BaseSaleOrderItemGenerate() {

    override fun generateOrderItem(): ChooseOrderItem {
        val pendingMessage = AppServiceManager.saleClothingShopcartService.getPendingMessage()

        // The title is "空" (empty) when no cart order exists or the total count is zero. Otherwise
        // it shows total money and total value on two lines.
        val title: String = if (AppServiceManager.saleClothingShopcartService.shopcartOrderExist()) {
            val shopcartCountMessage = AppServiceManager.saleClothingShopcartService.getShopcartCountMessage(null)
            val totalCount = shopcartCountMessage["shopcartTotalCount"]
            if (totalCount != null && totalCount.toInt() == 0) {
                "空"
            } else {
                "${shopcartCountMessage["shopcartTotalMoney"]}\n" +
                        "${shopcartCountMessage["shopcartTotalValue"]}"
            }
        } else {
            "空"
        }

        // If pendingCount is absent, the label reads "(null)". pendingDate is passed through
        // as-is, null included.
        return ChooseOrderItem(
            "销售单",
            orderType,
            String.format("购物车: %s", title),
            String.format("查看挂单 (%s)", pendingMessage["pendingCount"]),
            pendingMessage["pendingDate"]
        )
    }
}
