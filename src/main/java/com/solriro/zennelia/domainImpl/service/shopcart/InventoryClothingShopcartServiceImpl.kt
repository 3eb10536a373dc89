/*
 * Keeps a per-user stock-count cart in Realm. One open cart (docType TypeCommon) holds one row per
 * SKU with the stock quantity found when the row was built, the counted afterQuantity and a
 * diffrenceQuantity. chooseWareHouse and chooseScope store the warehouse and product range on the
 * open cart, and putRangeSkuIntoInventoryCartSku then reads that scope back to rebuild the rows,
 * so a cart must exist (getOrCreateShopcart) before either has any effect. Count screens read rows
 * grouped by product and colour through getShopcartProductCountMessage and getShopcartColorDetail,
 * and the preview methods filter rows by counted state and by the sign of the difference while
 * summing profit and loss. Holding a cart flips its docType so that a new open cart can start, and
 * recovery flips a held cart back after deleting the current open one.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.tuple.Tuple2
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartEditMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.inventory.InventoryScope
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.model.part3.order.IOrder
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem
import com.solriro.zennelia.domain.model.part3.order.preview.InventorySku
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopCartInventoryCountMessage
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.service.shopcart.InventoryClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.TypeCommon
import com.solriro.zennelia.domain.service.shopcart.TypePending
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.ColorRealmObject
import com.solriro.zennelia.domainImpl.db.InventoryCart
import com.solriro.zennelia.domainImpl.db.InventoryCartSku
import com.solriro.zennelia.domainImpl.db.ItemSku
import com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject
import com.solriro.zennelia.domainImpl.db.ProductRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.GlobalHelper
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

import java.math.BigDecimal

/**
 * Holds no state of its own: every method reads or writes Realm directly, so each result reflects
 * the database at the moment of the call, and two calls can disagree if a transaction ran in
 * between.
 */
class InventoryClothingShopcartServiceImpl : BaseInventoryShopcartServiceImpl(), InventoryClothingShopcartService<InventoryCart>{


    /**
     * Runs the private overload inside a transaction on a fresh instance that use closes
     * afterwards, so only the Boolean leaves the block.
     */
    override fun isBlind(): Boolean {
        var ret = false
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                ret = isBlind(realm)
            }
        }
        return ret;
    }

    /**
     * True only when the blind_inventorydoc config exists, its setting is not empty, and the first
     * value of its apply entry is exactly "yes". Any other first value, including "Yes", gives
     * false. When true, the preview shows "-" in place of the before-quantity, the difference and
     * the difference amount.
     */
    private fun isBlind(realm: Realm): Boolean {
        val systemConfigRealmObject = realm.where(SystemConfigRealmObject::class.java).equalTo("config_name", "blind_inventorydoc").findFirst()
        if (systemConfigRealmObject == null || systemConfigRealmObject.setting.isEmpty()){
            return false;
        }
        // The !! throws if the config has settings but getSettingValues gives null for apply.
        val settingValues = systemConfigRealmObject.getSettingValues("apply")!!
        if (settingValues.isEmpty()){
            return false
        }else {
            return when (settingValues[0]) {
                "yes" -> true;
                else -> false;
            }
        }
    }

    /**
     * Builds the label of the unit a product is counted in: the unit of its cart rows, or the
     * product's first unit when the cart has no rows for it. With no open cart the result is an
     * empty string.
     */
    override fun getUnit(productId: Long): String {
        var unitsStr = ""
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart !==null){
                    val cartSkuQuery = getShopcartSkuQuery(realm, shopCart.Id)
                    // distinct on unitId keeps one row per unit, so the size of this result is the
                    // number of different units in use for the product.
                    val productCartSkus = cartSkuQuery.equalTo("itemId", productId.toInt()).distinct("unitId").findAll()
                    val unitId = if (productCartSkus.size > 0) {
                        // When several units are in use, the first distinct row's unit names the
                        // label.
                        productCartSkus.first()?.unitId?.toLong()!!
                    } else {
                        val productRealmObject = realm.where(ProductRealmObject::class.java).equalTo("id", productId).findFirst()
                        // Throws when the product record is missing or the product has no unit
                        // ids.
                        productRealmObject!!.unit_ids[0]
                    }
                    val unitPackingRealmObject = realm.where(UnitPackingRealmObject::class.java).equalTo("id", unitId).findFirst()
                    val unitPacking = RealmCastHelper.unitPackingCast(unitPackingRealmObject)
                    // A unit id with no packing record leaves the result as the empty string.
                    if (unitPacking != null) {
                        // Example: a unit named Box whose packing text is 12 gives Box(x12) when
                        // one unit is in use, and Box(x12)等 when two different units are in use.
                        // The fallback case has a size of 0, so it never gets the suffix.
                        unitsStr = if (productCartSkus.size <= 1) {
                            "${unitPacking.name}"+ "(x"+BigDecimalUtil.unitPackToStringByPrecision(unitPacking)+")"
                        } else {
                            "${unitPacking.name}(x${BigDecimalUtil.unitPackToStringByPrecision(unitPacking)})等"
                        }
                    }
                }
            }
        }
        return unitsStr
    }

    override fun copyToShopCart(order: IOrder, cartId: String, isOnlyCopyProducts: Boolean) {
        TODO("not implemented")
    }

    override fun getSkuIdsByProductId(productId: Long?): List<Long>? {
        TODO("not implemented")
    }

    override fun updateItemByAutoTag(shopcartId: String,
                                     productId: Long?,
                                     value: Any?,
                                     targetType: ModifyTargetType,
                                     shopcartSkuList: MutableList<ShopcartSku>) {
        TODO("not implemented")
    }

    override fun getClientPriceList(cardId: String?,
                                    product: Product?,
                                    shopcartSku: ShopcartSku?,
                                    customer: Customer?,
                                    mLevel: ModifyLevel,
                                    mTargetAttributeId: Long): MutableList<AllPriceBean> {
        TODO("not implemented")
    }

    override fun isProductModifyEquals(cardId: String?, product: Product): HashMap<String, String>? {
        TODO("not implemented")
    }

    override fun recoveryModifyInfo(cardId: String?, product: Product) {
        TODO("not implemented")
    }

    /**
     * The user's open cart (held carts aside). Returns null before the cart is created.
     */
    private fun getShopCart(realm:Realm):InventoryCart?{
        return realm.where(getShopcartClass()).equalTo("userId", getUserId()).equalTo("docType", TypeCommon).findFirst()
    }

    /**
     * Collects each distinct skuId among the open cart's rows, in first-seen order, and gives an
     * empty list without an open cart. A SKU with two rows, for example after
     * putExtraProductIntoInventoryCartSku adds a product a second time, is listed once.
     */
    override fun getInventoryShopCartAllSkuIds(): List<Long> {
        var skuIds = listOf<Long>()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction {
                val shopCart = getShopCart(it)
                if (shopCart !== null) {
                    val skus = getShopcartSkuQuery(it, shopCart.Id).findAll()
                    val ids = mutableListOf<Long>()
                    skus.forEach {
                        val id = it.skuId.toLong()
                        if (!ids.contains(id)) ids.add(id)
                    }
                    skuIds = ids
                }
            }
        }
        return skuIds;
    }

    /**
     * Returns Tuple2(counted rows, all rows) for the open cart, where a row counts as counted once
     * its afterQuantity is non-null. Example: 40 rows of which 15 are counted gives (15, 40). With
     * no open cart the result is (0, 0).
     */
    override fun getInventoryShopCartSummary(): Tuple2<Int,Int> {
        var checkSize = 0
        var allSize = 0
        RealmDBManager.getInstance().realmInstance.use { realm->
            realm.executeTransaction{ it ->
                val shopCart = getShopCart(it)
                if (shopCart !==null){
                    val cartSkus = getShopcartSkuQuery(it, shopCart.Id).findAll()
                    allSize = cartSkus.size
                    val countedSkus = getShopcartSkuQuery(it, shopCart.Id).isNotNull("afterQuantity").findAll()
                    checkSize = countedSkus.size
                }
            }
        }
        return Tuple2(checkSize,allSize)
    }


    /**
     * True when any row of the open cart has this product's itemId. Rows store itemId as an Int,
     * so productId is narrowed with toInt before the comparison. With no open cart the result is
     * false.
     */
    override fun checkProductIsInInventoryRange(productId: Long): Boolean {
        var isInInventoryRange = false
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart !== null) {
                    val cartSkuQuery = getShopcartSkuQuery(realm, shopCart.Id)
                    val cartSkus = cartSkuQuery.findAll()
                    var products: MutableList<Int> = mutableListOf()
                    cartSkus.forEach { item ->
                        if (!products.contains(item.itemId)) products.add(item.itemId)
                    }
                    isInInventoryRange = products.contains(productId.toInt())
                }
            }
        }
        return isInInventoryRange
    }


    /**
     * True when the product already has rows in the open cart. Otherwise it is true only when some
     * stock record exists for the product in the cart's warehouse. The check is on the record's
     * existence, so a record holding zero still counts. With no open cart the result is false.
     */
    override fun checkProductIsHasStock(productId: Long): Boolean {
        var hasStock = false
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart!==null){
                    val shopcartQuery = getShopcartSkuQuery(realm = realm, cardId = shopCart.Id)
                    val itemSkuRealmObjects = shopcartQuery.equalTo("itemId", productId.toInt()).findAll()
                    hasStock = if (itemSkuRealmObjects.isNotEmpty()){
                        true
                    }else{
                        val stockRealmResults = realm.where(SkuStockRealmObject::class.java)
                                .equalTo("productId", productId)
                                .equalTo("warehouse_id", shopCart.warehouseId)
                                .findAll()
                        !(stockRealmResults == null || stockRealmResults.isEmpty())
                    }
                }
            }
        }
        return hasStock
    }

    /**
     * Rebuilds the open cart's rows from its stored scope and returns how many rows were written.
     */
    override fun putRangeSkuIntoInventoryCartSku(): Int {
        // The scope is read first, in its own instance and transaction, so the rebuild below works
        // from whatever chooseScope last stored.
        val inventoryCartScopeInfo = getInventoryCartScopeInfo()
        var skuSize: Int = 0
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            realmInstance.executeTransaction {
                val shopCart = getShopCart(it)
                if (shopCart !== null){
                    var productsRange: Set<ProductRealmObject>?
                    productsRange = null
                    // noScope is checked before setAll and the groups, so it wins over both. It
                    // deletes all rows and leaves productsRange null, so the call below writes
                    // nothing and returns 0.
                    if (inventoryCartScopeInfo.noScope){ //置空盘点范围
                        getShopcartSkuQuery(it, shopCart.Id).findAll().deleteAllFromRealm()
                    }else if (inventoryCartScopeInfo.setAll){ //全部
                        val allProductRealmObjects = it!!.where(ProductRealmObject::class.java).findAll().toSet()
                        productsRange = allProductRealmObjects
                    }else if (inventoryCartScopeInfo.itemGroups.isNotEmpty()){
                        productsRange = getAllProductsByProductGroups(it,inventoryCartScopeInfo)
                    }
                    // When no flag is set and no groups are chosen, productsRange is still null.
                    // The existing rows then stay as they are and 0 is returned.
                    skuSize = putProductSkuIntoInventoryCardSku(it, productsRange, true)
                }
            }
        }
        return skuSize
    }

    /**
     * Writes one row for each SKU of each product in range, all in the caller's transaction. With
     * isDeleteInventoryCartSku true, every existing row of the open cart is deleted first, so the
     * range replaces the cart; with false, the new rows are appended. A null range does nothing
     * and returns 0. An empty set deletes the rows (when asked to) and returns 0.
     */
    private fun putProductSkuIntoInventoryCardSku(it: Realm, productsRange: Set<ProductRealmObject>?,isDeleteInventoryCartSku:Boolean):Int {
        var skuSize = 0
        if (productsRange !== null) {
            val shopCart = getShopCart(it)
            if (shopCart !== null) {
                if (isDeleteInventoryCartSku){
                    val cartSkuQuery = getShopcartSkuQuery(it, shopCart.Id)
                    val cartSkus = cartSkuQuery.findAll()
                    cartSkus.deleteAllFromRealm()
                }
                var skusToAdd = mutableListOf<InventoryCartSku>()
                productsRange!!.forEach { product ->
                    val itemId = product.id.toInt()
                    // getProductAllSku opens its own instance and returns the SKUs linked from the
                    // product's ItemSku records.
                    val allProductSku = getProductAllSku(itemId)
                    allProductSku.forEach { sku ->
                        val id = product.id.toLong()
                        // Stock is matched by product, SKU and the cart's warehouse. When nothing
                        // matches, the row starts with a warehouseId of 0 and a beforeQuantity of
                        // 0.
                        val skuStock = it.where(SkuStockRealmObject::class.java).equalTo("productId", id).equalTo("sku_id", sku.id).equalTo("warehouse_id", shopCart.warehouseId).findFirst()
                        val inventoryCartSku = InventoryCartSku()
                        inventoryCartSku.Id = generateUUId()
                        inventoryCartSku.inventoryCartId = shopCart.Id
                        inventoryCartSku.itemId = itemId
                        inventoryCartSku.skuId = sku.id.toInt()
                        // Every row starts in the product's first unit. This throws when the
                        // product has no unit ids.
                        inventoryCartSku.unitId = (product.unit_ids[0]!!.toLong()).toInt()
                        inventoryCartSku.warehouseId = if (skuStock == null) 0 else skuStock.warehouse_id!!.toInt()
                        // toInt drops any fraction of the stored quantity, so 3.7 becomes 3.
                        inventoryCartSku.beforeQuantity = if (skuStock == null) 0 else skuStock.store_quantity!!.toInt()


                        val skuAttributeIdsRealmList = RealmList<SkuAttributeRealmObject>()
                        // Attribute records are looked up by the SKU's attribute ids, and ids with
                        // no record are skipped without error. The preview and colour queries
                        // later match rows through these links.
                        val skuAttributeIdRealmObjects = it.where(SkuAttributeRealmObject::class.java)
                                .`in`("id", sku.attributeIds?.toTypedArray())
                                .findAll()
                        for (element in skuAttributeIdRealmObjects) {
                            skuAttributeIdsRealmList.add(element)
                        }
                        inventoryCartSku.skuAttributes = skuAttributeIdsRealmList


                        // The product's standard price at build time is stored on the row. The
                        // preview later multiplies it by the difference and the unit number to get
                        // amounts.
                        inventoryCartSku.price = product.standard_price
                        // createdAt starts as the build time. The preview reports the largest
                        // createdAt among a product's rows as its update time.
                        inventoryCartSku.createdAt = (System.currentTimeMillis())
                        skusToAdd.add(inventoryCartSku)
                    }
                }
                L.i("盘点范围sku数量"+skusToAdd.size);
                if (skusToAdd.size > 0){
                    // All rows are written in one batch after the loop. Each has a fresh UUID, so
                    // no existing row is overwritten.
                    it.insertOrUpdate(skusToAdd)
                }
                skuSize = skusToAdd.size
            }
        }
        return skuSize
    }

    /**
     * Chooses products by the scope's groups. With unionSet, a product must belong to every chosen
     * group (containsAll); otherwise one chosen group is enough. Example: chosen groups {3, 5} and
     * a product in groups {3, 7}: it is kept without unionSet and dropped with it.
     */
    private fun getAllProductsByProductGroups(realm:Realm,inventoryCartScopeInfo: InventoryScope):Set<ProductRealmObject>{
        val products = mutableSetOf<ProductRealmObject>()
        val productGroupIds = inventoryCartScopeInfo.itemGroups
        // Scans every product record and filters in memory over each product's itemgroup_ids
        // links.
        val allProductRealmObjects = realm!!.where(ProductRealmObject::class.java).findAll()
        allProductRealmObjects.forEach { product ->
            val productgroup = product.itemgroup_ids
            if (inventoryCartScopeInfo.unionSet){
                val productgroupIds = mutableListOf<Long?>()
                productgroup.forEach { productgroupId ->
                    val id = productgroupId.id
                    if (!productgroupIds.contains(id)) productgroupIds.add(id)
                }
                if (productgroupIds.containsAll(productGroupIds)) products.add(product)
            }else{
                productgroup.forEach { productgroupIdRealmObject ->
                    if (productGroupIds.contains(productgroupIdRealmObject.id)) {
                        products.add(product)
                        // This returns from the inner lambda only, so the remaining groups are
                        // still visited. Re-adding the same product is harmless because products is
                        // a set.
                        return@forEach
                    }
                }
            }
        }
        return products
    }

    /**
     * Copies the open cart's scope into a new InventoryScope. Without an open cart, the object
     * comes back with the defaults InventoryScope starts with.
     */
    override fun getInventoryCartScopeInfo(): InventoryScope {
        val inventoryCartScopeInfo = InventoryScope()
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            realmInstance.executeTransaction {
                val shopCart = getShopCart(it)
                if (shopCart !== null) {
                    inventoryCartScopeInfo.initFinish = shopCart.initFinish

                    val itemGroupIds = mutableListOf<Long>()
                    // Only group ids are copied, collected into a set, so the returned scope holds
                    // no live Realm objects.
                    val shopCartItemGroups = shopCart.itemGroups
                    shopCartItemGroups.forEach {
                        itemGroupIds.add(it.id)
                    }
                    inventoryCartScopeInfo.itemGroups = itemGroupIds.toSet()
                    inventoryCartScopeInfo.noScope = shopCart.noScope
                    inventoryCartScopeInfo.reset = shopCart.reset
                    inventoryCartScopeInfo.setAll = shopCart.setAll
                    inventoryCartScopeInfo.unionSet = shopCart.unionSet
                    inventoryCartScopeInfo.remark = shopCart.remark
                    inventoryCartScopeInfo.wareHouseId = shopCart.warehouseId
                    inventoryCartScopeInfo.createdAt = shopCart.createdAt
                }
            }
        }
        return inventoryCartScopeInfo
    }

    /**
     * Flattens the skus lists of every ItemSku record for the product into one RealmList, in query
     * order. Nothing is deduplicated, so a SKU linked from two records appears twice.
     */
    override fun getProductAllSku(productId: Int): RealmList<SkuRealmObject> {
        var ids = RealmList<SkuRealmObject>()
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val result = realmInstance.where(ItemSku::class.java).equalTo("itemId", productId).findAll()
            result?.let { item ->
                item.forEach {
                    it.skus.forEach {
                        ids.add(it)
                    }
                }
            }
        }
        return ids
    }

    override fun getProductDetail(productId: Int) {
        TODO("not implemented")
    }

    /**
     * Adds one entry for each ItemSku record that has a non-zero colorId and an existing colour
     * record. A colour shared by several records is added once for each of them.
     */
    override fun getProductAllColor(productId: Int): RealmList<ColorRealmObject> {
        var colors = RealmList<ColorRealmObject>()
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val skus = realmInstance.where(ItemSku::class.java).equalTo("itemId", productId).findAll()
            skus?.let { skuItems ->
                skuItems.forEach {
                    if (it.colorId != 0) {
                        val colorItem = realmInstance.where(ColorRealmObject::class.java).equalTo("id", it.colorId).findFirst()
                        if (colorItem != null) {
                            colors.add(colorItem)
                        }
                    }
                }
            }
        }

        return colors
    }
    override fun getTipDataList(cardId: String, type: Int, map: Map<String, OrderBillCheckSku>?): TipFilter? {
        TODO("not implemented")
    }

    override fun getDefaultUnit(): UnitPack {
        TODO("not implemented")
    }

    /**
     * Returns the toString text of the user's first cart of any docType, so a held cart may be the
     * one shown. The result is empty when the user has no cart.
     */
    override fun getShopcartCountMessageTest(): String {
        val shopcartMessage = StringBuilder()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val shopCart = realm.where(getShopcartClass()).equalTo("userId", getUserId()).findFirst()
            shopCart?.let {
                shopcartMessage.append(it.toString())
            }

        }
        return shopcartMessage.toString()
    }

    /**
     * True once chooseScope has stored initFinish as true on the open cart; false when there is no
     * open cart. The return inside use still closes the instance.
     */
    override fun hasChooseInventoryInfo(): Boolean {
        RealmDBManager.getInstance().realmInstance.use { realm ->
            return getShopCart(realm)?.initFinish ?: false;
        }
    }

    override fun addOrUpdateModifyRecord(map: HashMap<String, String>, type: ModifyTargetType, level: ModifyLevel, realmShare: RealmShare?) {
        TODO("not implemented")
    }

    override fun getModifyInfoMap(map: HashMap<String, String>, type: ModifyTargetType, realmShare: RealmShare?): HashMap<String, String> {
        TODO("not implemented")
    }

    override fun deleteModifyRecordByCardId(cardId: String, realmShare: RealmShare?) {
        TODO("not implemented")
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

    /**
     * Holding a cart only changes its docType to TypePending, and its rows stay linked by its Id.
     * getShopCart no longer finds it afterwards, so the next getOrCreateShopcart creates a new
     * open cart.
     */
    override fun pendingShopcart() {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                getShopCart(realm)?.run {
                    docType = TypePending
                    realm.insertOrUpdate(this)
                }
            }
        }
    }

    override fun getPendingMessage(): HashMap<String, String?> {
        TODO("not implemented")
    }

    /**
     * Returns this user's held carts, newest createdAt first, each summarised by
     * getPendingOrderByShopcart.
     */
    override fun getAllPending(): MutableList<PendingOrder>? = RealmDBManager.getInstance().realmInstance.use { realm ->
        realm.where(getShopcartClass()).equalTo("docType", TypePending).equalTo("userId", getUserId())
            .sort("createdAt", Sort.DESCENDING).findAll()
            .map { getPendingOrderByShopcart(realm, it) }.toMutableList()
    }

    /**
     * Returns the open cart in the same summary form, or null when there is none.
     */
    override fun getCurrentPending(): PendingOrder? = RealmDBManager.getInstance().realmInstance.use { realm ->
        getShopCart(realm)?.let { getPendingOrderByShopcart(realm, it) }
    }

    /**
     * "N 款、M 件" over the counted lines, under the warehouse's name.
     */
    private fun getPendingOrderByShopcart(realm: Realm, shopcart: InventoryCart): PendingOrder {
        // The warehouse name is null when the warehouse service finds no warehouse with this id.
        val warehouseName = AppServiceManager.getWarehouseService().warehouseOfId(shopcart.warehouseId.toLong())?.name
        val skus = getShopcartSkuQuery(realm, shopcart.Id).isNotNull("afterQuantity").findAll()
        // Example: counted rows for items 7, 7 and 9 with afterQuantity 2, 3 and 5 give 2 款、10 件.
        val priceMsg = "${skus.map { it.itemId }.distinct().size} 款、${skus.sum("afterQuantity")} 件"
        return PendingOrder(orderType, shopcart.Id, warehouseName, priceMsg, DateUtils.formatDateSlash2(shopcart.createdAt))
    }

    /**
     * A held cart leaves with its lines.
     */
    override fun removePendingOrder(cardId: String?) {
        RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> deleteCart(realm, cardId) } }
    }

    /**
     * If this user has no held cart with cardId, the open cart is still deleted and no cart is
     * left open. getOrCreateShopcart then creates a new one on its next call.
     */
    override fun recoveryOrderByPending(cardId: String?) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                // The open cart gives way to the held one in the same transaction.
                getShopCart(realm)?.let { open -> deleteCart(realm, open.Id) }
                realm.where(getShopcartClass()).equalTo("docType", TypePending).equalTo("userId", getUserId())
                    .equalTo("Id", cardId).findFirst()?.run {
                        docType = TypeCommon
                        realm.insertOrUpdate(this)
                    }
            }
        }
    }

    /**
     * Deletes every row carrying cardId and then the cart record with that Id. An Id with no
     * records deletes nothing.
     */
    private fun deleteCart(realm: Realm, cardId: String?) {
        getShopcartSkuQuery(realm, cardId).findAll().deleteAllFromRealm()
        realm.where(getShopcartClass()).equalTo("Id", cardId).findFirst()?.deleteFromRealm()
    }

    override fun editOrder(order: IOrder, cardId: String) {
        TODO("not implemented")
    }

    override fun getShopcartEditMessage(cardId: String): ShopcartEditMessage {
        TODO("not implemented")
    }

    /**
     * An empty list returns before any transaction. Each SKU is changed by the target type and the
     * changed ones are written as counted lines (afterQuantity and the difference to the stock).
     */
    override fun updateItem(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>, realmShare: RealmShare?) {
        // realmShare is not read.
        if (shopcartSkuList.isNullOrEmpty()) {
            return
        }
        // The whole list is handled in one transaction on shopcartRealm(). An exception part way
        // through cancels the transaction, so none of the list's changes are kept.
        shopcartRealm().executeTransaction(UpdateItemTransaction(this, shopcartSkuList, cardId, productId, targetType, value))
    }

    override fun updateItemColorLevelTag(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>, realmShare: RealmShare?) {
    }


    /**
     * Changes one in-memory ShopcartSku according to the target type and always returns true;
     * condition is not read. For a unit change, value must be a UnitPacking, and unitChanged is
     * set. Increase and decrease move quantity by exactly one with no lower bound, so 0 decreased
     * gives -1. For a set, value must be a BigDecimal. A null or wrongly typed value throws at the
     * cast, and any other target type leaves the item unchanged.
     */
    internal fun updateShopcartSkuByModifyType(type: ModifyTargetType, condition: PriceDiscountCondition, item: ShopcartSku, value: Any? = null): Boolean  {
        if (type == ModifyTargetType.ModifyTypeUnit) {
            // 修改单位
            item.unitPacking = value as UnitPacking
            item.unitChanged = true
        }  else if (type == ModifyTargetType.ModifyTypeIncreaseNumber) {
            // 添加数量
            item.quantity = item.quantity.add(BigDecimal.ONE)
        } else if (type == ModifyTargetType.ModifyTypeDecreaseNumber) {
            // 减少数量
            item.quantity = item.quantity.subtract(BigDecimal.ONE)
        } else if (type == ModifyTargetType.ModifyTypeSetNumber) {
            // 设置数量
            item.quantity = value as BigDecimal
        }
        return true
    }

    /**
     * The change goes to the current colour's rows and to the rows of every other chosen colour.
     */
    override fun batchUpdateItem(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, colorIds: List<Int>, currentColorId: Int, currentColorSkuList: List<ShopcartSku>) {
        // Nothing happens when no colour is chosen, the product id is null, or the current colour
        // has no rows.
        if (colorIds.isEmpty() || productId == null || currentColorSkuList.isEmpty()) {
            return
        }
        val rows = currentColorSkuList.toMutableList()
        // Example: colorIds [1, 2, 3] with current colour 2 appends the rows of colours 1 and 3,
        // each read fresh through getShopcartColorDetail, after the current rows. A colour whose
        // detail is null adds nothing.
        colorIds.filter { it != currentColorId }.forEach {
            rows.addAll(getShopcartColorDetail(cardId, productId, it)?.shopcartSkus.orEmpty())
        }
        // A single updateItem call with realmShare null covers the rows of every chosen colour at
        // once.
        updateItem(cardId, productId, value, targetType, rows, null)
    }

    override fun getShopcartSkuIds(cardId: String?): MutableList<Long>? {
        TODO("not implemented")
    }

    override fun deleteShopcartSku(cardSkuIds: List<Long>?, cardId: String) {
    }


    override fun deleteAllShopcartSkuByCardId(cardId: String, realmShare: RealmShare?) {
        TODO("not implemented")
    }

    override fun updateShopcart(map: HashMap<String, String>, cardId: String?) {
        TODO("not implemented")
    }

    /**
     * Only Id and userId are set before insert. insert copies the object into Realm and leaves
     * this instance unmanaged, so changing fields on the returned object later does not change the
     * stored cart.
     */
    override fun createShopcart(): InventoryCart {
        var shopcart = InventoryCart()
        shopcartRealm().executeTransaction { realm ->
            shopcart.Id = generateUUId()
            shopcart.userId = getUserId().toInt()
            realm.insert(shopcart)
        }
        return shopcart
    }

    override fun preOrderCheck(cardId: String?): Observable<BaseResponse<*>> {
        TODO("not implemented")
    }

    override fun preOrderSkuCheck(cardId: String, customerId: Long, warehouseId: Long): Observable<BaseResponse<*>> {
        TODO("not implemented")
    }

    override fun <T : BaseShopcartPayMessage> getShopcartPayMessage(cardId: String?): T {
        TODO("not implemented")
    }

    override fun <T : BaseShopcartProductMessage> getShopcartProductMessage(cardId: String?): T {
        TODO("not implemented")
    }

    /**
     * The lookup and the creation run in separate transactions. When no open cart is found,
     * createShopcart makes one and its Id is returned.
     */
    override fun getOrCreateShopcart(): String {
        var shopcartId: String? = ""
        var shopcart: InventoryCart? = null
        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.executeTransaction {
                shopcart = getShopCart(it)
                shopcartId = shopcart?.Id
            }
        }
        if (shopcart == null) {
            shopcart = createShopcart()
            shopcartId = shopcart?.Id
        }
        return shopcartId!!
    }

    /**
     * Empty means the cart has no counted rows: rows with a null afterQuantity are ignored, so a
     * cart holding only uncounted rows is still empty.
     */
    override fun isShopcartEmpty(cardId: String): Boolean {
        val shopcart = shopcartRealm()
        val skuList = getShopcartSkuQuery(shopcart,cardId).isNotNull("afterQuantity").findAll()
        return skuList?.let {
            skuList.size == 0
        } ?: true
    }

    override fun hasChooseClient(cardId: String): Boolean {
        TODO("not implemented")
    }

    override fun updateWhenRelativeElementChanged(realmShare: RealmShare?, cardId: String?, productId: Long?, attributeId: Int?, level: ModifyLevel, modifyTargetType: ModifyTargetType) {
        TODO("not implemented")
    }

    override fun getShopcartCountMessage(cardId: String?): HashMap<String, String?> {
        TODO("not implemented")
    }

    override fun getShopcartClientMessage(cardId: String?): HashMap<String, String?> {
        TODO("not implemented")
    }

    /**
     * Always returns a new default setting; cardId is not read.
     */
    override fun getShopcartSettingFromDb(cardId: String?): BaseShopcartSetting? {
        return BaseShopcartSetting()
    }

    /**
     * With all three filters on, the preview holds every counted row of cardId.
     */
    override fun getPreviewDataList(cardId: String): ShopcartPreview? {
        return getPreviewInventoryDataList(cardId,true,true,true,true)
    }

    /**
     * Previews the uncounted rows of the open cart, which is created first if it is missing.
     */
    override fun getUnInventoryShopCartPreview(): ShopcartPreview? {
        return getPreviewInventoryDataList(getOrCreateShopcart(),false,false,false,false)
    }

    /**
     * Returns only counted rows, each as skuId, afterQuantity and unitId. The list is empty when
     * there is no open cart.
     */
    override fun getInventoryShopCartSkuList(): MutableList<InventorySku> {
        var inventoryShopCartSkuList = mutableListOf<InventorySku>()
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart != null) {
                    val countedSkus = getShopcartSkuQuery(realm, shopCart.Id).isNotNull("afterQuantity").findAll()
                    countedSkus.forEach {
                        inventoryShopCartSkuList.add(InventorySku(it.skuId, it.afterQuantity!!, it.unitId))
                    }
                }
            }
        }
        return inventoryShopCartSkuList
    }

    /**
     * With isInventory false, the preview selects uncounted rows. Otherwise the three flags select
     * counted rows by the sign of diffrenceQuantity: profit means > 0, lose means < 0 and the
     * third flag means = 0, and the chosen flags combine as a union. Example: profit together with
     * the third flag gives >= 0. The rows are then grouped by product, and by colour for products
     * with dimensions, while profit and loss totals are summed.
     */
    override fun getPreviewInventoryDataList(cardId: String,isInventory: Boolean, isOnlyInventoryProfit: Boolean, isOnlyInventoryLose: Boolean, isOnlyInventoryNoProfitNoLose: Boolean): ShopcartPreview? {
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val previewCartSkus = if (isInventory.not()) {
                getShopcartSkuQuery(realmInstance, cardId).isNull("afterQuantity").findAll()
            }else{
                if (isOnlyInventoryProfit){
                    if (isOnlyInventoryLose){
                        if (isOnlyInventoryNoProfitNoLose){
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").findAll()
                        }else{
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").notEqualTo("diffrenceQuantity",0).findAll()
                        }
                    }else{
                        if (isOnlyInventoryNoProfitNoLose){
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").greaterThanOrEqualTo("diffrenceQuantity",0).findAll()
                        }else{
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").greaterThan("diffrenceQuantity",0).findAll()
                        }
                    }
                }else{
                    if (isOnlyInventoryLose){
                        if (isOnlyInventoryNoProfitNoLose){
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").lessThanOrEqualTo("diffrenceQuantity",0).findAll()
                        }else{
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").lessThan("diffrenceQuantity",0).findAll()
                        }
                    }else{
                        if (isOnlyInventoryNoProfitNoLose){
                            getShopcartSkuQuery(realmInstance, cardId).isNotNull("afterQuantity").equalTo("diffrenceQuantity",0).findAll()
                        }else{
                            // With no flag set, the query asks for createdAt below zero. Rows
                            // built by putProductSkuIntoInventoryCardSku carry the current time,
                            // so they never match this.
                            getShopcartSkuQuery(realmInstance, cardId).lessThan("createdAt", 0).findAll()
                        }
                    }
                }
            }
            // Read once on this instance; it decides for every row below whether the
            // stock-dependent strings are shown or replaced by "-".
            val isBlind: Boolean = isBlind(realmInstance)
            // One row for each distinct itemId among the selected rows drives the product loop.
            val itemSkuRealmObjects = previewCartSkus.where().distinct("itemId").findAll()
            var itemList = mutableListOf<ProductItem>()
            var loseTotalQuantity: Int = 0
            var profitTotalQuantity: Int = 0
            var loseTotalAmount: Double = 0.0
            var profitTotalAmount: Double = 0.0
            itemSkuRealmObjects.forEach {
                // A row whose product record is missing skips that product.
                val product = realmInstance.where(ProductRealmObject::class.java).equalTo("id", it.itemId).findFirst() ?: return@forEach
                val productCartSkus = previewCartSkus.where().equalTo("itemId", it.itemId).findAll()
                if (productCartSkus==null || productCartSkus.isEmpty()){
                    return@forEach
                }
                var colorList = mutableListOf<ColorClothingItem>()
                var name: String? = ""
                var unitPackingId : Long = 0
                var unitNumber : Double? = 1.0
                var beforeQuantityStr = ""
                var afterQuantityStr : String?= null
                var diffrenceQuantityStr = ""
                var diffrenceQuantityAmountStr = ""
                var latestModifyAt : Long = 0;
                var skuId :Int =0;
                // dimension.size chooses the layout. 0 gives a single line per product, 2 gives
                // colour groups with a list of type-2 attribute rows, and 1 gives one entry per
                // colour row. Larger sizes add no colour entries.
                when (product.dimension.size) {
                    0 -> { // eg:筷子
                        // Each row overwrites the unit and the quantity strings, so the product
                        // line shows the last row's values while the totals add up every row.
                        productCartSkus.forEach {
                            val unitPacking = realmInstance.where(UnitPackingRealmObject::class.java).equalTo("id", it.unitId).findFirst()
                            name = unitPacking?.name
                            // Throws when the row's unit has no packing record.
                            unitPackingId = unitPacking?.id!!
                            unitNumber = unitPacking?.number
                            beforeQuantityStr = if (isBlind) {
                                "-"
                            }else{
                                it.beforeQuantity.toString()
                            }
                            // "?" stands in for the count in the uncounted preview.
                            afterQuantityStr = if (isInventory) it.afterQuantity?.toString() else "?"
                            diffrenceQuantityStr = if (isInventory) {
                                if (isBlind){
                                    "-"
                                }else{
                                    it.diffrenceQuantity.toString()
                                }
                            }else{
                                "-"
                            }

                            if (isInventory){
                                // A zero difference falls into the lose branch but adds nothing.
                                // Example: a difference of -2, a price of 10.0 and a unit number
                                // of 6 add -2 to loseTotalQuantity and -120.0 to loseTotalAmount,
                                // so loss totals come out negative.
                                if (it.diffrenceQuantity > 0) {
                                    profitTotalQuantity += it.diffrenceQuantity
                                    profitTotalAmount += it.diffrenceQuantity * it.price * unitNumber!!
                                } else {
                                    loseTotalQuantity += it.diffrenceQuantity
                                    loseTotalAmount += it.diffrenceQuantity * it.price * unitNumber!!
                                }
                            }

                            diffrenceQuantityAmountStr =  if (isInventory) {
                                if (isBlind){
                                    "-"
                                }else{
                                    (it.diffrenceQuantity * it.price * unitNumber!!).toString()
                                }
                            }else{
                                "-"
                            }
                            // latestModifyAt ends as the largest createdAt among the product's
                            // rows.
                            if (it.createdAt > latestModifyAt!!){
                                latestModifyAt = it.createdAt!!
                            }
                            skuId = it.skuId!!
                        }
                    }
                    else -> { // eg:鞋、女装
                        // Colours come from the product's ItemSku records, not from the cart rows,
                        // so a colour with no matching row here is skipped.
                        getProductAllColor(it.itemId).forEach loop@{ color ->
                            if (product.dimension.size == 2) {
                                // The first row that carries this colour's id along with an
                                // attribute of type 1 supplies the unit for the whole colour
                                // group.
                                val first = productCartSkus.where()
                                        .equalTo("skuAttributes.id", color.id)
                                        .equalTo("skuAttributes.attributeTypeId",1L)
                                        .findFirst() ?: return@loop
                                val unitPacking = realmInstance.where(UnitPackingRealmObject::class.java).equalTo("id", first.unitId).findFirst()
                                val skuIdsByColorId = productCartSkus.where()
                                        .equalTo("skuAttributes.id", color.id)
                                        .equalTo("skuAttributes.attributeTypeId",2L)
                                        .findAll()
                                // A missing packing counts as a unit number of 1.0 in the amounts.
                                val colorUnitNumber = unitPacking?.number ?: 1.0
                                if (skuIdsByColorId.isNotEmpty()) {
                                    var skuItemList = mutableListOf<SkuItem>()
                                    skuIdsByColorId.forEach {
                                        // The label of each row is the name of its type-2
                                        // attribute, or empty when it has none.
                                        val sizeAttribute = it.skuAttributes?.firstOrNull { item ->
                                            return@firstOrNull item.attributeTypeId ==2L
                                        }
                                        var beforeQuantityStrCopy = if (isBlind) {
                                            "-"
                                        }else{
                                            it.beforeQuantity.toString()
                                        }
                                        var afterQuantityStrCopy = if (isInventory) it.afterQuantity?.toString() else "?"
                                        var diffrenceQuantityStrCopy = if (isInventory) {
                                            if (isBlind){
                                                "-"
                                            }else{
                                                it.diffrenceQuantity.toString()
                                            }
                                        }else{
                                            "-"
                                        }

                                        if (isInventory){
                                            if (it.diffrenceQuantity > 0) {
                                                profitTotalQuantity += it.diffrenceQuantity
                                                profitTotalAmount += it.diffrenceQuantity * it.price * colorUnitNumber!!
                                            } else {
                                                loseTotalQuantity += it.diffrenceQuantity
                                                loseTotalAmount += it.diffrenceQuantity * it.price * colorUnitNumber!!
                                            }
                                        }

                                        var diffrenceQuantityAmountStrCopy = if (isInventory) {
                                            if (isBlind){
                                                "-"
                                            }else{
                                                (it.diffrenceQuantity * it.price * colorUnitNumber!!).toString()
                                            }
                                        }else{
                                            "-"
                                        }
                                        if (it.createdAt > latestModifyAt!!){
                                            latestModifyAt = it.createdAt!!
                                        }
                                        skuItemList.add(SkuItem(sizeAttribute?.name?:"",beforeQuantity = beforeQuantityStrCopy,afterQuantity = afterQuantityStrCopy,differenceQuantity = diffrenceQuantityStrCopy,differenceMoney = diffrenceQuantityAmountStrCopy,skuId = it.skuId))

                                        //颜色维度
                                        beforeQuantityStr = ""
                                        // The product-level strings end as the last row's values,
                                        // with the before-quantity blanked.
                                        afterQuantityStr = afterQuantityStrCopy
                                        diffrenceQuantityStr = diffrenceQuantityStrCopy
                                        diffrenceQuantityAmountStr = diffrenceQuantityAmountStrCopy
                                    }

                                    var unitName = unitPacking?.name ?: ""
                                    // Throws when the colour's unit has no packing record.
                                    var unitId = unitPacking?.id!!
                                    colorList.add(ColorClothingItem(color.name,unit = unitName,skuItems = skuItemList,unitId = unitId.toInt()))
                                }

                            } else {
                                // For one-dimension products, each row of the colour becomes its
                                // own entry, with an empty sub-list and its own unit.
                                if (product.dimension.size == 1){
                                    var skuIdsByColorId = productCartSkus.where()
                                            .equalTo("skuAttributes.id", color.id)
                                            .equalTo("skuAttributes.attributeTypeId",1L)
                                            .findAll()
                                    skuIdsByColorId.forEach {
                                        val unitPacking = realmInstance.where(UnitPackingRealmObject::class.java).equalTo("id", it.unitId).findFirst()
                                        var unitName = unitPacking?.name ?: ""
                                        var unitId = unitPacking?.id!!
                                        var beforeQuantityStrCopy = if (isBlind) {
                                            "-"
                                        }else{
                                            it.beforeQuantity.toString()
                                        }
                                        var afterQuantityStrCopy = if (isInventory) it.afterQuantity?.toString() else "?"
                                        var diffrenceQuantityStrCopy = if (isInventory) {
                                            if (isBlind){
                                                "-"
                                            }else{
                                                it.diffrenceQuantity.toString()
                                            }
                                        }else{
                                            "-"
                                        }
                                        // In this layout, blind mode also keeps the row out of the
                                        // profit and loss totals.
                                        if (isInventory && !isBlind){
                                            if (it.diffrenceQuantity > 0) {
                                                profitTotalQuantity += it.diffrenceQuantity
                                                // unitPacking!! throws when the row's unit has no
                                                // packing record.
                                                profitTotalAmount += it.diffrenceQuantity * it.price * unitPacking!!.number
                                            } else {
                                                loseTotalQuantity += it.diffrenceQuantity
                                                loseTotalAmount += it.diffrenceQuantity * it.price * unitPacking!!.number
                                            }
                                        }
                                        var diffrenceQuantityAmountStrCopy = if (isInventory) {
                                            if (isBlind){
                                                "-"
                                            }else{
                                                (it.diffrenceQuantity * it.price * unitPacking!!.number).toString()
                                            }
                                        }else{
                                            "-"
                                        }
                                        if (it.createdAt > latestModifyAt!!){
                                            latestModifyAt = it.createdAt!!
                                        }
                                        colorList.add(ColorClothingItem(color.name,unit = unitName,skuItems = mutableListOf(),beforeQuantity = beforeQuantityStrCopy,afterQuantity = afterQuantityStrCopy,differenceQuantity = diffrenceQuantityStrCopy,differenceMoney = diffrenceQuantityAmountStrCopy,skuId = it.skuId,unitId = unitId.toInt()))
                                        beforeQuantityStr = ""
                                        afterQuantityStr = afterQuantityStrCopy
                                        diffrenceQuantityStr = diffrenceQuantityStrCopy
                                        diffrenceQuantityAmountStr = diffrenceQuantityAmountStrCopy
                                    }
                                }
                            }
                        }
                    }
                }
                // The unit name and last skuId are set only in the no-dimension branch. Otherwise they stay
                // "" and 0.
                itemList.add(ProductItem(product.id,product.item_ref, GlobalHelper.getFirstImage(product.itemImages),colorItems = colorList,unit = name,beforeQuantity = beforeQuantityStr,afterQuantity = afterQuantityStr,differenceQuantity = diffrenceQuantityStr,differenceMoney = diffrenceQuantityAmountStr,updateTime = latestModifyAt,skuId = skuId))

            }
            // In counting mode, the header counts uncounted rows across the whole cart, not the
            // filtered selection.
            return if (isInventory){
                // The SKU count is the number of uncounted cart rows. The product count is the
                // number of distinct products that still have uncounted rows.
                val total = getShopcartSkuQuery(realmInstance, cardId).isNull("afterQuantity").findAll().size;
                val inventoryMsg = "未盘点: ${getShopcartSkuQuery(realmInstance, cardId).isNull("afterQuantity").distinct("itemId").findAll().size} 款, $total 个 SKU"
                var countMessage = ShopCartInventoryCountMessage(
                        inventoryLoseNum = loseTotalQuantity,
                        inventoryLosePrice = loseTotalAmount,
                        inventoryProfitNum = profitTotalQuantity,
                        inventoryProfitPrice = profitTotalAmount
                )
                ShopcartPreview(itemList,inventoryMsg,countMessage)
            }else{
                // Here the selection itself is the uncounted rows, so its products and rows are
                // counted directly, and no totals are attached.
                val inventoryMsg = "未盘点: ${itemSkuRealmObjects.size} 款, ${previewCartSkus.size} 个 SKU"
                ShopcartPreview(itemList,inventoryMsg)
            }
        }
    }

    override fun updateShopcartProductPrice(cardId: String?, docType: Int) {
        TODO("not implemented")
    }


    /**
     * Every row query in this class starts here, filtered on the field named by
     * getShopcartSkuCardIdKey. Callers chain further conditions onto it.
     */
    private fun getShopcartSkuQuery(realm: Realm, cardId: String?): RealmQuery<InventoryCartSku>{
        return realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(),cardId)
    }

    override fun getShopcartProductCountMessage(cardId: String?, productId: Long?, docType: Int, onlyCount: Boolean): ClothingCountMessage {
        // A null productId throws before anything is read.
        val pid = productId ?: throw IllegalStateException("商品Id空指针")

        // onlyCount gives just a total, with dimension UnKnown: the sum of the absolute counted
        // values of this product's rows in cardId, where uncounted rows add zero. Example: rows
        // holding 3, -2 and null give 5.
        if (onlyCount){
            val clothingCountMessage = ClothingCountMessage(ProductDimension.UnKnown)
            var totalQuantity = BigDecimal.ZERO
            RealmDBManager.getInstance().realmInstance.use {  realmInstance ->
                val afterShopcartSkus = getShopcartSkuQuery(realmInstance, cardId).equalTo("itemId",pid).findAll()
                afterShopcartSkus.forEach {
                    totalQuantity = totalQuantity.add(
                            if (it.afterQuantity != null)
                                BigDecimal.valueOf(it.afterQuantity!!.toLong()).abs() ?: BigDecimal.ZERO
                            else
                                BigDecimal.ZERO
                    )
                }
                clothingCountMessage.totalQuantity = totalQuantity
            }
            return clothingCountMessage
        }

        // The warehouse comes from the open cart's scope, read in its own transaction.
        val warehouseId = getInventoryCartScopeInfo().wareHouseId

        val product = AppServiceManager.getProductService().simpleProductOfId(pid)



        // Null or empty dimensions mean NONE, exactly one means ONE, and two or more mean TWO.
        val dimension = when {
            product.dimension.isNullOrEmpty() -> ProductDimension.NONE
            product.dimension.size == 1 -> ProductDimension.ONE
            else -> ProductDimension.TWO
        }

        val clothingCountMessage = ClothingCountMessage(dimension)
        var totalQuantity = BigDecimal.ZERO
        var shopcartColors = mutableListOf<ShopcartColor>()
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->

            val shopcartRecord = getShopCart(realmInstance)
            // Rows are read from the open cart's Id, not from cardId. Without an open cart, the
            // message keeps a zero total and an empty colour list.
            shopcartRecord?.let {
                val shopcartCardId = shopcartRecord.Id

                val allSkus = getProductAllSku(pid.toInt())
                val skuStocks = realmInstance.where<SkuStockRealmObject>().equalTo("productId", pid).findAll()
                val afterShopcartSkus = getShopcartSkuQuery(realmInstance,shopcartCardId).equalTo("itemId",pid).findAll()

                // sum returns a Number, and going through its double's text keeps BigDecimal from
                // taking on binary digits. Example: 2.5 becomes exactly 2.5, whereas
                // BigDecimal(0.1) built from the double would carry a long fraction.
                totalQuantity = BigDecimal((afterShopcartSkus.sum("afterQuantity").toDouble()).toString())
                clothingCountMessage.totalQuantity = totalQuantity

                // For TWO, one ShopcartColor is built per colour, with its counted sum, warehouse
                // stock and SKU counts. The other dimensions get a per-SKU list instead and return
                // early, which leaves shopcartColors unset.
                if (dimension == ProductDimension.TWO) {
                    val colothingAllSkus = mutableMapOf<Int, MutableList<SkuRealmObject>>()
                    for (skuItem in allSkus) {
                        // SKUs are grouped by colour id, and a SKU whose colour id is null is left
                        // out.
                        skuItem.color.id?.let {
                            val colorSkus = colothingAllSkus.get(it) ?: mutableListOf()
                            colorSkus.add(skuItem)
                            colothingAllSkus.put(it, colorSkus)
                        }
                    }
                    //拿到所有颜色
                    val allColors = getProductAllColor(pid.toInt())
                    for (colorItem in allColors) {
                        colorItem.id?.let {
                            // A colour's counted rows are those with any linked attribute whose id
                            // equals the colour id.
                            val afterShopcartSkusInColor = afterShopcartSkus.where().equalTo("skuAttributes.id", it).findAll()
                            val skusInColor = colothingAllSkus[it]
                            val allSkusIds = mutableListOf<Long?>()
                            skusInColor?.forEach {
                                val id = it.id
                                if (!allSkusIds.contains(id)){
                                    allSkusIds.add(id)
                                }
                            }
                            // A color's stock here is taken from the cart's warehouse only.
                            val filterSkuStocks = skuStocks.where().equalTo("warehouse_id", warehouseId).`in`("sku_id", allSkusIds.toTypedArray()).findAll()
                            val totalColorQuantity = BigDecimal((afterShopcartSkusInColor.sum("afterQuantity").toDouble()).toString())
                            var stockQuantity = 0.0
                            filterSkuStocks.forEach { skuStockItem -> stockQuantity += skuStockItem.store_quantity }
                            shopcartColors.add(ShopcartColor(
                                    colorItem.sort,
                                    colorItem.id,
                                    colorItem.name,
                                    totalColorQuantity,
                                    BigDecimal(stockQuantity.toString()),
                                    skusInColor?.size ?: 0,
                                    afterShopcartSkusInColor.size,
                                    null,
                                    null
                            ))
                        }

                    }
                } else {
                    // Every SKU uses the product's first unit packing and its standard price.
                    val unitPacking = RealmCastHelper.unitPackingCast(realmInstance.where<UnitPackingRealmObject>().equalTo("id",product.unitPackingIds[0]).findFirst())
                    val price = product.standardPrice
                    val itemSkuResult = getShopcartSkuList(dimension, unitPacking, price, allSkus, skuStocks , afterShopcartSkus, warehouseId)
                    clothingCountMessage.shopcartSkus = itemSkuResult
                    return clothingCountMessage
                }
            }
            clothingCountMessage.shopcartColors = shopcartColors
        }
        return clothingCountMessage
    }

    /**
     * Turns SKUs into ShopcartSku entries, with stock taken from the given warehouse. A SKU with
     * no cart row gives one entry with a new UUID and zero counted. A SKU with several rows gives
     * one entry per row. Entries are named by the size name for TWO, the colour name for ONE, and
     * left empty otherwise.
     */
    private fun getShopcartSkuList(
            productDimension: ProductDimension,
            unitPacking: UnitPacking?,
            price:BigDecimal?,
            allSkus: List<SkuRealmObject>,
            allSkuStock: RealmResults<SkuStockRealmObject>,
            saleShopcartSkus: RealmResults<InventoryCartSku>,
            warehouseId: Int
    ): MutableList<ShopcartSku> {
        val itemSkuList = mutableListOf<ShopcartSku>()
        for (skuItem in allSkus) {
            var itemName = ""
            when (productDimension) {
                ProductDimension.TWO -> {
                    itemName = skuItem.size.name
                }
                ProductDimension.ONE -> {
                    itemName = skuItem.color.name
                }
                else -> {
                }
            }
            val skuStockItem = allSkuStock.where().equalTo("sku_id", skuItem.id).equalTo("warehouse_id", warehouseId).findFirst()
            val saleShopcartSkusResult = saleShopcartSkus.where().equalTo("skuId", skuItem.id).findAll()
            if (saleShopcartSkusResult.isNullOrEmpty()) {
                itemSkuList.add(generateShopcartSku(skuItem, itemName, price, null, unitPacking, skuStockItem))
            } else {
                for (saleShopcartSkuItem in saleShopcartSkusResult) {
                    itemSkuList.add(generateShopcartSku(skuItem, itemName, price, saleShopcartSkuItem, unitPacking, skuStockItem))
                }
            }
        }
        return itemSkuList
    }

    /**
     * price!! throws when the product has no standard price. The entry takes the cart row's Id
     * when a row exists and a fresh UUID otherwise. The counted value is the row's afterQuantity,
     * or zero, and the stock is the record's store_quantity converted through its text, or zero.
     */
    private fun generateShopcartSku(skuRealm: SkuRealmObject, name: String, price: BigDecimal?, shopcartSkuRealm: InventoryCartSku?, unitPacking: UnitPacking?, stockRealm: SkuStockRealmObject?): ShopcartSku {
        val shopcartSku = ShopcartSku(
                skuRealm.id,
                false,
                false,
                name,
                "",
                ItemMark.EMPTY,
                BigDecimal.ONE,
                price!!,
                shopcartSkuRealm?.Id ?: generateUUId(),
                stockRealm?.warehouse_id ?: 0L,
                skuRealm.productId,
                skuRealm.attributeIds.toList(),
                "",
                unitPacking,
                if (shopcartSkuRealm != null) {shopcartSkuRealm.afterQuantity?.let { BigDecimal.valueOf(it.toLong()) } ?: BigDecimal.ZERO} else BigDecimal.ZERO,
                BigDecimal.ZERO,
                if (stockRealm != null) BigDecimal(stockRealm.store_quantity!!.toString()) else BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                skuRealm.sort
        )
        return shopcartSku
    }


    /**
     * Any null argument throws. The detail comes back empty when the cart (matched by Id and by
     * this user) or the colour record is missing.
     */
    override fun getShopcartColorDetail(cardId: String?, productId: Long?, colorId: Int?): ShopcartClothColorDetail? {
        val cartId = cardId ?: throw IllegalStateException("Required value was null.")
        val pId = productId ?: throw IllegalStateException("Required value was null.")
        val cColorId = colorId ?: throw IllegalStateException("Required value was null.")
        val colorDetail = ShopcartClothColorDetail()
        val wareHouseId = getInventoryCartScopeInfo().wareHouseId
        val product = AppServiceManager.getProductService().simpleProductOfId(pId)
                ?: throw IllegalStateException("can not find product!!")

        RealmDBManager.getInstance().realmInstance.use { realm ->
            val shopcartRecord = realm.where(this.getShopcartClass()).equalTo("userId", this.getUserId()).equalTo("Id", cartId).findFirst()
            shopcartRecord?.let {cardRecord ->
                val colorRecord = realm.where<ColorRealmObject>().equalTo("id", cColorId).findFirst() ?: return@use
                // 取该颜色在购物车中最后一条记录的单位
                var shopcartUnitId: Int? = null
                // break leaves only the attribute loop while the row loop carries on, so the unit
                // of the last matching row wins. With no match, the product's first unit is used.
                getShopcartSkuQuery(realm, cartId).equalTo("itemId", pId.toInt()).findAll().forEach { skuItem ->
                    for (attribute in skuItem.skuAttributes!!) {
                        if (1L == attribute.attributeTypeId && attribute.id == cColorId.toLong()) {
                            shopcartUnitId = skuItem.unitId
                            break
                        }
                    }
                }
                val unitId = shopcartUnitId?.toLong() ?: product.unitPackingIds[0]

                colorDetail.colorId = colorId
                colorDetail.name = colorRecord.name
                colorDetail.unitPacking = RealmCastHelper.unitPackingCast(realm.where<UnitPackingRealmObject>().equalTo("id", unitId).findFirst())

                // The rows of this product that link the colour id among their attributes give the
                // counted quantity, which is then rounded by the quantity subtotal precision and
                // strategy.
                val afterShopcartSkusInColor = getShopcartSkuQuery(realm,cartId).equalTo("itemId",pId).equalTo("skuAttributes.id", cColorId).findAll()
                val ps: PrecisionAndStrategy = PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
                colorDetail.quantity = BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal((afterShopcartSkusInColor.sum("afterQuantity").toDouble()).toString()),ps)

                // The SKUs of this colour are sorted by sort ascending, so the returned list
                // follows that order.
                val skusInColor = realm.where<SkuRealmObject>().equalTo("productId", pId).equalTo("color.id", cColorId).sort("sort", Sort.ASCENDING).findAll()
                // Stock is limited to these SKUs in the cart record's warehouse, and a null
                // quantity adds 0.0.
                val filterSkuStocks = realm.where<SkuStockRealmObject>().equalTo("warehouse_id", cardRecord.warehouseId).equalTo("productId",pId).`in`("sku_id", mutableListOf<Long?>().apply { skusInColor.forEach {
                                    val skuId = it.id
                                    if (!this.contains(skuId)){
                                        this.add(skuId)
                                    }
                                }}.toTypedArray()).findAll()
                var stockCount = 0.0
                filterSkuStocks.forEach { skuStockItem -> stockCount += skuStockItem.store_quantity ?: 0.0}
                colorDetail.storeQuantity = BigDecimal(stockCount.toString())

                // getShopcartSkuList filters the stock again, by the scope's warehouse, and names
                // every entry by its size.
                val shopcartSkus = this.getShopcartSkuList(ProductDimension.TWO, colorDetail.unitPacking, product.standardPrice, skusInColor, filterSkuStocks, afterShopcartSkusInColor, wareHouseId)
                colorDetail.shopcartSkus = shopcartSkus
                colorDetail.count = shopcartSkus?.size ?: 0
            }

        }
        return colorDetail
    }

    /**
     * Per colour: the counted quantity of its lines and the stock of its SKUs in the cart's
     * warehouse.
     */
    override fun getShopcartColorSummary(cardId: String?, productId: Long?, colorIds: List<Int>): List<ShopcartColor> {
        // Without an open cart the result is empty. Every entry has the name unknown, a null sort
        // and SKU counts of 0.
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val shopCart = getShopCart(realm) ?: return emptyList()
            return colorIds.map { colorId ->
                val skuIds = realm.where(SkuRealmObject::class.java).equalTo("productId", productId).equalTo("color.id", colorId).findAll().map { it.id }
                // Counted rows come from cardId, while stock uses the open cart's warehouse. The
                // colour match accepts any linked attribute whose id equals colorId.
                val counted = getShopcartSkuQuery(realm, cardId).equalTo("itemId", productId?.toInt()).equalTo("skuAttributes.id", colorId).findAll().sum("afterQuantity")
                val store = realm.where(SkuStockRealmObject::class.java).equalTo("warehouse_id", shopCart.warehouseId)
                    .`in`("sku_id", skuIds.toTypedArray()).findAll().sumByDouble { it.store_quantity }
                ShopcartColor(null, colorId, "unknown", BigDecimal(counted.toDouble().toString()), BigDecimal(store.toString()), 0, 0, null, null)
            }
        }
    }

    /**
     * Appends rows for one product without clearing the cart. If the product already has rows,
     * they stay, and a second set with new Ids is added.
     */
    override fun putExtraProductIntoInventoryCartSku(productId:Long) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val productRealmObjects = realm.where(ProductRealmObject::class.java).equalTo("id", productId).findAll()
                putProductSkuIntoInventoryCardSku(realm, productRealmObjects.toSet(),false)
            }
        }
    }

    /**
     * Stores a scope on the open cart without rebuilding its rows; putRangeSkuIntoInventoryCartSku
     * rebuilds them later from what is stored here.
     */
    override fun chooseScope(inventoryScope: InventoryScope) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart != null) {
                    shopCart.remark = inventoryScope.remark
                    shopCart.setAll = inventoryScope.setAll
                    shopCart.unionSet = inventoryScope.unionSet
                    shopCart.reset = inventoryScope.reset
                    shopCart.noScope = inventoryScope.noScope

                    if (inventoryScope.setAll || inventoryScope.noScope){
                        // Only the links go: deleteAllFromRealm would delete the company's
                        // ProductGroupRealmObject records themselves.
                        shopCart.itemGroups.clear()
                    }
                    val scopeInventoryItemGroupsIds = inventoryScope.itemGroups
                    // A non-empty group list replaces the links. An empty list with neither flag
                    // set keeps the previous groups.
                    if (scopeInventoryItemGroupsIds.isNotEmpty()) {
                        val itemGroups = realm.where(ProductGroupRealmObject::class.java).`in`("id", scopeInventoryItemGroupsIds.toTypedArray()).findAll()
                        shopCart.itemGroups.clear()
                        shopCart.itemGroups.addAll(itemGroups)
                    }
                    shopCart.initFinish = inventoryScope.initFinish
                    shopCart.createdAt = inventoryScope.createdAt
                    realm.insertOrUpdate(shopCart)
                }
            }
        }
    }

    /**
     * Sets the open cart's warehouse, and the change to the managed object is saved when the
     * transaction commits. Existing rows keep their own warehouseId and beforeQuantity until the
     * range is rebuilt. Without an open cart nothing changes.
     */
    override fun chooseWareHouse(warehouseId: Int) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart != null) {
                    shopCart.warehouseId = warehouseId
                }
            }
        }
    }

    /**
     * Deletes the open cart together with its rows. Held carts are left untouched.
     */
    override fun cancelInventory() {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val shopCart = getShopCart(realm)
                if (shopCart != null) {
                    val storedCart = realm.where(getShopcartClass()).equalTo("Id", shopCart.Id).findFirst()
                    // Only this cart's rows are deleted, before the cart itself.
                    getShopcartSkuQuery(realm, shopCart.Id).findAll().deleteAllFromRealm()
                    storedCart?.deleteFromRealm()
                }
            }
        }
    }

    /**
     * The rows stay: every counted row of cardId has its afterQuantity set back to null, so it
     * counts as uncounted again. realmShare is not read.
     */
    override fun deleteShopcartByCardId(realmShare: RealmShare?, cardId: String) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val afterShopcartSkus = getShopcartSkuQuery(realm, cardId).isNotNull("afterQuantity").findAll()
                afterShopcartSkus.forEach { it.afterQuantity = null }
                realm.insertOrUpdate(afterShopcartSkus)
            }
        }
    }

    /**
     * Applies the same reset, limited to rows whose itemId is among productIds, in a transaction
     * on shopcartRealm(). An empty list matches no rows.
     */
    override fun deleteShopcartSkuByProductId(realmShare: RealmShare?, productIds: List<Long>, cardId: String) {
        shopcartRealm().executeTransaction{ realm ->
            val afterShopcartSkus = getShopcartSkuQuery(realm, cardId).isNotNull("afterQuantity").`in`("itemId", productIds.toTypedArray()).findAll()
            afterShopcartSkus.forEach { it.afterQuantity = null }
            realm.insertOrUpdate(afterShopcartSkus)
        }
    }
}
