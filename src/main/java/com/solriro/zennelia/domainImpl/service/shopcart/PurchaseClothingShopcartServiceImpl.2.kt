package com.solriro.zennelia.domainImpl.service.shopcart

import android.text.TextUtils
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.utils.BigDecimalUtil
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import java.math.BigDecimal
import java.util.ArrayList

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(),
        PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    private fun getShopcartSkuQuery(realm: Realm, cardId: String): RealmQuery<PurchaseOrderShoppingCartSku> {
        return realm.where(getShopcartSkuClass())
            .equalTo(getShopcartSkuCardIdKey(), cardId)
            .notEqualTo("quantity", 0.0)
    }

    private fun getShopcartSkuQueryWithTag(realm: Realm,
        cardId: String
    ): RealmQuery<PurchaseOrderShoppingCartSku> {
        return realm.where(getShopcartSkuClass())
            .equalTo(getShopcartSkuCardIdKey(), cardId)
            .beginGroup()
            .notEqualTo("quantity", 0.0)
            .or()
            .isNotNull("docdetailtagId")
            .endGroup()
    }
    override fun getPendingMessage(): HashMap<String, String> {
        val message = HashMap<String, String>()
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use {
            val count = realm.where(getShopcartClass())
                    .equalTo("docType", 2)
                    .equalTo("userId", userId)
                    .count()
            // The second query only runs when at least one pending cart exists. The most recently
            // updated one supplies the date.
            val date = if (count > 0) {
                val last = realm.where(getShopcartClass())
                        .equalTo("docType", 2)
                        .equalTo("userId", userId)
                        .sort("updatedAt", Sort.DESCENDING)
                        .findFirst() as PurchaseOrderShoppingCart?
                last?.updatedAt.toString()
            } else {
                ""
            }
            message["pendingCount"] = count.toString()
            // updatedAt is only formatted when its string is all digits, e.g. epoch millis.
            // Anything else, including the empty string from a zero count, gives an empty date.
            message["pendingDate"] = if (!TextUtils.isEmpty(date) && TextUtils.isDigitsOnly(date)) {
                DateUtils.formatDateSlash(date.toLong())
            } else {
                ""
            }
        }
        return message
    }

    override fun getCurrentPending(): PendingOrder? {
        val current = getCurrentShopcart() ?: return null
        // A current cart without a customer is deleted rather than shown, since
        // getPendingOrderByShopcart dereferences customerId with !!.
        if (current.customerId == null) {
            val realm = RealmDBManager.getInstance().realmInstance
            realm.use { realmInstance ->
                realmInstance.executeTransaction {
                    val shopcart = realm.where(getShopcartClass()).equalTo("id", current.id).findFirst()
                    shopcart?.deleteFromRealm()
                }
            }
            return null
        }
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use { realmInstance ->
            return getPendingOrderByShopcart(realmInstance, current)
        }
    }

    override fun getAllPending(): List<PendingOrder> {
        val pendingOrders = ArrayList<PendingOrder>()
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use { realmInstance ->
            val orders = realmInstance.where(getShopcartClass())
                    .equalTo("docType", 2)
                    .equalTo("userId", userId)
                    .sort("createdAt", Sort.DESCENDING)
                    .findAll()
            // Carts for which no pending order is built are skipped, so the list can be shorter
            // than the number of pending carts.
            orders.forEach {
                val pendingOrder = getPendingOrderByShopcart(realmInstance, it)
                if (pendingOrder != null) {
                    pendingOrders.add(pendingOrder)
                }
            }
        }
        return pendingOrders
    }

    private fun getPendingOrderByShopcart(realm: Realm, shopcart: PurchaseOrderShoppingCart?): PendingOrder? {
        if (shopcart == null) {
            return null
        }
        // customerId!! throws for a cart without a customer. getCurrentPending removes such a cart
        // before this is reached.
        val supplier = AppServiceManager.getSupplierService().supplierOfId(shopcart.customerId!!)
        // This default is kept only when findAll returns null. An empty result gives "0 款、"
        // followed by the formatted zero total.
        var priceMsg = "0 款、0.00"
        val query = getShopcartSkuQuery(realm, shopcart.id)
        val skus = query.findAll()
        if (skus != null) {
            // Skus with zero quantity are excluded by getShopcartSkuQuery, so they are not counted
            // here.
            val count = skus.size
            // Going through the double's string form gives the short decimal, e.g. 0.1 stays "0.1"
            // instead of the long binary expansion that BigDecimal(Double) would produce.
            val totalPrice = BigDecimal(skus.sum("totalPrice").toDouble().toString())
            priceMsg = count.toString() + " 款、" + BigDecimalUtil.bigDecimalToString(totalPrice, 14)
        }
        // createdAt!! throws for a cart with no creation time.
        return PendingOrder(orderType, shopcart.id, supplier?.name, priceMsg, DateUtils.formatDateSlash2(shopcart.createdAt!!))
    }

    override fun removePendingOrder(cardId: String?) {
        deleteShopcartByCardId(null, cardId!!)
    }

    override fun recoveryOrderByPending(cardId: String?) {
        val current = getCurrentShopcart()
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use { realmInstance ->
            realmInstance.executeTransaction {
                // Deleting the current cart and promoting the pending one share one transaction,
                // so neither change is committed alone. If cardId matches no pending cart, the
                // current cart is still deleted.
                current?.deleteFromRealm()
                val pendingOrder = realmInstance.where(getShopcartClass())
                        .equalTo("docType", 2)
                        .equalTo("userId", userId)
                        .equalTo("id", cardId)
                        .findFirst()
                if (pendingOrder != null) {
                    // docType 2 marks a cart as pending. Setting it to 1 moves the cart out of the
                    // pending queries used in this class.
                    pendingOrder.docType = 1
                    realmInstance.insertOrUpdate(pendingOrder)
                }
            }
        }
    }

    override fun getModifyInfoMap(map: HashMap<String, String>, type: ModifyTargetType, realmShare: RealmShare?): HashMap<String, String> {
        val shopcartId = map["shopcartId"]
        val itemId = map["shopcartProductId"]?.toLong()
        var attributeId = map["shopcartModifyAttributeId"]?.toInt()
        val attributeTypeId = map["shopcartModifyAttributeTypeId"]?.toInt()
        // Without a shared realm, the method opens its own instance and closes it afterwards.
        if (realmShare == null) {
            val realmInstance = RealmDBManager.getInstance().realmInstance
            realmInstance.use {
                // The lessThanOrEqualTo keeps levels above the requested attribute type out of the
                // search. The !! throws when "shopcartModifyAttributeTypeId" is missing from the
                // map, and toLong/toInt throw on non-numeric values.
                val modifyAttr = realmInstance.where(getShopcartModifyClass()).equalTo("cartId", shopcartId)
                        .equalTo("itemId", itemId).lessThanOrEqualTo("attributeTypeId", attributeTypeId!!)
                        .equalTo("target", type.target).findAll()
                if (modifyAttr != null && modifyAttr.size > 0) {
                    // Records with a null attributeTypeId count as level 0 here. At level 0 the
                    // attributeId is matched as 0 whatever the caller passed.
                    val maxAttributeTypeId = modifyAttr.maxBy { it.attributeTypeId ?: 0 }?.attributeTypeId ?: 0
                    if (maxAttributeTypeId == 0) {
                        attributeId = 0
                    }
                    var finalModifyAttr = modifyAttr.where()
                            .equalTo("attributeTypeId", maxAttributeTypeId)
                            .equalTo("attributeId", attributeId).findFirst()
                    // Fall back to lower attribute type levels until a matching record is found
                    if (finalModifyAttr == null) {
                        // Worked example: requested type 3 with records at types 3 (another
                        // attributeId) and 1 gives max 3, misses at 3, then tries 2, then 1. Once
                        // level 0 is reached, attributeId is forced to 0, and it stays 0 for the
                        // rest of the loop.
                        for (i in 1..maxAttributeTypeId) {
                            val tempAttributeTypeId = maxAttributeTypeId - i
                            if (tempAttributeTypeId == 0) {
                                attributeId = 0
                            }
                            finalModifyAttr = modifyAttr.where()
                                    .equalTo("attributeTypeId", tempAttributeTypeId)
                                    .equalTo("attributeId", attributeId).findFirst()
                            if (finalModifyAttr != null) break
                        }
                    }
                    if (finalModifyAttr != null) {
                        // The map is only written when a record matches at some level. Otherwise
                        // any "shopcartModifyValue" already in it is left unchanged, and the same
                        // map is returned.
                        map["shopcartModifyValue"] = finalModifyAttr.changeValue.toString()
                    }
                }
            }
        } else {
            realmShare.let {
                // The caller keeps ownership of a shared realm with closeAfterAction false, so it
                // is left open. The else branch closes it through use.
                if  (!it.closeAfterAction) {
                    it.realm.let { realmInstance ->
                        val modifyAttr = realmInstance.where(getShopcartModifyClass()).equalTo("cartId", shopcartId)
                                .equalTo("itemId", itemId).lessThanOrEqualTo("attributeTypeId", attributeTypeId!!)
                                .equalTo("target", type.target).findAll()
                        if (modifyAttr != null && modifyAttr.size > 0) {
                            val maxAttributeTypeId = modifyAttr.maxBy { it.attributeTypeId ?: 0 }?.attributeTypeId
                                    ?: 0
                            if (maxAttributeTypeId == 0) {
                                attributeId = 0
                            }
                            var finalModifyAttr = modifyAttr.where()
                                    .equalTo("attributeTypeId", maxAttributeTypeId)
                                    .equalTo("attributeId", attributeId).findFirst()
                            if (finalModifyAttr == null) {
                                for (i in 1..maxAttributeTypeId) {
                                    val tempAttributeTypeId = maxAttributeTypeId - i
                                    if (tempAttributeTypeId == 0) {
                                        attributeId = 0
                                    }
                                    finalModifyAttr = modifyAttr.where()
                                            .equalTo("attributeTypeId", tempAttributeTypeId)
                                            .equalTo("attributeId", attributeId).findFirst()
                                    if (finalModifyAttr != null) break
                                }
                            }
                            if (finalModifyAttr != null) {
                                map["shopcartModifyValue"] = finalModifyAttr.changeValue.toString()
                            }
                        }
                    }
                } else {
                    it.realm.use { realmInstance ->
                        val modifyAttr = realmInstance.where(getShopcartModifyClass()).equalTo("cartId", shopcartId)
                                .equalTo("itemId", itemId).lessThanOrEqualTo("attributeTypeId", attributeTypeId!!)
                                .equalTo("target", type.target).findAll()
                        if (modifyAttr != null && modifyAttr.size > 0) {
                            val maxAttributeTypeId = modifyAttr.maxBy { it.attributeTypeId ?: 0 }?.attributeTypeId
                                    ?: 0
                            if (maxAttributeTypeId == 0) {
                                attributeId = 0
                            }
                            var finalModifyAttr = modifyAttr.where()
                                    .equalTo("attributeTypeId", maxAttributeTypeId)
                                    .equalTo("attributeId", attributeId).findFirst()
                            if (finalModifyAttr == null) {
                                for (i in 1..maxAttributeTypeId) {
                                    val tempAttributeTypeId = maxAttributeTypeId - i
                                    if (tempAttributeTypeId == 0) {
                                        attributeId = 0
                                    }
                                    finalModifyAttr = modifyAttr.where()
                                            .equalTo("attributeTypeId", tempAttributeTypeId)
                                            .equalTo("attributeId", attributeId).findFirst()
                                    if (finalModifyAttr != null) break
                                }
                            }
                            if (finalModifyAttr != null) {
                                map["shopcartModifyValue"] = finalModifyAttr.changeValue.toString()
                            }
                        }
                    }
                }
            }
        }
        return map
    }

   override fun updateShopcartProductPrice(cardId: String?, docType: Int) {
        cardId ?: throw IllegalStateException("getShopcartProductCountMessage unknown cardId")
        TODO("not implemented")
    }

}
