package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part2.base.PayStatus
import com.solriro.zennelia.domain.model.part2.base.PayType
import com.solriro.zennelia.domain.model.part2.base.ShopcartEditMessage
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.PricePriority
import com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.utils.BigDecimalUtil
import java.math.BigDecimal

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(),
        PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    override fun getShopcartEditMessage(cardId: String): ShopcartEditMessage {
        val shopcartEditMessage = ShopcartEditMessage()

        RealmDBManager.getInstance().realmInstance.use { realm ->

            val doc = realm
                .where(getShopcartClass())
                .equalTo("id", cardId)
                .findFirst() ?: return shopcartEditMessage

            shopcartEditMessage.apply {
                // These fields must be set on a stored cart; a null here throws instead of giving
                // a partial message.
                clientId = doc.customerId!!
                clientType = -2
                payType = PayType.valueOf(doc.settleWay!!)
                payStatus = PayStatus.valueOf(doc.payStatus!!)
                remark = doc.remark
                doc.orderTagIds?.let {
                    if (it.isNotEmpty())
                        // The tag ids are stored comma-separated; empty parts are dropped, so
                        // "3,,5," looks up 3 and 5.
                        orderTags = AppServiceManager.getOrderService()
                            .getOrderTagByIds(it.split(",").filter { it.isNotEmpty() }.map { it.toLong() }, RealmShare(realm))
                }

                totalPriceAfterAdjust = doc.dueFee.then(0.0).toBigDecimal()
                deliveryStatus = OrderDeliveryStatus.valueOf(doc.deliveryStatus!!)

                cashEnable = payType == PayType.Cash
                delivery = deliveryStatus != OrderDeliveryStatus.None
                settled = payStatus != PayStatus.None
            }


            val sumResults = realm.where(getShopcartSkuClass())
                    .equalTo(getShopcartSkuCardIdKey(), cardId).findAll()

            sumResults?.let {
                // Sum of totalPrice over every SKU row of the cart, before any whole-order
                // adjustment.
                shopcartEditMessage.totalPriceBeforeAdjust = BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(it.sum("totalPrice").toDouble()), 14)
            }


        }
        return shopcartEditMessage
    }

    override fun setRecord(targetType: ModifyTargetType, value: Any, colorId: Int) {
        TODO("not implemented")
    }

    override fun removeRecord(targetType: ModifyTargetType, value: Any, colorId: Int) {
        TODO("not implemented")
    }

    override fun getRecord(targetType: ModifyTargetType, colorId: Int): Double? {
        TODO("not implemented")
    }

    override fun pendingShopcart() {
        // use closes the Realm once the transaction has run.
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->

                transactionRealm.where(getShopcartClass())
                    .equalTo("docType", 1)
                    .equalTo("userId", userId)
                    .findFirst()?.run {
                        // Only the first matching cart of this user is moved from docType 1 to 2.
                        this.docType = 2
                        transactionRealm.insertOrUpdate(this)
                    }
            }
        }
    }

    /**
     * Removes this user's docType 1 carts that never got a customer.
     */
    override fun deleteInvalidShopcart() {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->
                transactionRealm.where(getShopcartClass())
                    .equalTo("docType", 1)
                    .equalTo("userId", userId)
                    .isNull("customerId").findAll()?.deleteAllFromRealm()
            }
        }
    }

    override fun addOrUpdateModifyRecord(
        map: HashMap<String, String>,
        type: ModifyTargetType,
        level: ModifyLevel,
        realmShare: RealmShare?
    ) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->

                val cartId = map["shopcartModifyCartId"]
                // A missing key gives null, but a non-numeric value throws and the transaction is
                // cancelled.
                val itemId = map["shopcartModifyItemId"]?.toLong()
                val attributeId =
                    map["shopcartModifyAttributeId"]?.toInt()
                val value = map["shopcartModifyValue"]?.toDouble()
                // The price only counts as changed when no priority was passed in
                val isDefaultPricePriority = map["shopcartModifyPricePriority"] == null
                val pricePriority = map["shopcartModifyPricePriority"]?.toInt()
                    ?: PricePriority.Modify.code
                // The defaults 0 and "" are written into new records, so later lookups without
                // these keys find the same row.
                val priceModelId = map["shopcartModifyPriceModelId"]?.toLong() ?: 0L

                val priceModel = map["shopcartModifyPriceModel"] ?: ""


                var attributeFinalId = attributeId
                // A product-level change is stored under attribute 0, so there is one record for
                // the whole item.
                if (attributeFinalId == null || level == ModifyLevel.ModifyLevelProduct)
                    attributeFinalId = 0

                //1.add或update
                transactionRealm.where(getShopcartModifyClass()).equalTo("cartId", cartId)
                    .equalTo("itemId", itemId)
                    .equalTo("attributeId", attributeFinalId)
                    .equalTo("target", type.target)
                    .equalTo("pricePriority", pricePriority)
                    .equalTo("priceModelId", priceModelId).equalTo("priceModel", priceModel)
                    .findFirst()?.apply {
                        // On an existing record only the value changes; its level and keys stay as
                        // first stored.
                        changeValue = value
                        transactionRealm.insertOrUpdate(this)
                    } ?: transactionRealm.insert(PurchaseModifyInfo().apply {
                    id = generateUUId()
                    this.itemId = itemId
                    this.cartId = cartId
                    this.attributeId = attributeFinalId
                    attributeTypeId = level.level
                    target = type.target
                    changeValue = value
                    this.pricePriority = pricePriority
                    this.priceModelId = priceModelId
                    this.priceModel = priceModel

                })

                //2.删除下级修改
                transactionRealm.where(getShopcartModifyClass()).equalTo("cartId", cartId)
                    .equalTo("itemId", itemId)
                    .greaterThan("attributeTypeId", level.level)
                    .equalTo("target", type.target)
                    .equalTo("pricePriority", pricePriority)
                    .findAll().deleteAllFromRealm()

                // Every SKU of the item in this cart, narrowed below to one attribute when one is
                // given.
                var shopcartPurchaseSkuSet =
                    transactionRealm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cartId)
                        .equalTo("itemId", itemId)

                // With attribute 0 no filter is added, so a product-level change reaches all SKUs
                // of the item.
                if (attributeFinalId != null && attributeFinalId != 0) {
                    shopcartPurchaseSkuSet =
                        shopcartPurchaseSkuSet.equalTo("skuAttributes.id", attributeFinalId)
                }
                //3.批量改值
                val shopcartPurchaseSkuList = shopcartPurchaseSkuSet.findAll()
                var unitPacking: UnitPackingRealmObject? = null
                shopcartPurchaseSkuList.forEach {
                    when (type) {
                        ModifyTargetType.ModifyTypeSale -> {
                            it.sale = value
                        }
                        ModifyTargetType.ModifyTypePrice -> {
                            it.price =
                                value
                            if (isDefaultPricePriority) {
                                // This only sets the flag; a value passed with an explicit
                                // priority leaves an earlier flag as it is.
                                it.priceChange = 1
                            }
                        }
                        ModifyTargetType.ModifyTypeUnit -> {
                            it.unitId =
                                value?.toLong()
                            it.unitChange = 1
                            // Every SKU gets the same unit id, so one lookup serves them all; with
                            // no matching packing row unitNumber becomes null.
                            if (unitPacking == null) {
                                unitPacking = transactionRealm.where(UnitPackingRealmObject::class.java)
                                    .equalTo("id", it.unitId).findFirst()
                            }
                            it.unitNumber = unitPacking?.number
                        }
                    }
                }
                // Writes the changed SKUs inside the same transaction, before the related totals
                // are worked out again.
                transactionRealm.insertOrUpdate(shopcartPurchaseSkuList)
                L.e("addOrUpdateModifyRecord" + shopcartPurchaseSkuList.size)

                //4.相关数据变化
                updateWhenRelativeElementChanged(
                    RealmShare(
                        transactionRealm
                    ), cartId, itemId, attributeFinalId, level, type
                )

            }
        }
    }

    override fun deleteModifyRecordByCardId(cardId: String, realmShare: RealmShare?) {
        // Removes every modify record of the cart at every level, without touching the SKU values
        // already changed.
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->

                transactionRealm.where(getShopcartModifyClass()).equalTo("cartId", cardId)
                        .findAll().deleteAllFromRealm()
            }
        }
    }


}
