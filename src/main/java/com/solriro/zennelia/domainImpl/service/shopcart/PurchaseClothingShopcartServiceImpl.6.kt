package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.CalculatorFactory
import com.solriro.zennelia.utils.BigDecimalUtil
import io.realm.Realm
import io.realm.Sort
import java.math.BigDecimal
import kotlin.io.use

/**
 * Purchase clothing shopcart service.
 * Holds the shopcart read, create and update operations that run
 * inside Realm transactions.
 */
class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    override fun getShopcartSettingFromDb(cardId: String?): BaseShopcartSetting? {
        val setting = PurchaseShopcartSetting()
        val realm = RealmDBManager.getInstance().getRealmInstance()
        realm.use {
            it.executeTransaction { realm ->
                val shopcart = realm.where(getShopcartClass()).equalTo("id", cardId).findFirst() as PurchaseOrderShoppingCart?
                if (shopcart != null) {
                    setting.apply {
                        shopId = shopcart.shopId
                        warehouseId = shopcart.warehouseId
                        customerId = shopcart.customerId

                        userId = shopcart.userId
                        staffId = shopcart.staffId
                        remark = shopcart.remark

                        // Throws if the stored cart has no deliveryWay. Carts made by
                        // createShopcart always set it.
                        purchaseType = PurchaseType.valueOf(shopcart.deliveryWay!!.toInt())
                        val orderTagIds = shopcart.orderTagIds
                        if (!orderTagIds.isNullOrEmpty()) {
                            val orderService = AppServiceManager.getOrderService()
                            // orderTagIds is comma-separated and empty pieces are dropped, so
                            // "3,,7," gives [3, 7]. A non-numeric piece throws
                            // NumberFormatException. The transaction's realm is passed on so the
                            // tags are read within the same transaction.
                            this.orderTags = orderService.getOrderTagByIds(orderTagIds.split(",").map { if(it.isEmpty()) null else it.toLong() }.filterNotNull(), RealmShare(realm))
                        }
                    }
                }
            }
        }
        // If no cart matches cardId, the setting is returned with its default values.
        return setting
    }

    override fun createShopcart(): PurchaseOrderShoppingCart {
        val shopcart = PurchaseOrderShoppingCart()
        val realm = RealmDBManager.getInstance().getRealmInstance()
        realm.use {
            it.executeTransaction { realm ->
                shopcart.apply {
                    id = generateUUId()
                    // getOrCreateShopcart looks carts up by this docType together with userId.
                    docType = 1
                    createdAt = System.currentTimeMillis()
                    shopId = AppServiceManager.getUserInfoService().user.shop_id
                    warehouseId = AppServiceManager.getUserInfoService().warehouse.id
                    staffId = AppServiceManager.getUserInfoService().staff.id
                    userId = this@PurchaseClothingShopcartServiceImpl.getUserId()
                    deliveryWay = PurchaseType.IMMEDIATE.code
                    remark = ""
                }
                realm.insert(shopcart)
            }
        }
        // insert copies the object into Realm and leaves this instance unmanaged, so it stays
        // readable after the realm is closed.
        return shopcart
    }

    override fun getOrCreateShopcart(): String {
        var cardId: String? = ""
        var shopcart: PurchaseOrderShoppingCart? = null
        val realm = RealmDBManager.getInstance().getRealmInstance()
        realm.use {
            it.executeTransaction { realm ->
                shopcart = realm.where(getShopcartClass()).equalTo("docType", 1).equalTo("userId", getUserId()).findFirst() as PurchaseOrderShoppingCart?
                cardId = shopcart?.id
            }
        }
        // createShopcart opens its own transaction, so it is called only after the lookup's realm
        // is closed and never nested inside it.
        if (shopcart == null) {
            shopcart = createShopcart()
            cardId = shopcart?.id
        }
        // Throws if the found cart was stored without an id.
        return cardId!!
    }

    override fun updateItem(
        cardId: String,
        productId: Long?,
        value: Any?,
        targetType: ModifyTargetType,
        shopcartSkuList: List<ShopcartSku>,
        realmShare: RealmShare?
    ) {
        // With nothing to update, no transaction is opened.
        if (shopcartSkuList.isEmpty()) {
            return
        }
        shopcartRealm().executeTransaction(
            UpdateItemTransaction(
                shopcartService = this,
                shopcartSkuList = shopcartSkuList,
                targetType = targetType,
                value = value,
                cardId = cardId,
                productId = productId
            )
        )
    }

    override fun batchUpdateItem(
        cardId: String,
        productId: Long?,
        value: Any?,
        targetType: ModifyTargetType,
        colorIds: List<Int>,
        currentColorId: Int,
        currentColorSkuList: List<ShopcartSku>
    ) {
        // Needs a product, at least one target color and the current color's rows. Otherwise
        // nothing is written.
        if (colorIds.isEmpty() || productId == null || currentColorSkuList.isEmpty()) {
            return
        }
        val condition by lazy(BatchUpdateItemCondition())
        val pricePrecision by lazy(BatchUpdateItemPricePrecision())
        val product by lazy(BatchUpdateItemProduct(productId))

        var productPriceStrategyParam: PriceStrategyParam? = null

        // The lazy values are only resolved inside the transaction
        shopcartRealm().executeTransaction(
            BatchUpdateItemTransaction(
                shopcartService = this,
                cardId = cardId,
                currentColorSkuList = currentColorSkuList,
                productId = productId,
                colorIds = colorIds,
                currentColorId = currentColorId,
                product = { product },
                targetType = targetType,
                condition = { condition },
                value = value,
                productPriceStrategyParam = productPriceStrategyParam,
                pricePrecision = { pricePrecision }
            )
        )
    }

    /**
     * Builds the shopcart rows for one color of a product, skipping skus without stock. The
     * shopcart must already have an id, otherwise this throws.
     */
    internal fun getShopcartColorSkuList(realmShare: RealmShare?, product: Product, shopcart: PurchaseOrderShoppingCart, colorId: Int): List<ShopcartSku> {
        val cardId = shopcart.id!!
        val productId = product.id
        val skus = mutableListOf<ShopcartSku>()
        // Collects into skus instead of returning, so all three transaction paths below fill the
        // same list.
        val operation = { realm: Realm ->
            // 查询包装信息
            val globalUnit = CalculatorFactory.generateUnitCalculator(getOrderType()).getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelColor, colorId, realmShare)
            val globalUnitPackingId = globalUnit.then(product.getUnitPackingIds().firstOrNull())
            val packing: UnitPacking? = if (globalUnitPackingId != null) RealmCastHelper.unitPackingCast(realm.where(UnitPackingRealmObject::class.java).equalTo("id", globalUnitPackingId).findFirst()) else null

            // 查询购物车信息
            val shopcartSkuResults =
                realm.where(getShopcartSkuClass())
                    .equalTo(getShopcartSkuCardIdKey(), cardId)
                    .equalTo("itemId", productId)
                    .equalTo("skuAttributes.id", colorId)
                    .findAll()

            // 计算颜色价格
            val globalPrice = CalculatorFactory.generatePriceCalculator(getOrderType()).getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelColor, colorId, realmShare)
            val price = globalPrice?.let { BigDecimalUtil.updateByPrecisionAndStrategy(it, 10) }

            // 查询sku信息
            val skuResults = realm.where(SkuRealmObject::class.java)
                .equalTo("productId", productId)
                .equalTo("color.id", colorId)
                .sort("sort", Sort.ASCENDING)
                .findAll()

            // 查询库存信息
            val skuStockResults = realm.where(SkuStockRealmObject::class.java)
                .equalTo("warehouse_id", shopcart.warehouseId)
                .equalTo("productId", productId)
                .findAll()

            // 查询改价信息
            val productPriceStrategyParam = PriceStrategyParam(
                shopcart.customerId,
                null,
                productId,
                globalUnitPackingId,
                shopcart.shopId,
                colorId,
                product.quantityRangeGroupId,
                null,
                product
            )
            val condition = GlobalModify(cardId, productId)
            skus.addAll(
                getShopcartSkuList(
                    dimension = ProductDimension.TWO,
                    unitPacking = packing,
                    unitQuantity = BigDecimal.ONE,
                    globalPrice = price,
                    purchasePrice = product.purchasePrice,
                    skuResults = skuResults,
                    skuStockResults = skuStockResults,
                    shopcartSkuResults = shopcartSkuResults,
                    productPriceStrategyParam = productPriceStrategyParam,
                    condition = condition,
                    realmShare = realmShare,
                    isFilterSkuNoStock = true,
                    shopcart = shopcart
                )
            )
        }

        if (realmShare == null) {
            // With no shared realm the queries run in a transaction on a realm of their own.
            shopcartRealm().executeTransaction {
                operation(it)
            }
        } else {
            // Reuses the caller's open transaction, since Realm cannot begin a second one on the
            // same instance.
            if (realmShare.realm.isInTransaction) {
                operation(realmShare.realm)
            } else {
                // The shared realm is only borrowed here: a transaction is opened and committed
                // around the queries, and the realm is not closed.
                realmShare.realm.beginTransaction()
                operation(realmShare.realm)
                realmShare.realm.commitTransaction()
            }
        }
        return skus
    }

}
