/*
 * Reads a cart's payment and product summaries, with the result subtype fixed by the caller's type
 * argument, and runs pre-order checks (a sku check against a customer and warehouse, or a
 * cart-only check) as RxJava Observables of BaseResponse.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.BaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartProductMessage
import com.solriro.zennelia.domain.response.BaseResponse
import io.reactivex.Observable

interface IShopcartPayService {
    fun <T : BaseShopcartPayMessage> getShopcartPayMessage(cardId: String?): T
    fun <T : BaseShopcartProductMessage> getShopcartProductMessage(cardId: String?): T
    fun preOrderSkuCheck(cardId: String, customerId: Long, warehouseId: Long): Observable<BaseResponse<*>>
    fun preOrderCheck(cardId: String?): Observable<BaseResponse<*>>
}
