/*
 * Builds sale order create and update requests from the cart's stored settings, cart contents, fee
 * states and payment items, then sends them through the sale order service as RxJava Observables.
 * paySaleOrder reads the setting and product message saved for config.shopcartId, fills a whole
 * create request and flatMaps it into create. editSaleOrder fills only the parts whose EditType is
 * in the given set and flatMaps the result into update for the order's id. Both build the request
 * only on subscription, so an exception thrown while building reaches the subscriber as onError.
 * Both methods build the fee list and the payment list with the same rules.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashParams
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType
import com.solriro.zennelia.application.session.shoppingcart.sale.EditSaleProductLineItem
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleProductLineItem
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleSkuLineItem
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleTradingAttributeCalculator
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.StorageWay
import com.solriro.zennelia.domain.model.part3.order.OrderFee
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder
import com.solriro.zennelia.domain.request.SaleOrderCreateRequest
import com.solriro.zennelia.domain.request.SaleOrderUpdateRequest
import com.solriro.zennelia.domain.request.SaleSkuRequest
import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.SaleOrderCreateResponse
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper
import io.reactivex.Observable
import java.math.BigDecimal

class SaleCashProxy : ICashProxy {

    fun paySaleOrder(config: CashConfig<*>,
                              params: CashParams): Observable<SaleOrderCreateResponse> {
        return Observable
                .create<SaleOrderCreateRequest> {
                    val orderCreate = SaleOrderCreateRequest()
                    // The setting is read when the Observable is subscribed; a null setting makes
                    // the non-null assertion throw, and the subscriber gets an error instead of a
                    // request.
                    val settingOutput = (AppServiceManager.getSaleClothingShopcartService().getShopcartSettingFromDb(config.shopcartId) as SaleShopcartSetting?)!!
                    // Missing warehouse, customer, seller or payment staff ids fail the whole
                    // order with an exception rather than sending nulls; address_id below is
                    // copied as is and may be null.
                    orderCreate.warehouse_id = settingOutput.warehouseId ?: throw NullPointerException()
                    orderCreate.receive_warehouse_id = settingOutput.refundWarehouseId ?: throw NullPointerException()
                    orderCreate.receive_way = StorageWay.getCodeByStorageWay(settingOutput.refundStorageWay)
                    AppServiceManager.getCustomerService()
                            .customerOfId(settingOutput.customerId!!)
                    orderCreate.address_id = settingOutput.addressId
                    orderCreate.customer_id = settingOutput.customerId ?: throw NullPointerException()
                    orderCreate.seller_id = settingOutput.staffId ?: throw NullPointerException()
                    orderCreate.payment_seller_id = settingOutput.flowStaffId ?: throw NullPointerException()
                    orderCreate.doctag_ids = RequestParamsHelper.getTagIds(settingOutput.orderTags)
                    orderCreate.remark = settingOutput.remark
                    orderCreate.delivery_way = DeliveryWay.getCodeByDeliveryWay(settingOutput.deliveryWay)

                    // The delivery remark is sent only for PackageLater; for any other delivery
                    // way the field is left unset.
                    if (DeliveryWay.PackageLater == settingOutput.deliveryWay) {
                        orderCreate.delivery_remark = settingOutput.deliveryRemark
                    }

                    // credit settles as 2, otherwise 1
                    val settleWay = if (params.isCredit) {
                        2
                    } else {
                        1
                    }
                    orderCreate.settle_way = settleWay

                    // This is a hard cast, so a message of any other type throws
                    // ClassCastException; the first destructuring component becomes the order's
                    // sku lines.
                    val skuMessageOutput = AppServiceManager.getSaleClothingShopcartService().getShopcartProductMessage(config.shopcartId) as SaleShopcartProductMessage
                    orderCreate.salesorderskus = skuMessageOutput.component1()

                    val orderFees = mutableListOf<OrderFeeRequest>()
                    // The first fee entry always has id 1 and carries the cart total in the value
                    // slot, before any adjustment fees.
                    orderFees.add(OrderFeeRequest(1, config.totalPrice, null))
                    if (params.orderFeeStateList != null && params.orderFeeStateList!!.isNotEmpty()) {
                        for (state in params.orderFeeStateList!!) {
                            // compareTo ignores scale, so 0 and 0.00 both count as zero and are
                            // skipped; a null or empty state list adds nothing after the total
                            // entry.
                            if (state != null && state.feeValue.compareTo(BigDecimal.ZERO) != 0) {
                                // Value fees put feeValue in the second constructor slot and all
                                // other calculate types put it in the third, so each fee sends
                                // exactly one of the two.
                                val orderFee = if (state.orderFee.calculateType == OrderFee.CalculateType.Value) {
                                    OrderFeeRequest(state.orderFee.id,
                                            state.feeValue, null)
                                } else {
                                    OrderFeeRequest(state.orderFee.id,
                                            null, state.feeValue)
                                }
                                if (state.orderFee.feeType == OrderFee.Type.Integral) {
                                    // Integral fees also send a point count of |feeValue × 100|
                                    // cut to a whole number, for example -3.456 gives 345.6 and
                                    // then 345.
                                    orderFee.integral = state.feeValue.multiply(BigDecimal(100)).abs().toLong()
                                }
                                orderFees.add(orderFee)
                            }
                        }
                    }
                    orderCreate.orderfees = orderFees

                    // Credit orders send no payments field at all; only cash orders list their
                    // payments.
                    if (!params.isCredit) {
                        val payments = mutableListOf<PaymentRequest>()
                        params.payItemList?.let {
                            for (item in it) {
                                if (item.money.compareTo(BigDecimal.ZERO) != 0) {
                                    payments.add(PaymentRequest(item.id, item.money, item.remark))
                                }
                            }
                        }
                        // A nonzero balance is sent as an extra payment with id 1, using the
                        // two-argument constructor with no remark.
                        if (params.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                            payments.add(PaymentRequest(1,
                                    params.balanceMoney))
                        }
                        orderCreate.payments = payments
                    }
                    // Exactly one request is emitted before completion, so the flatMap makes
                    // exactly one create call.
                    it.onNext(orderCreate)
                    it.onComplete()
                }.flatMap {
                    AppServiceManager.getSaleOrderService().create(it)
                }
    }

    /**
     * Builds one sku request from a single cart line, pricing it with the calculator against the
     * given cart state; the calculator's second argument is passed as null.
     */
    private fun createSaleOrderSku(tradingAttributeCalculator: SaleTradingAttributeCalculator,
                                   shoppingCartState: SaleShoppingCartState,
                                   clothingLineItem: SaleSkuLineItem): SaleSkuRequest {
        val saleSkuRequest = SaleSkuRequest()
        saleSkuRequest.item_id = clothingLineItem.productId
        saleSkuRequest.price = tradingAttributeCalculator.getUnitPrice(shoppingCartState,
                null, clothingLineItem)
        saleSkuRequest.sku_id = clothingLineItem.skuId
        saleSkuRequest.unit_id = clothingLineItem.unitPacking.id
        saleSkuRequest.unit_number = clothingLineItem.unitPacking.number
        saleSkuRequest.quantity = clothingLineItem.quantity()
        saleSkuRequest.remark = clothingLineItem.remark

        // The detail tag id is set only when the mark exists and is not empty.
        clothingLineItem.mark?.let {
            if (!it.isEmpty()) {
                saleSkuRequest.docdetailtag_id = it.id
            }
        }

        //折扣
        saleSkuRequest.sale = BigDecimal.ONE.subtract(tradingAttributeCalculator.getDiscount(shoppingCartState,
                clothingLineItem))

        //折后价
        saleSkuRequest.deal_price =
                tradingAttributeCalculator.getUnitPriceWithDiscount(shoppingCartState,
                        null, clothingLineItem)

        // The sale field is 1 minus the calculator's discount, so a discount of 0.2 gives 0.8,
        // while deal_price holds the unit price after the discount.
        return saleSkuRequest
    }

    /**
     * Any part whose EditType is not in editTypeList is left at the request's default, so only the
     * chosen parts are sent for change.
     */
    fun editSaleOrder(
            saleOrder: SaleOrder,
            lineItemList: List<EditSaleProductLineItem>?,
            editTypeList: Set<EditType>,
            config: CashConfig<*>?,
            cashParams: CashParams): Observable<BaseResponse<*>> {
        return Observable.create<SaleOrderUpdateRequest> {
            val orderModify = SaleOrderUpdateRequest()

            if (editTypeList.contains(EditType.REMARK)) {
                orderModify.remark = saleOrder.remark
            }

            if (editTypeList.contains(EditType.TAG)) {
                orderModify.doctag_ids = RequestParamsHelper.getTagIds(saleOrder.orderTags)
            }

            // PRODUCT with a null lineItemList sends no sku lines.
            if (editTypeList.contains(EditType.PRODUCT) && lineItemList != null) {
                val skuRequestList = mutableListOf<SaleSkuRequest>()
                val tradingAttributeCalculator = SaleTradingAttributeCalculator()
                // The cart state is built from the saved order's staff, customer, shop and
                // warehouse ids, so prices and discounts are worked out for the order's own
                // parties rather than for a live cart.
                val shoppingCartState = SaleShoppingCartState("sale_edit",
                        saleOrder.getStaff().id, saleOrder.getCustomer().id,
                        saleOrder.getShop().id, saleOrder.getWarehouse().id)
                for (productLineItem in lineItemList) {
                    // Each product's child sku lines are flattened into one list, one request per
                    // sku line; a line item that is not a SaleProductLineItem throws
                    // ClassCastException here.
                    for (skuLineItem in (productLineItem.productLineItem as SaleProductLineItem<*>).children as List<SaleSkuLineItem>) {
                        val saleSkuRequest = SaleSkuRequest()
                        saleSkuRequest.sku_id = skuLineItem.skuId
                        saleSkuRequest.item_id = skuLineItem.productId
                        saleSkuRequest.unit_id = skuLineItem.unitPacking.id
                        //折扣
                        saleSkuRequest.sale = BigDecimal.ONE.subtract(tradingAttributeCalculator.getDiscount(shoppingCartState,
                                skuLineItem))
                        // Unlike createSaleOrderSku, this calls getPrice and getPriceWithDiscount
                        // instead of the unit-price methods, and it sets no detail tag.
                        saleSkuRequest.price = tradingAttributeCalculator.getPrice(shoppingCartState,
                                null, skuLineItem)
                        //折後價
                        saleSkuRequest.deal_price = tradingAttributeCalculator.getPriceWithDiscount(shoppingCartState,
                                null, skuLineItem)
                        saleSkuRequest.unit_number = skuLineItem.unitPacking.number
                        saleSkuRequest.remark = skuLineItem.remark
                        saleSkuRequest.quantity = skuLineItem.quantity()
                        skuRequestList.add(saleSkuRequest)
                    }
                }
                orderModify.salesorderskus = skuRequestList
            }

            if (editTypeList.contains(EditType.ADJUST)) {
                val orderFees = mutableListOf<OrderFeeRequest>()
                // A null config sends the total entry with a null value, while adjustment fees
                // follow the same rules as in paySaleOrder.
                orderFees.add(OrderFeeRequest(1, config?.totalPrice, null))
                cashParams.orderFeeStateList?.let {
                    for (state in it) {
                        if (state != null && state.feeValue.compareTo(BigDecimal.ZERO) != 0) {
                            val orderFee = if (state.orderFee.calculateType == OrderFee.CalculateType.Value) {
                                OrderFeeRequest(state.orderFee.id,
                                        state.feeValue, null)
                            } else {
                                OrderFeeRequest(state.orderFee.id,
                                        null, state.feeValue)
                            }
                            if (state.orderFee.feeType == OrderFee.Type.Integral) {
                                orderFee.integral = state.feeValue.multiply(BigDecimal(100)).abs().toLong()
                            }
                            orderFees.add(orderFee)
                        }
                    }
                }
                orderModify.orderfees = orderFees
            }

            // For credit orders PAYMENT is ignored, so payments stay unset even when requested.
            if (!cashParams.isCredit && editTypeList.contains(EditType.PAYMENT)) {
                val payments = mutableListOf<PaymentRequest>()
                cashParams.payItemList?.let {
                    for (item in it) {
                        if (item.money.compareTo(BigDecimal.ZERO) != 0) {
                            payments.add(PaymentRequest(item.id, item.money, item.remark))
                        }
                    }
                }
                if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                    payments.add(PaymentRequest(1,
                            cashParams.balanceMoney))
                }
                orderModify.payments = payments
            }
            it.onNext(orderModify)
            it.onComplete()
        }.flatMap {
            // The update goes to saleOrder.id, and the result is cast to the wider BaseResponse
            // observable type returned to callers.
            AppServiceManager.getSaleOrderService().update(saleOrder.id, it)
        } as Observable<BaseResponse<*>>
    }
}
