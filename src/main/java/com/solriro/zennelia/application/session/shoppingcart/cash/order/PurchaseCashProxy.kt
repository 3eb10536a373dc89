/*
 * Builds purchase-order create and update requests and sends them through the purchase-order
 * service as RxJava Observables. The create path reads its data from the stored shopcart setting
 * and product message. The edit path reads from an existing order and edited line items. Each
 * public method fills its request inside Observable.create, emits it once, then flatMaps to the
 * service call, so nothing is read or sent until subscription. Both paths build payments the same
 * way: pay items with non-zero money, then a non-zero balance amount, and only when the sale is
 * not on credit.
 */
package com.solriro.zennelia.application.session.shoppingcart.cash.order

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig
import com.solriro.zennelia.application.session.shoppingcart.cash.CashParams
import com.solriro.zennelia.application.session.shoppingcart.cash.EditType
import com.solriro.zennelia.application.session.shoppingcart.purchase.EditPurchaseProductLineItem
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseProductLineItem
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartState
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseSkuLineItem
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseTradingAttributeCalculator
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder
import com.solriro.zennelia.domain.request.PurchaseOrderCreateRequest
import com.solriro.zennelia.domain.request.PurchaseOrderUpdateRequest
import com.solriro.zennelia.domain.request.PurchaseSkuRequest
import com.solriro.zennelia.domain.request.common.OrderFeeRequest
import com.solriro.zennelia.domain.request.common.PaymentRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.PurchaseOrderCreateResponse
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.ArrayList

class PurchaseCashProxy : ICashProxy {

    /**
     * Every lookup here is keyed by config.shopcartId and runs at subscription time. A failed cast
     * or `!!` throws inside the create block, and RxJava reports that to the subscriber as onError
     * rather than throwing to the caller.
     */
    fun payPurchaseOrder(config: CashConfig<*>, cashParams: CashParams): Observable<PurchaseOrderCreateResponse> {
        return Observable.create<PurchaseOrderCreateRequest> { e ->
            val createRequest = PurchaseOrderCreateRequest()
            // The cast is to a nullable type, so a missing setting only fails at the `!!`. The
            // `!!` on the next two lines also fails when warehouseId or customerId is null.
            val setting =
                (AppServiceManager.getPurchaseClothingShopcartService().getShopcartSettingFromDb(config.shopcartId)
                    as PurchaseShopcartSetting?)!!
            createRequest.warehouse_id = setting.warehouseId!!
            createRequest.supplier_id = setting.customerId!!
            createRequest.remark = setting.remark
            createRequest.doctag_ids = RequestParamsHelper.getTagIds(setting.orderTags)
            createRequest.delivery_way =
                if (setting.purchaseType === PurchaseType.IMMEDIATE) 1 else 2// 1表示立即入库，2表示稍后入库
            // A credit order gets settle_way 2 and an empty payments list, because the payment
            // block below is skipped.
            createRequest.settle_way = if (!cashParams.isCredit) 1 else 2// 1现结，2记账
            // 2.创建requestList
            val skuRequests =
                (AppServiceManager.getPurchaseClothingShopcartService().getShopcartProductMessage(config.shopcartId)
                    as PurchaseShopcartProductMessage).component1()
            createRequest.purchaseorderskus = skuRequests
            val orderFeeRequests = ArrayList<OrderFeeRequest>()
            // Only one order fee is sent, and it carries config.totalPrice.
            orderFeeRequests.add(OrderFeeRequest(1, config.totalPrice, null))
            createRequest.orderfees = orderFeeRequests
            val pays = ArrayList<PaymentRequest>()
            if (!cashParams.isCredit) {
                if (cashParams.payItemList != null) {
                    for (item in cashParams.payItemList) {
                        // compareTo is used instead of equals because BigDecimal.equals checks
                        // scale. For example, 0.00 equals 0 is false, but 0.00 compareTo 0 is 0,
                        // so a 0.00 item is correctly dropped.
                        if (item.money.compareTo(BigDecimal.ZERO) != 0) {
                            pays.add(PaymentRequest(item.id, item.money, item.remark))
                        }
                    }
                }
                // The balance amount is added after all pay items as its own payment with id 1L.
                if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                    pays.add(PaymentRequest(1L, cashParams.balanceMoney, null))
                }
            }
            createRequest.payments = pays
            // 3.执行后续动作
            e.onNext(createRequest)
            e.onComplete()
        }
            // 4.请求接口返回
            .flatMap { purchaseOrderUpdateRequest ->
                Observable.create<PurchaseOrderCreateResponse> { e ->
                    val response = AppServiceManager.getPurchaseOrderService()
                        .create(purchaseOrderUpdateRequest)
                    e.onNext(response)
                    e.onComplete()
                }
            }
    }

    /**
     * Maps one SKU line item to a request line and takes all prices from the calculator. sale is 1
     * minus the discount, so a discount of 0.1 gives a sale of 0.9. delivery_quantity is fixed at
     * zero and price_change at 0.
     */
    private fun createPurchaseOrderSkuBean(
        tradingAttributeCalculator: PurchaseTradingAttributeCalculator,
        state: PurchaseShoppingCartState,
        lineItem: PurchaseSkuLineItem
    ): PurchaseSkuRequest {
        val skuBean = PurchaseSkuRequest()
        skuBean.item_id = lineItem.productId
        skuBean.sku_id = lineItem.skuId
        skuBean.unit_id = lineItem.unitPacking.id
        skuBean.unit_number = lineItem.unitPacking.number
        skuBean.quantity = lineItem.quantity()
        skuBean.delivery_quantity = BigDecimal.ZERO
        skuBean.remark = lineItem.remark
        skuBean.deal_price = tradingAttributeCalculator.getUnitPriceWithDiscount(state, null, lineItem)
        skuBean.price = tradingAttributeCalculator.getUnitPrice(state, null, lineItem)
        skuBean.sale = BigDecimal.ONE.subtract(tradingAttributeCalculator.getDiscount(state, lineItem))
        skuBean.price_change = 0
        return skuBean
    }

    /**
     * Only the parts named in editTypeList are filled in. Fields for types not in the set stay at
     * the request's defaults.
     */
    fun editPurchaseOrder(
        purchaseOrder: PurchaseOrder,
        lineItemList: List<EditPurchaseProductLineItem>?,
        editTypeList: Set<EditType>,
        config: CashConfig<*>?,
        cashParams: CashParams
    ): Observable<BaseResponse<*>> {
        return Observable.create<PurchaseOrderUpdateRequest> { e ->
            val updateRequest = PurchaseOrderUpdateRequest()
            if (editTypeList.contains(EditType.REMARK) ) { // 备注
                updateRequest.remark = purchaseOrder.remark
            }
            if (editTypeList.contains(EditType.TAG)) { // 标签
                updateRequest.doctag_ids = RequestParamsHelper.getTagIds(purchaseOrder.orderTags)
            }
            // When PRODUCT is requested but lineItemList is null, purchaseorderskus is left unset.
            if (editTypeList.contains(EditType.PRODUCT) && lineItemList != null) { // 商品
                val tradingAttributeCalculator = PurchaseTradingAttributeCalculator()
                // A new calculator and state are built for each subscription. The state is keyed
                // by a fixed "edit_purchase" string plus the order's staff and warehouse ids.
                val calculatorState = PurchaseShoppingCartState("edit_purchase", purchaseOrder.staff.id, purchaseOrder.warehouse.id)
                val purchaseOrderItemRequests = ArrayList<PurchaseSkuRequest>()
                for (productLineItem in lineItemList) {
                    // Both casts are unchecked. A line item or child of another type makes the
                    // build fail, and the subscriber receives the failure as onError.
                    val purchaseProductLineItem = productLineItem.productLineItem as PurchaseProductLineItem<*>
                    for (purchaseSkuLineItem in purchaseProductLineItem.children as List<PurchaseSkuLineItem>) {
                        val skuRequest = PurchaseSkuRequest()
                        skuRequest.sku_id = purchaseSkuLineItem.skuId
                        skuRequest.item_id = purchaseSkuLineItem.productId
                        skuRequest.unit_id = purchaseSkuLineItem.unitPacking.id
                        skuRequest.sale= BigDecimal.ONE.subtract(tradingAttributeCalculator.getDiscount(calculatorState, purchaseSkuLineItem))
                        // Unlike createPurchaseOrderSkuBean, this uses getPrice and
                        // getPriceWithDiscount, and it leaves delivery_quantity and price_change
                        // unset.
                        skuRequest.price = tradingAttributeCalculator.getPrice(calculatorState, null, purchaseSkuLineItem)
                        skuRequest.deal_price = tradingAttributeCalculator.getPriceWithDiscount(calculatorState, null, purchaseSkuLineItem)
                        skuRequest.unit_number = purchaseSkuLineItem.unitPacking.number
                        skuRequest.remark = purchaseSkuLineItem.remark
                        skuRequest.quantity = purchaseSkuLineItem.quantity()
                        purchaseOrderItemRequests.add(skuRequest)
                    }
                }
                updateRequest.purchaseorderskus = purchaseOrderItemRequests
            }
            if (editTypeList.contains(EditType.ADJUST)) { // 总价
                // config is nullable, so a null config sends a fee whose amount is null.
                updateRequest.orderfees = listOf(OrderFeeRequest(1, config?.totalPrice, null))
            }
            // Payments are sent only for a non-credit edit that includes PAYMENT.
            if (!cashParams.isCredit && editTypeList.contains(EditType.PAYMENT)) { // 支付
                val pays = ArrayList<PaymentRequest>()
                if (cashParams.payItemList != null) {
                    for (item in cashParams.payItemList) {
                        if (item.money.compareTo(BigDecimal.ZERO) != 0) {
                            pays.add(PaymentRequest(item.id, item.money, item.remark))
                        }
                    }
                }
                if (cashParams.balanceMoney.compareTo(BigDecimal.ZERO) != 0) {
                    // This overload takes no remark, unlike the one used for pay items.
                    pays.add(PaymentRequest(1L, cashParams.balanceMoney))
                }
                updateRequest.payments = pays
            }
            e.onNext(updateRequest)
            e.onComplete()
        }
            .flatMap { updateRequest ->
                AppServiceManager.getPurchaseOrderService().update(purchaseOrder.id, updateRequest)
            }
    }
}
