/*
 * Builds the expenditure entry of the order-choosing screen from the
 * ExpenditureShoppingCartSession singleton instead of a cart service. When the session holds
 * state, it counts the child items, totals them with ExpenditureCalculator and shows the spending
 * staff name.
 */
package com.solriro.zennelia.application.session.shoppingcart.choose.generate

import android.text.TextUtils
import com.solriro.zennelia.application.session.shoppingcart.choose.ChooseOrderItem
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureCalculator
import com.solriro.zennelia.application.session.shoppingcart.expenditure.ExpenditureShoppingCartSession
import java.math.BigDecimal

class ExpenditureOrderItemGenerate : BaseExpenditureOrderItemGenerate() {

    override fun generateOrderItem(): ChooseOrderItem {
        // These defaults remain when the session has no state: 0 items, zero money and a blank
        // staff name.
        var countNum = 0
        var totalMoney = BigDecimal.ZERO
        var expendStaffName = ""

        val shopcartSession = ExpenditureShoppingCartSession.getInstance()
        if (shopcartSession.existState()) {
            val expenditureOrder = shopcartSession.state
            // A null child list leaves the count at 0, but the total is still computed from the
            // order.
            expenditureOrder.childExpenditureItemList?.let {
                countNum = it.size
            }

            totalMoney = ExpenditureCalculator().getTotalPrice(expenditureOrder)
            // A null or empty name shows "无" (none). With no state at all, the name stays blank
            // instead.
            expendStaffName = if(TextUtils.isEmpty(expenditureOrder.expendStaffName)) "无" else expenditureOrder.expendStaffName
        }
        // For example, 3 items totalling 120.50 with no staff name render as "支出项:\n3项、
        // 120.50\n\n支出人:\n无". Both pending fields are empty strings.
        return ChooseOrderItem(
            "支出单",
            orderType,
            String.format(
                "支出项:\n%s项、 %s\n\n支出人:\n%s", countNum, totalMoney, expendStaffName
            ),
            "",
            ""
        )
    }
}
