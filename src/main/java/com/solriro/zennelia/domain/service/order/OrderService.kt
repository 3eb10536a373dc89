/*
 * Order operations: sharing an order, reading a SKU tag and order tags by id, listing the fee
 * states allowed for an order type, and checking sale and return bills. The share and check calls
 * return RxJava Observables, while the tag and fee-state lookups return values directly;
 * realmShare has a null default only for order tags.
 */
package com.solriro.zennelia.domain.service.order

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.ShareResponse
import com.solriro.zennelia.domain.request.ReturnOrderCheckRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.ReturnOrderCheckResponse
import com.solriro.zennelia.domain.response.SaleOrderBillCheckRequest
import io.reactivex.Observable

interface OrderService {

    fun shareOrder(response: ShareResponse): Observable<BaseResponse<ShareResponse>>
    /**
     * Returns a non-null ItemMark even though both id and realmShare may be null.
     */
    fun getSkuTagById(id: Int?, realmShare: RealmShare?): ItemMark
    fun getSupportOrderFeeState(orderType: OrderType): MutableList<OrderFeeState>
    fun getOrderTagByIds(ids: List<Long>?, realmShare: RealmShare? = null): MutableList<OrderTag>

    //结束单据服务
    fun SaleOrderBillCheck(request: SaleOrderBillCheckRequest): Observable<BaseResponse<*>>

    //退货单据服务
    fun returnOrderCheck(request: ReturnOrderCheckRequest): Observable<ReturnOrderCheckResponse>
}
