/*
 * Gives sale order-item generators a shared permission gate and the Sale order type, leaving
 * generateOrderItem to subclasses such as ClothingSaleOrderItemGenerate.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.GrandType
import com.solriro.zennelia.domain.model.part3.order.OrderType

abstract class BaseSaleOrderItemGenerate : IOrderItemGenerate {

    override fun permissionEnable(): Boolean {
        // Sales stay enabled when no permission entry is configured
        val singleSelectPermissions = AppServiceManager.permissionsService.findPermissions(
            PermissionsPath.BILL_SALESDOC_BILL
        ) as SingleSelectPermissions<*>? ?: return true

        // When an entry exists, sales are enabled only for GRAND. The default of true applies only
        // when the lookup yields null.
        return singleSelectPermissions.selection == GrandType.GRAND
    }

    override fun getOrderType(): OrderType = OrderType.Sale
}
