/*
 * Applies one unit or quantity change to a list of cart skus inside a Realm write, and mirrors
 * each changed sku into an InventoryCartSku row. It finds the user's cart by Id, then lets the
 * service change each sku in memory. For each change it finds or creates the matching row, fills
 * in stock, attributes and price on creation, and saves all touched rows in one write at the end.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.InventoryCartSku
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject

import io.realm.Realm
import io.realm.RealmList

/**
 * targetType picks the kind of change, and value is passed with it, unchanged, to the service's
 * updater.
 */
class UpdateItemTransaction(val service: InventoryClothingShopcartServiceImpl,
                            private val shopcartSkuList: List<ShopcartSku>,
                            private val cardId: String,
                            val productId: Long?,
                            private val targetType: ModifyTargetType,
                            private val value: Any?) : Realm.Transaction {

    override fun execute(realm: Realm) {
        shopcartSkuList.let { shopcartSkus ->

            service.getShopcartClass().let {
                // If no cart with this Id belongs to the current user, the transaction writes
                // nothing.
                realm.where(it).equalTo("userId", service.getUserId())
                    .equalTo("Id", cardId).findFirst()
            }?.let { cart ->
                val insertSku = mutableListOf<InventoryCartSku>()
                val condition: PriceDiscountCondition by lazy(DefaultPriceDiscountCondition)
                // Both are lazy, so the product is fetched only if at least one new row must be
                // priced.
                val product: Product by lazy(UpdateItemProductLoader(this))
                shopcartSkus.forEach { sku ->
                    //1.update
                    val updated = service.updateShopcartSkuByModifyType(targetType, condition, sku, value)
                    L.e("${sku.quantity}")
                    // Skus the service reports as unchanged are skipped and get no row.
                    if (updated) {
                        //2.POJO handling.
                        var cartSku: InventoryCartSku? = realm.where(InventoryCartSku::class.java)
                            .equalTo(service.getShopcartSkuCardIdKey(), cardId).equalTo("itemId", sku.itemId)
                            .equalTo("skuId", sku.skuId).findFirst()
                        // A row is matched by cart, item and sku. When there is none, a new row
                        // gets a fresh UUID and its ids copied from the sku.
                        if (null == cartSku) {
                            cartSku = InventoryCartSku()
                            cartSku.Id = service.generateUUId()
                            cartSku.inventoryCartId = cardId
                            cartSku.itemId = sku.itemId!!.toInt()
                            cartSku.skuId = sku.skuId.toInt()
                            cartSku.unitId = sku.unitPacking?.id!!.toInt()
                            val skuStock = realm.where(SkuStockRealmObject::class.java)
                                .equalTo("productId", productId)
                                .equalTo("sku_id", sku.skuId).equalTo("warehouse_id", cart.warehouseId).findFirst()
                            // The before-stock is the sku's stock in the counted warehouse;
                            // warehouse 0 and stock 0 when that warehouse has no record of it.
                            cartSku.warehouseId = if (skuStock == null) 0 else skuStock.warehouse_id!!.toLong().toInt()
                            cartSku.beforeQuantity = if (skuStock == null) 0 else skuStock.store_quantity!!.toInt()
                            // Attributes are set only when the sku lists ids, and the query keeps
                            // only those ids that exist in Realm.
                            if (sku.attributeIds != null && sku.attributeIds!!.isNotEmpty()) {
                                val skuList = realm.where(SkuAttributeRealmObject::class.java)
                                    .`in`("id", sku.attributeIds!!.toTypedArray()).findAll()?.map { sa ->
                                        sa
                                    }
                                cartSku.skuAttributes = skuList?.let {
                                    var attributeList = RealmList<SkuAttributeRealmObject>()
                                    it.forEach {
                                        attributeList.add(it)
                                    }
                                    attributeList
                                }
                            }
                            // The price is set once, from the product's standard price, when the
                            // row is created. Later updates keep it.
                            cartSku.price = product.standardPrice!!.toDouble()
                        }
                        // Quantity changes store the sku's new quantity. A unit change only
                        // replaces unitId. Any other type saves the row as it is.
                        when (targetType) {
                            ModifyTargetType.ModifyTypeUnit -> cartSku.unitId = sku.unitPacking?.id!!.toInt()
                            ModifyTargetType.ModifyTypeIncreaseNumber,
                            ModifyTargetType.ModifyTypeDecreaseNumber,
                            ModifyTargetType.ModifyTypeSetNumber -> {
                                // A null afterQuantity marks the row's first quantity change,
                                // which stamps createdAt.
                                if (null == cartSku.afterQuantity) {
                                    cartSku.createdAt = System.currentTimeMillis()
                                }
                                cartSku.afterQuantity = sku.quantity.toInt()
                                // The difference is after minus before. For example, before 5 and
                                // new quantity 8 give 3, and before 5 and new quantity 2 give -3.
                                cartSku.diffrenceQuantity = cartSku.afterQuantity?.let {
                                    cartSku.afterQuantity?.toInt()!! - cartSku.beforeQuantity
                                } ?: 0
                            }
                            else -> {
                            }
                        }
                        insertSku.add(cartSku)
                    }

                }
                // All rows go out in one batch after the loop, so a throw partway through, such as
                // the product lookup failing, saves none of them.
                realm.insertOrUpdate(insertSku)
                L.e("insert to cart", ">>>>>>>>" + insertSku.size)
            }

        }
    }
}
