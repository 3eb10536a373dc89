package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part3.order.IOrder
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.request.PurchaseSkuRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.utils.BigDecimalUtil

import io.reactivex.Observable
import io.realm.RealmList

import java.math.BigDecimal

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    override fun getTipDataList(cardId: String, type: Int, map: Map<String, OrderBillCheckSku>?): TipFilter? {
        TODO("not implemented")
    }

    override fun preOrderCheck(cardId: String?): Observable<BaseResponse<*>> {
        TODO("not implemented")
    }

    override fun preOrderSkuCheck(cardId: String, customerId: Long, warehouseId: Long): Observable<BaseResponse<*>> {
        TODO("not implemented")
    }

    override fun getDefaultUnit(): UnitPack {
        TODO("not implemented")
    }

    override fun <T : BaseShopcartPayMessage> getShopcartPayMessage(cardId: String?): T {
        var shopcartPayMessage = PurchaseShopcartPayMessage()
        var shopcartSetting = getShopcartSettingFromDb(cardId)
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val items = getShopcartSkuQuery(realmInstance, cardId).findAll()
            // A null setting, or one that is not a PurchaseShopcartSetting, fails this cast.
            shopcartPayMessage.setShopcartSetting(shopcartSetting as PurchaseShopcartSetting)
            items?.let {
                // The Realm sum comes back as a Number. It goes through double before BigDecimal,
                // so it carries double rounding.
                val d = BigDecimal.valueOf(it.sum("totalPrice").toDouble())
                // 14: precision strategy for total prices
                shopcartPayMessage.totalPrice = BigDecimalUtil.updateByPrecisionAndStrategy(d, 14)
            }
        }
        // Unchecked cast. The caller's T must accept a PurchaseShopcartPayMessage, or the failure
        // surfaces where the result is used.
        return shopcartPayMessage as T
    }

    override fun <T : BaseShopcartProductMessage> getShopcartProductMessage(cardId: String?): T {
        val requestList: MutableList<PurchaseSkuRequest> = ArrayList()
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val items = getShopcartSkuQuery(realmInstance, cardId).findAll()
            // The `!!` fields (itemId, dealPrice, unitNumber, unitId, quantity, sale) must be set,
            // or the row throws NullPointerException. totalPrice and originPrice both equal
            // dealPrice × unitNumber, so 12.5 × 2 = 25. discount is 1 − sale, so a sale of 0.2
            // gives 0.8. returnQuantity is always zero.
            items?.forEach { sku ->
                val purchaseOrderSkuRequest = PurchaseSkuRequest(
                        sku.itemId!!,
                        sku.skuId,
                        null,
                        null,
                        null,
                        totalPrice = BigDecimal.valueOf(sku.dealPrice!!).multiply(BigDecimal.valueOf(sku.unitNumber!!)),
                        unitId = sku.unitId!!,
                        unitNumber = BigDecimal.valueOf(sku.unitNumber!!),
                        number = BigDecimal.valueOf(sku.quantity!!),
                        returnQuantity = BigDecimal.ZERO,
                        discount = BigDecimal.ONE.subtract(BigDecimal.valueOf(sku.sale!!)),
                        originPrice = BigDecimal.valueOf(sku.dealPrice!!).multiply(BigDecimal.valueOf(sku.unitNumber!!)),
                        remark = sku.remark)
                // The tag id is copied only when present and is converted to Long.
                if (sku.docdetailtagId != null) {
                    purchaseOrderSkuRequest.docdetailtag_id = sku.docdetailtagId?.toLong()
                }
                requestList.add(purchaseOrderSkuRequest)
            }
        }
        return PurchaseShopcartProductMessage(requestList) as T

    }

    override fun editOrder(order: IOrder, cartId: String) {
        // Only a PurchaseOrder is copied into the cart. Any other IOrder returns without touching
        // the database.
        if (order is PurchaseOrder) {
            RealmDBManager.getInstance().realmInstance.use { instance ->
                instance.executeTransaction { realm ->
                    realm.where(getShopcartClass()).equalTo("docType", 3).equalTo("userId", getUserId()).findAll()
                            ?.forEach {
                                it?.let {
                                    deleteShopcartByCardId(RealmShare(realm), it.id!!)
                                }
                            }
                    val settings: MutableList<PurchaseOrderShoppingCartSku> = ArrayList()
                    // Null products are skipped rather than failing the edit.
                    order.purchaseOrderProducts.forEach { product ->
                        if (product == null) return@forEach
                        product.skus.forEach {
                            val sku = PurchaseOrderShoppingCartSku()
                            // Each sku row gets a fresh id because the previous cart rows were
                            // deleted above.
                            sku.id = generateUUId()
                            sku.purchaseorderId = cartId
                            sku.itemId = it.productId
                            sku.skuId = it.skuId
                            sku.warehouseId = it.warehouseId
                            sku.unitId = it.unitId
                            sku.unitNumber = it.unitNumber.toDouble()
                            sku.quantity = it.quantity.toDouble()
                            sku.price = it.originPrice.toDouble()
                            sku.sale = it.dealDiscount.toDouble()
                            sku.remark = it.remark
                            // priceChange is truncated to Int.
                            sku.priceChange = it.priceChange.toInt()
                            // At most three attribute ids, added in first, second, third order
                            // when present.
                            val attrs: MutableList<Long> = ArrayList()
                            if (it.firstSkuAttribute?.id != null) {
                                attrs.add(it.firstSkuAttribute.id)
                            }
                            if (it.secondSkuAttribute?.id != null) {
                                attrs.add(it.secondSkuAttribute.id)
                            }
                            if (it.thirdSkuAttribute?.id != null) {
                                attrs.add(it.thirdSkuAttribute.id)
                            }
                            val retList = realm.where(SkuAttributeRealmObject::class.java).`in`("id", attrs.toTypedArray()).findAll()
                            // The query results are copied into a RealmList so they can be
                            // assigned to the sku field.
                            val frozenList = retList?.let { it1 -> RealmList<SkuAttributeRealmObject>().apply { addAll(it1) } }
                            sku.skuAttributes = frozenList
                            settings.add(sku)
                        }
                    }
                    L.e("insert skus count is: #" + settings.size)
                    // The sku rows and the cart header are written in one transaction.
                    realm.insertOrUpdate(settings)
                    realm.insertOrUpdate(PurchaseOrderShoppingCart().apply {
                        id = cartId
                        docType = 3
                        this.shopId = order.shop.id
                        this.warehouseId = order.warehouse.id
                        this.customerId = order.supplier.id
                        userId = getUserId()
                        this.staffId = order.staff.id
                        this.quantity = order.totalNumber.toDouble()
                        this.skuDealFee = order.totalPriceBeforeAdjust.toDouble()
                        this.dueFee = order.totalPriceAfterAdjust.toDouble()
                        this.payFee = order.payFee.toDouble()
                        this.remark = order.remark
                        this.payStatus = order.payStatus.code
                        this.deliveryStatus = order.deliveryStatus.code
                        this.deliveryWay = order.deliveryWay.code
                        this.settleWay = order.payType.code
                        // Tag ids are joined with commas and no trailing separator. For example,
                        // tags 5 and 9 give "5,9", and no tags give an empty string.
                        val orderTagIds: String = order.orderTags.mapIndexed { index, orderTag ->
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(orderTag.id.toString())
                            if (index != order.orderTags.size - 1) {
                                stringBuilder.append(",")
                            }
                            stringBuilder.toString()
                        }.joinToString("")
                        this.orderTagIds = orderTagIds
                        // createdAt is reset to the time of each edit.
                        this.createdAt = System.currentTimeMillis()
                    })
                    // Runs after both writes so it sees the new rows for cartId.
                    updateWhenRelativeElementChanged(RealmShare(realm), cartId, null, null)
                }
            }
        }
    }
}
