/*
 * Declares the cash proxy interface, which has no members, together with top-level functions typed
 * to return payment and order-fee request lists.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest

interface ICashProxy {

}

fun generatePayments(): List<PaymentRequest> {
    TODO("not implemented")
}

fun generateOrderFees(): List<OrderFeeRequest> {
    TODO("not implemented")
}
