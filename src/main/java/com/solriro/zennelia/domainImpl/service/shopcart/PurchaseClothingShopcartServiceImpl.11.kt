package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import io.realm.Realm

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {
    override fun updateShopcart(map: HashMap<String?, String?>, cardId: String?) {
        shopcartRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                // Only a cart owned by the current userId matches; if none is found, nothing is
                // written and no error is raised.
                val managerShopcart = realm.where(shopcartClass).equalTo("userId", userId).equalTo("id", cardId)
                        .findFirst() as PurchaseOrderShoppingCart?
                managerShopcart?.let { shopcart ->
                    // An empty value clears the numeric id fields
                    if (map.containsKey("shopcartCustomerId"))
                        // A non-numeric value throws from toLong inside execute, so Realm cancels
                        // the whole transaction and none of the fields change.
                        shopcart.customerId = if (map["shopcartCustomerId"].isNullOrEmpty()) null else map["shopcartCustomerId"]!!.toLong()
                    if (map.containsKey("shopcartShopId"))
                        shopcart.shopId = if (map["shopcartShopId"].isNullOrEmpty()) null else map["shopcartShopId"]!!.toLong()
                    if (map.containsKey("shopcartWarehouseId"))
                        shopcart.warehouseId = if (map["shopcartWarehouseId"].isNullOrEmpty()) null else map["shopcartWarehouseId"]!!.toLong()
                    if (map.containsKey("shopcartDocType"))
                        // Only null clears docType; an empty or non-numeric string must still
                        // parse as an Int or the transaction is cancelled.
                        shopcart.docType = if (map["shopcartDocType"] == null) null else map["shopcartDocType"]!!.toInt()
                    if (map.containsKey("shopcartUserId"))
                        shopcart.userId = if (map["shopcartUserId"].isNullOrEmpty()) null else map["shopcartUserId"]!!.toLong()
                    if (map.containsKey("shopcartRemark"))
                        // Text fields are stored as given, so an empty string is kept rather than
                        // cleared.
                        shopcart.remark = map["shopcartRemark"]
                    if (map.containsKey("shopcartTagIds"))
                        shopcart.orderTagIds = map["shopcartTagIds"]
                    if (map.containsKey("shopcartDeliveryWay"))
                        shopcart.deliveryWay = if (map["shopcartDeliveryWay"].isNullOrEmpty()) null else map["shopcartDeliveryWay"]!!.toInt()
                    // Set whenever the cart is found, even if the map holds none of the known
                    // keys.
                    shopcart.updatedAt = System.currentTimeMillis()
                    realm.insertOrUpdate(shopcart)
                }
            }

        })
    }


    override fun deleteShopcartSku(cardSkuIds: List<Long>?, cardId: String) {
        // A null list returns before any transaction is opened.
        cardSkuIds?: return
        shopcartRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.where(shopcartSkuClass).equalTo(shopcartSkuCardIdKey, cardId)
                        .`in`("itemId", cardSkuIds.toTypedArray())
                        .findAll()
                        .deleteAllFromRealm()
            }

        })
    }

    override fun updateItemByAutoTag(shopcartId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: MutableList<ShopcartSku>) {
    }

}
