package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.CalculatorFactory
import com.solriro.zennelia.utils.BigDecimalUtil
import io.realm.RealmResults
import io.realm.Sort
import java.math.BigDecimal

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    override fun getShopcartProductCountMessage(cardId: String?, productId: Long?, docType: Int, onlyCount: Boolean): ClothingCountMessage {
        val productId = productId ?: error("商品Id空指针")
        val cardId = cardId ?: error("getShopcartProductCountMessage unknown cardId")
        // This count-only path skips loading product and SKU data and returns only totalQuantity,
        // with an UnKnown dimension.
        if (onlyCount) {
            val clothingCountMessage = ClothingCountMessage(ProductDimension.UnKnown)
            val realm = shopcartRealm()

            val totalQuantity = getShopcartSkuQuery(realm, cardId).equalTo("itemId", productId).findAll().sum("quantity")
            clothingCountMessage.totalQuantity = BigDecimal(totalQuantity.toDouble().toString())
            return clothingCountMessage
        }
        val simpleProduct = AppServiceManager.getProductService().simpleProductOfId(productId)
        // A null or empty dimension list means NONE, exactly one means ONE, and two or more means
        // TWO.
        val productDimension = if (simpleProduct.dimension.isNullOrEmpty()) {
            ProductDimension.NONE
        } else if (simpleProduct.dimension.size == 1) {
            ProductDimension.ONE
        } else {
            ProductDimension.TWO
        }
        val clothingCountMessage = ClothingCountMessage(productDimension)
        val colors = simpleProduct.colors.sortedBy { it?.sort }
        val shopcartColors by lazy { arrayListOf<ShopcartColor>() }
        val instance = RealmDBManager.getInstance()
        // use closes the Realm even on the early returns inside the block.
        instance.getRealmInstance().use { memoryRealm ->
            val shopcart = memoryRealm.where(shopcartClass)
                    .equalTo("docType", docType)
                    .equalTo("userId", userId)
                    .equalTo("id", cardId)
                    .findFirst() ?: let {
                clothingCountMessage.shopcartColors = shopcartColors
                return clothingCountMessage
            }
            // Products without dimensions keep SKUs that have no color. Other products only take
            // SKUs that have a color set.
            val allSku = if (productDimension == ProductDimension.NONE) {
                memoryRealm.where(SkuRealmObject::class.java).equalTo("productId", productId)
                        .sort("sort", Sort.ASCENDING).findAll()
            } else {
                memoryRealm.where(SkuRealmObject::class.java).equalTo("productId", productId).isNotNull("color")
                        .sort("sort", Sort.ASCENDING).findAll()
            }
            // Stock is limited to the cart's warehouse, so the same product shows different stock
            // per cart.
            val allSkuStock = memoryRealm.where(SkuStockRealmObject::class.java)
                    .equalTo("warehouse_id", shopcart.warehouseId)
                    .equalTo("productId", productId)
                    .findAll()
            val allShopcartSkus = getShopcartSkuQueryWithTag(memoryRealm, shopcart.id).equalTo("itemId", productId).findAll()
            clothingCountMessage.totalQuantity = BigDecimal(allShopcartSkus.sum("quantity").toDouble().toString())

            val shopcartSkus = if (productDimension == ProductDimension.TWO) {
                val colorAndSku = hashMapOf<Int, ArrayList<SkuRealmObject>?>()
                allSku.forEach { sku ->
                    val colorId = sku.color.id
                    // SKUs whose color id is null are left out of the grouping, so they count
                    // toward no color.
                    colorId?.apply {
                        var skuList = colorAndSku[this]
                        skuList = skuList?.let {
                            it.add(sku)
                            it
                        } ?: arrayListOf(sku)


                        colorAndSku[this] = skuList
                    }
                }
                colors.forEach { color ->
                    color?.takeIf { it.id != null }?.apply {
                        val colorSaleShopcartSkus = allShopcartSkus.where().equalTo("skuAttributes.id", id).findAll()
                        // The takeIf above guarantees id is non-null here.
                        val skus = colorAndSku[id!!]
                        val saleQuantity = colorSaleShopcartSkus.sum("quantity")
                        val totalSale = BigDecimal(saleQuantity.toDouble().toString())
                        // Stock for a color is the sum of store_quantity over stock rows whose
                        // sku_id belongs to that color. A color with no SKUs sums to 0.
                        val totalStock = allSkuStock.filter {
                            skus?.map { sku ->
                                sku.id
                            }?.distinct()?.contains(it.sku_id) ?: false
                        }.map { it.store_quantity }.fold(0.0) { acc, d -> acc + d }.toString().toBigDecimal()
                        shopcartColors.add(ShopcartColor(sort, id, name, totalSale, totalStock, skus?.size.then(0)
                                ?: 0, colorSaleShopcartSkus.size, null, null))
                    }
                }
                // Only TWO-dimension products fill shopcartColors. The other branch returns SKU
                // rows directly and never reaches the assignment below.
                shopcartColors
            } else {
                var unitPacking: UnitPacking? = null
                val defaultPackingId = CalculatorFactory.generateUnitCalculator(orderType).getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelProduct, 0.toLong())
                        .then(simpleProduct.unitPackingIds.firstOrNull())

                defaultPackingId?.let {
                    val packing = memoryRealm.where(UnitPackingRealmObject::class.java).equalTo("id", it).findFirst()
                    unitPacking = RealmCastHelper.unitPackingCast(packing)
                }
                var price = CalculatorFactory.generatePriceCalculator(orderType).getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelProduct, 0.toLong())
                // Rounding is applied only when a product-level global price exists. A null price
                // is passed on unchanged.
                if (price != null) {
                    price = BigDecimalUtil.updateByPrecisionAndStrategy(price, 10)
                }
                val priceStrategyParam = PriceStrategyParam(shopcart.customerId, null
                        , productId
                        , defaultPackingId, shopcart.shopId, null, simpleProduct.quantityRangeGroupId, null, simpleProduct)
                val globalModify = GlobalModify(cardId = cardId, productId = productId)
                val skuList = getShopcartSkuList(productDimension, unitPacking
                        , BigDecimal.ONE, price, simpleProduct.purchasePrice, allSku, allSkuStock, allShopcartSkus, priceStrategyParam, globalModify, RealmShare(memoryRealm), shopcart = shopcart)
                clothingCountMessage.shopcartSkus = skuList
                return clothingCountMessage
            }
            clothingCountMessage.shopcartColors = shopcartSkus
            return clothingCountMessage
        }
    }

    private fun getShopcartSkuList(productDimension: ProductDimension, unitPacking: UnitPacking?,
                                   sale: BigDecimal?,
                                   price: BigDecimal?,
                                   standardSalePrice: BigDecimal? = null,
                                   allSkus: RealmResults<SkuRealmObject>,
                                   allSkuStock: RealmResults<SkuStockRealmObject>,
                                   saleShopcartSkus: RealmResults<PurchaseOrderShoppingCartSku>,
                                   priceStrategyParam: PriceStrategyParam,
                                   globalModify: GlobalModify,
                                   realmShare: RealmShare, fromBatchAction: Boolean = false, shopcart: PurchaseOrderShoppingCart): List<ShopcartSku> {
        val skuList = arrayListOf<ShopcartSku>()
        // These are lazy, so company config is read only when at least one SKU is turned into an
        // entry.
        val condition by lazy { AppServiceManager.getCompanyConfigInfo().priceDiscountCondition }
        val pricePrecision by lazy { AppServiceManager.getCompanyConfigInfo().pricePrecision }
        allSkus.forEach { sku ->
            var sizeName = ""
            if (productDimension == ProductDimension.TWO) {
                sizeName = sku.size.name
            } else if (productDimension == ProductDimension.ONE) {
                sizeName = sku.color.name
                // The same PriceStrategyParam instance is reused for every SKU, so colorId is
                // overwritten here before each generateShopcartSku call. first() throws if a
                // one-dimension SKU has no attribute ids.
                priceStrategyParam.colorId = sku.attributeIds.first()?.toInt()
            }
            // Yields null when the SKU has no stock row in this warehouse.
            val realmSkuStock = allSkuStock.where().equalTo("sku_id", sku.id).findFirst()
            val shopcartSkus = saleShopcartSkus.where().equalTo("skuId", sku.id).findAll()
            // A SKU with no cart rows still yields one entry with a null cart SKU. A SKU with
            // several cart rows yields one entry per row, so the list can hold the same SKU more
            // than once.
            if (shopcartSkus.isNullOrEmpty()) {
                skuList.add(generateShopcartSku(sku, sizeName, sale, price, standardSalePrice, null, unitPacking, realmSkuStock, realmShare, globalModify, priceStrategyParam, pricePrecision, condition, shopcart = shopcart))
            } else {
                shopcartSkus.forEach { shopcartSku ->
                    skuList.add(generateShopcartSku(sku, sizeName, sale, price, standardSalePrice, shopcartSku, unitPacking, realmSkuStock, realmShare, globalModify, priceStrategyParam, pricePrecision, condition, shopcart = shopcart))
                }
            }
        }
        return skuList
    }

}
