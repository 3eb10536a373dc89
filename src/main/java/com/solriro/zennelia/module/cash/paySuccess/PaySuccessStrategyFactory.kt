/*
 * Picks the pay-success strategy for PaySuccessActivity from the order type in the current
 * CashSession. Each strategy receives the activity, the session's order summary and the session
 * itself. Only Sale, Purchase, Expenditure and Transfer are supported, so the session's config
 * must hold one of these four before this is called.
 */
package com.solriro.zennelia.module.cash.paySuccess

import com.solriro.zennelia.application.session.SessionContainer
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.cash.PaySuccessActivity

object PaySuccessStrategyFactory {
    @JvmStatic
    fun generateStrategy(activity: PaySuccessActivity): IPaySuccessStrategy {
        val cashSession = SessionContainer.getInstance().getSession(CashSession::class.java)

        val orderSummary = cashSession.getOrderSummary()
        val config = cashSession.getConfig()

        when (config.orderType) {
            OrderType.Sale -> return SalePaySuccessStrategy(activity, orderSummary, cashSession)
            OrderType.Purchase -> return PurchasePaySuccessStrategy(activity, orderSummary, cashSession)
            OrderType.Expenditure -> return ExpenditurePaySuccessStrategy(activity, orderSummary, cashSession)
            OrderType.Transfer -> return TransferPaySuccessStrategy(activity, orderSummary, cashSession)
            else -> {}
        }
        // Any other order type falls through the when and ends here.
        throw IllegalStateException("UnSupport order type")
    }
}
