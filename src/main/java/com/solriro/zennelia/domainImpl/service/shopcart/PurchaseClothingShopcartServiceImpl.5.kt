package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.kotlinExtend.toMap
import com.solriro.zennelia.doTransaction
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import io.realm.Realm
import io.realm.RealmResults
import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(),
        PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {



    /**
     *  ------------------------------------------------ query  -------------------------------------------
     */

    /**
     * 颜色总量和上架计总量
     */
    override fun getShopcartColorSummary(cardId: String?, productId: Long?, colorIds: MutableList<Int>): MutableList<ShopcartColor> {
        val result = mutableListOf<ShopcartColor>()
        val realm = shopcartRealm()
        val cart = realm
                .where(shopcartClass)
                .equalTo("userId", userId)
                .equalTo("id", cardId)
                .findFirst() as? PurchaseOrderShoppingCart
        if (cart != null) {
            val skuList = realm.where(SkuRealmObject::class.java)
                    .equalTo("productId", productId)
                    .findAll()
            val cartSkuList = getShopcartSkuQueryWithTag(realm, cart.id)
                    .equalTo("itemId", productId)
                    .findAll()
            val skuStockList = realm.where(SkuStockRealmObject::class.java)
                    .equalTo("warehouse_id", cart.warehouseId)
                    .equalTo("productId", productId)
                    .findAll()
            val colorList = hashMapOf<Int, MutableList<SkuRealmObject>>()
            skuList.forEach {
                // SKUs whose colour has no id are left out of every colour group.
                it.color.id?.let { colorId ->
                    val list = colorList[colorId] ?: mutableListOf()
                    colorList[colorId] = list
                    list.add(it)
                }
            }
            // The result has one entry per requested colour id, in the given order and with
            // repeats kept. It is empty when the cart is not found for this user.
            colorIds.forEach { cId ->
                val colorCartSkuList: RealmResults<PurchaseOrderShoppingCartSku> = cartSkuList.where()
                        .equalTo("skuAttributes.id", cId)
                        .findAll()
                // A colour with no SKUs of this product gets an empty id list, so its store
                // quantity sums to zero.
                val needSkuIdList = colorList[cId]?.map { it.id }?.distinct()?.let { ArrayList(it) } ?: mutableListOf()
                val colorSkuStockList = skuStockList.filter {
                    it != null && needSkuIdList.contains(it.sku_id)
                }
                // Converting the summed double through its string keeps its short decimal form, so
                // 0.1 + 0.2 becomes 0.30000000000000004 and not the longer exact binary value.
                val shopcartQuantity = BigDecimal(colorCartSkuList.sum("quantity").toDouble().toString())
                val storeQuantity = BigDecimal(colorSkuStockList.sumByDouble { it.store_quantity }.toString())
                val colorSummary = ShopcartColor(null, cId, null, shopcartQuantity, storeQuantity, 0, 0, null, null)
                result.add(colorSummary)
            }
        }
        return result
    }

    override fun isShopcartEmpty(cardId: String): Boolean {
        val realm = shopcartRealm()
        // The cart counts as empty when the cart row is missing or has no SKU rows. Unlike the
        // summary queries, this one does not filter by user.
        return ((realm.where(shopcartClass)
                .equalTo("id", cardId)
                .findFirst() as? PurchaseOrderShoppingCart == null) || (getShopcartSkuQuery(realm, cardId).findFirst() == null))
    }

    override fun hasChooseClient(cardId: String): Boolean {
        // The customer id is read inside use because Realm objects cannot be read once their Realm
        // is closed.
        return RealmDBManager.getInstance().realmInstance.use { realm ->

            (realm.where(shopcartClass)
                    .equalTo("id", cardId)
                    .findFirst() as? PurchaseOrderShoppingCart)?.customerId != null
        }
    }

    override fun getShopcartCountMessage(cardId: String?): HashMap<String, String> {
        var totalMoney = BigDecimal.ZERO
        var totalQuantity = BigDecimal.ZERO
        var allCount = 0
        val typeQuantity = mutableListOf<Pair<String?, BigDecimal>>()
        // Every Realm object is read inside this block, and only BigDecimal and plain values leave
        // it.
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val cart = if (cardId.isNullOrEmpty()) {
                realm.where(shopcartClass)
                        .equalTo("docType", 1)
                        .equalTo("userId", userId)
                        .findFirst()
            } else {
                realm.where(shopcartClass)
                        .equalTo("userId", userId)
                        .equalTo("id", cardId)
                        .findFirst()
            } as? PurchaseOrderShoppingCart
            if (cart != null) {
                val cartSkuList = getShopcartSkuQuery(realm, cart.id)
                        .findAll()
                if (cartSkuList != null) {
                    totalMoney = BigDecimal(cartSkuList.sum("totalPrice").toDouble().toString())
                    totalQuantity = BigDecimal(cartSkuList.sum("quantity").toDouble().toString())
                    //获取种类
                    val list = mutableListOf<Long>()
                    cartSkuList.forEach {
                        val itemId = it.itemId
                        if (itemId != null && !list.contains(itemId)) {
                            list.add(itemId)
                        }
                    }
                    // This counts distinct itemIds, and SKU rows with a null itemId are not
                    // counted.
                    allCount = list.size
                    //获取数量
                    val cartSkuMap = hashMapOf<Long, MutableList<PurchaseOrderShoppingCartSku>>()
                    cartSkuList.forEach {
                        val unitId = it.unitId
                        if (unitId != null) {
                            val skuList = cartSkuMap[unitId] ?: mutableListOf()
                            cartSkuMap[unitId] = skuList
                            skuList.add(it)
                        }
                    }
                    val unitNameList = realm.where(UnitPackingRealmObject::class.java)
                            .`in`("id", cartSkuMap.keys.toTypedArray())
                            .findAll()
                    // A unit with no matching UnitPackingRealmObject is left out of the breakdown,
                    // though its quantity is still in totalQuantity.
                    cartSkuMap.forEach { (unitId, u) ->
                        if (u.size > 0) {
                            val unitPacking = unitNameList.firstOrNull { it.id == unitId }
                            if (unitPacking != null) {
                                val name = unitPacking.name
                                val quantity = BigDecimal(u.sumByDouble { it.quantity.then(0.0) }.toString())
                                typeQuantity.add(name to quantity)
                            }
                        }
                    }
                }

            }
        }
        // With 2 items and units A = 5 and B = 1, this gives " 2 款 5 A, 1 B" (quantities formatted
        // with the quantity precision).
        val allTypeValue = StringBuilder(" $allCount 款")
        val precision = PrecisionAndStrategyHelper.quantityTotalPrecision
        typeQuantity.forEachIndexed { index, info ->
            if (index != 0) allTypeValue.append(", ") else  allTypeValue.append(" ")
            val value = "${BigDecimalUtil.bigDecimalToString(info.second, precision)} ${info.first}"
            allTypeValue.append(value)
        }
        // The total quantity is not precision-formatted, so a sum of 3 shows as "3.0" because it
        // passed through a double string.
        return hashMapOf("shopcartTotalMoney" to BigDecimalUtil.bigDecimalToString(totalMoney, 14),
                "shopcartTotalQuantity" to totalQuantity.toString(),
                "shopcartTotalCount" to allCount.toString(),
                "shopcartTotalValue" to allTypeValue.toString())
    }

    override fun getShopcartClientMessage(cardId: String?): HashMap<String, String> {
        val customerInfo = hashMapOf<String, String>()
        val cart = shopcartRealm()
                .where(shopcartClass)
                .equalTo("id", cardId)
                .findFirst() as? PurchaseOrderShoppingCart
        if (cart != null) {
            // The cart must already have a customer, because customerId!! throws when it is null.
            AppServiceManager.getSupplierService().supplierOfId(cart.customerId!!)?.toMap()?.let { customerInfo.putAll(it) }
        }
        return customerInfo
    }

    override fun deleteShopcartByCardId(realmShare: RealmShare?, cardId: String) {
        val block: (Realm) -> Unit = {
            val cart = it.where(shopcartClass)
                    .equalTo("id", cardId)
                    .findFirst() as? PurchaseOrderShoppingCart
            it.where(shopcartModifyClass)
                    .equalTo("cartId", cardId)
                    .findAll()
                    .deleteAllFromRealm()
            cart?.deleteFromRealm()
        }
        // The cart and its modify records are removed in one transaction, and the cart SKU rows
        // are deleted after that in a separate step.
        block.doTransaction(realmShare)
        deleteAllShopcartSkuByCardId(cardId, realmShare)
    }

    override fun deleteShopcartSkuByProductId(realmShare: RealmShare?, productIds: MutableList<Long>, cardId: String) {
        deleteShopcartSku(productIds, cardId)
    }

}
