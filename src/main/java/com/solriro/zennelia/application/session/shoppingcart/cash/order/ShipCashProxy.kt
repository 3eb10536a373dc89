/*
 * Pays a shipping order in two chained server steps. First it saves the order's pending
 * modifications, then it submits the payment. The order comes from config.data as a ShipOrderInfo,
 * and the ShipOrderSession is taken from the shared SessionContainer.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import com.solriro.zennelia.application.session.SessionContainer
import com.solriro.zennelia.application.session.order.shiporder.ShipOrderSession
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashParams
import com.solriro.zennelia.domain.bean.NetShipOrderDetailInfo
import com.solriro.zennelia.domain.model.part3.order.shiporder.ShipOrderInfo
import com.solriro.zennelia.domain.request.CommonPayRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest
import com.solriro.zennelia.domain.response.BaseResponse

import io.reactivex.Observable

import java.math.BigDecimal

class ShipCashProxy : ICashProxy {

    fun payShippingOrder(config: CashConfig<*>, cashParams: CashParams): Observable<BaseResponse<NetShipOrderDetailInfo>> {
        assert(config.data != null)
        val orderInfo = config.data as ShipOrderInfo
        val session = SessionContainer.getInstance().getSession(ShipOrderSession::class.java)
        val paymentRequest = CommonPayRequest()
        val list = arrayListOf<PaymentRequest>()
        // Payments are assigned only when payItemList is non-null, so a null list also skips the
        // balance entry. Zero amounts are dropped: items of 50, 0 and 20 plus a balance of 10 give
        // three entries.
        cashParams.payItemList?.let { paymentItems ->
            paymentItems.forEach {
                if (it.money.compareTo(BigDecimal.ZERO) != 0) {
                    list.add(PaymentRequest(it.id, it.money))
                }
            }
            //余额
            if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                list.add(PaymentRequest(1L, cashParams.balanceMoney))
            }
            paymentRequest.payments = list
        }
        // pay is subscribed only after modifyShipOrder emits, so a failed modification ends the
        // chain before any payment is sent.
        return session.modifyShipOrder(orderInfo.id, orderInfo.modifyConfig).flatMap {
            session.pay(orderInfo.id, paymentRequest)
        }
    }
}
