/*
 * Builds transfer-order requests from cart state and sends them through the transfer order
 * service. When creating an order, it flattens the cart's two- or three-level line item trees into
 * SKU rows with positive quantities. When editing, it copies only the parts named in the EditType
 * set into an update request. It builds that request on subscription and then chains the update
 * call.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType
import com.solriro.zennelia.application.session.shoppingcart.transfer.EditTransferProductLineItem
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferMiddleLineItem
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferProductLineItem
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferSkuLineItem
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder
import com.solriro.zennelia.domain.request.TransferOrderRequest
import com.solriro.zennelia.domain.request.TransferOrderUpdateRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.TransferOrderCreateResponse

import io.reactivex.Observable

import java.math.BigDecimal.ZERO

class TransferCashProxy : ICashProxy {

    fun payTransferOrder(config: CashConfig<*>): Observable<TransferOrderCreateResponse> {
        val transferOrderRequest = TransferOrderRequest()
        // The cast and the !! checks run as soon as the method is called, not on subscription. A
        // missing warehouse id therefore throws NullPointerException straight to the caller.
        val transferShoppingCartState = config.state as TransferShoppingCartState
        transferOrderRequest.remark = transferShoppingCartState.remark
        transferOrderRequest.from_warehouse_id = transferShoppingCartState.outWarehouseId!!
        transferOrderRequest.to_warehouse_id = transferShoppingCartState.inWarehouseId!!
        val list = arrayListOf<TransferOrderRequest.TransferSku>()
        // Depth 2 items hold SKU lines directly. Depth 3 items hold middle lines whose children
        // are SKU lines. Items of any other depth add nothing to the request.
        transferShoppingCartState.lineItems.forEach {
            when {
                it.depth() == 2 -> { // 2层级
                    for (sku in it.getChildren() as List<TransferSkuLineItem>) {
                        // Only positive quantities are sent, and rows with zero or negative
                        // quantity are dropped.
                        if (sku != null && sku.quantity().compareTo(ZERO) > 0) {
                            list.add(createTransferSkuItem(sku))
                        }
                    }
                }

                it.depth() == 3 -> { // 3层级
                    for (child in it.getChildren() as List<TransferMiddleLineItem>) {
                        for (sku in child.getChildren() as List<TransferSkuLineItem>) {
                            if (sku != null && sku.quantity().compareTo(ZERO) > 0) {
                                list.add(createTransferSkuItem(sku))
                            }
                        }
                    }
                }
            }
        }
        transferOrderRequest.transferdocskus = list
        return AppServiceManager.getTransferOrderService().create(transferOrderRequest)
    }

    /**
     * The constructor here takes the unit packing id before its number, while TransferUpdateSku in
     * editTransferOrder takes number first.
     */
    private fun createTransferSkuItem(lineItem: TransferSkuLineItem): TransferOrderRequest.TransferSku {
        return TransferOrderRequest.TransferSku(
            lineItem.skuId,
            lineItem.quantity(),
            lineItem.unitPacking.id,
            lineItem.unitPacking.number,
            lineItem.remark
        )
    }


    /**
     * 编辑调拨单
     */
    fun editTransferOrder(
        transferOrder: TransferOrder,
        lineItemList: List<EditTransferProductLineItem>?,
        editTypeList: Set<EditType>
    ): Observable<BaseResponse<*>> {

        // Building the request inside create postpones it until subscription, so transferOrder and
        // lineItemList are read at that point.
        return Observable.create<TransferOrderUpdateRequest> {

            val updateRequest = TransferOrderUpdateRequest()

            // A field stays unset when its EditType is absent. For example, {REMARK} sends only
            // the remark and no SKU list, and PRODUCT with a null lineItemList sends no SKU list
            // either.
            if (editTypeList.contains(EditType.REMARK)) {
                updateRequest.remark = transferOrder.remark
            }

            // 商品
            if (editTypeList.contains(EditType.PRODUCT) && lineItemList != null) {

                val list = arrayListOf<TransferOrderUpdateRequest.TransferUpdateSku>()

                lineItemList.forEach {
                    // Children of each product line are treated as SKU lines with no depth check,
                    // unlike payTransferOrder. Only SKUs with positive quantity are kept.
                    val productLineItem = it.productLineItem as TransferProductLineItem<*>
                    for (sku in productLineItem.children as List<TransferSkuLineItem>) {
                        if (sku.quantity().compareTo(ZERO) > 0) {
                            list.add(
                                TransferOrderUpdateRequest.TransferUpdateSku(
                                    sku.skuId,
                                    sku.quantity(),
                                    if (sku.unitPacking == null) {
                                        // A SKU without unit packing is sent with number ZERO and
                                        // packing id -1L.
                                        ZERO
                                    } else {
                                        sku.unitPacking.number
                                    },
                                    if (sku.unitPacking == null) {
                                        -1L
                                    } else {
                                        sku.unitPacking.id
                                    },
                                    sku.remark
                                )
                            )
                        }
                    }
                }

                updateRequest.transferdocskus = list
            }
            it.onNext(updateRequest)
            it.onComplete()
        }.flatMap {
            // The update runs only after the built request is emitted, and it is keyed by the
            // existing order's id.
            AppServiceManager.getTransferOrderService().update(transferOrder.id, it)
        }
    }
}
