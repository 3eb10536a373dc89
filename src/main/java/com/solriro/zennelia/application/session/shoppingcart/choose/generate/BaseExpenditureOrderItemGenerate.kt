/*
 * Gives every expenditure order-item generator the same permission gate and order type, so
 * subclasses only implement generateOrderItem. The gate looks up the finance-expenditure entry in
 * the permissions service and reads its switch state.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath
import com.solriro.zennelia.domain.model.part1.staff.permissions.SwitchPermissions
import com.solriro.zennelia.domain.model.part3.order.OrderType

abstract class BaseExpenditureOrderItemGenerate : IOrderItemGenerate {

    /**
     * If the lookup finds an entry that is not a SwitchPermissions, the cast throws instead of
     * returning false.
     */
    override fun permissionEnable(): Boolean {
        // A missing permission entry disables expenditure. Only the expenditure switch turned on
        // enables it.
        val switchPermissions = AppServiceManager.permissionsService.findPermissions(
            PermissionsPath.ENTRANCE_FINANCE_EXPENDITURE
        ) as SwitchPermissions? ?: return false

        return switchPermissions.isChecked
    }

    override fun getOrderType(): OrderType = OrderType.Expenditure
}
