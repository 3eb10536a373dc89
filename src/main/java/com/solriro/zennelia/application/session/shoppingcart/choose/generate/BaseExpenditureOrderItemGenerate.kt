package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.GrandType
import com.solriro.zennelia.domain.model.part3.order.OrderType

/**
 * Shared base for the expenditure entry. It checks permission and fixes the order type, so
 * subclasses only build the item.
 */
abstract class BaseExpenditureOrderItemGenerate : IOrderItemGenerate {

    override fun permissionEnable(): Boolean {
        // A missing permission entry disables expenditure. Only a GRAND selection enables it.
        val singleSelectPermissions = AppServiceManager.permissionsService.findPermissions(
            PermissionsPath.BILL_TRANSFERDOC_BILL
        ) as SingleSelectPermissions<*>? ?: return false

        return singleSelectPermissions.selection == GrandType.GRAND
    }

    override fun getOrderType(): OrderType = OrderType.Expenditure
}
