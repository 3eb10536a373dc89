/*
 * Checks a cart's lines against stock inside a Realm write transaction. It finds the cart for the
 * service's user and cardId, collects its lines' distinct SKU ids, loads stock rows for the cart's
 * warehouse, and deletes each failing line. checkSuccess is only ever set to false, so its
 * starting value stands when nothing fails.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import io.realm.Realm
import kotlin.jvm.internal.Ref

internal class PreOrderCheckRealmTransaction(private val preOrderCheck: PreOrderCheckSubscriber,private val checkSuccess:Ref.BooleanRef) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val card = realm
                .where(preOrderCheck.service.shopcartClass)
                .equalTo("userId", preOrderCheck.service.userId)
                .equalTo("id", preOrderCheck.cardId)
                .findFirst()
        val cardSkus = preOrderCheck.service.getShopcartSkuQuery(realm,preOrderCheck.cardId).findAll()
        val skuIds = mutableListOf<Long>()
        cardSkus.forEach {
            val skuId = it.skuId
            // Null SKU ids are skipped and repeats dropped, so the stock query gets each id once.
            if (skuId != null&&!skuIds.contains(skuId)) {
                skuIds.add(skuId)
            }
        }
        val skuStocks = realm.where(SkuStockRealmObject::class.java).equalTo("warehouse_id", card?.warehouseId).`in`("sku_id", skuIds.toTypedArray()).findAll()

        // cart lines without enough stock in the cart's warehouse fail the check and are removed
        val failIds = mutableListOf<String>()
        cardSkus.forEach { sku ->
            val stockRealmObject = skuStocks.where().equalTo("sku_id", sku.skuId).findFirst()
            // Example: quantity 5 and an evResult-derived 2.0 need at least 3 in stock; a null
            // quantity or line id throws.
            if (stockRealmObject==null||stockRealmObject.store_quantity < (sku.quantity!! - (sku.evResult.then(0.0).toDouble()))) {
                checkSuccess.element = false
                failIds.add(sku.id!!)
            }
        }
        // Deleting after the loop keeps the live results from changing while they are iterated.
        cardSkus.where().`in`("id", failIds.toTypedArray()).findAll().deleteAllFromRealm()
    }
}
