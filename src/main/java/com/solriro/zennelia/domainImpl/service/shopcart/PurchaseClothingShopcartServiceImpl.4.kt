package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.HistoryPriceApplyDimension
import com.solriro.zennelia.domain.model.part1.product.Price
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.PriceType
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.ColorRealmObject
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.CalculatorFactory
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import io.realm.Sort
import java.math.BigDecimal

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    private fun generateShopcartSku(
            skuRealm: SkuRealmObject,
            skuName: String,
            sale: BigDecimal,
            originalPrice: BigDecimal?,
            purchasePrice: BigDecimal?,
            shopcartSku: PurchaseOrderShoppingCartSku?,
            unitPacking: UnitPacking,
            skuStock: SkuStockRealmObject?,
            realmShare: RealmShare,
            modifyParam: GlobalModify,
            priceStrategyParam: PriceStrategyParam,
            precision: PrecisionAndStrategy,
            priceDiscountCondition: PriceDiscountCondition,
            fromBatchAction: Boolean,
            shopcart: PurchaseOrderShoppingCart): ShopcartSku {
        // An SKU not yet in the cart starts at zero. The quantity is written into the shared
        // strategy param before pricing, so each call overwrites the value left by the previous
        // SKU.
        val quantity = shopcartSku?.quantity?.toBigDecimal() ?: BigDecimal.ZERO
        priceStrategyParam.quantity = quantity

        var price: Price? = null

        // The price is looked up for single edits, for SKUs not yet in the cart, and always under
        // quantity-range pricing, because there a quantity change can move the SKU into another
        // price band.
        if (!fromBatchAction || shopcartSku == null || priceDiscountCondition.priceStrategyType == ProductPriceStrategyType.QUANTITY_RANGE) {
            //购物车中没有此项 或者 不是批量操作引发，去取价格
            price = getPriceByStrategy(
                    priceDiscountCondition,
                    realmShare,
                    precision,
                    priceStrategyParam,
                    modifyParam,
                    shopcartSku,
                    originalPrice,
                    purchasePrice)
        }

        val shopcartSkuId = skuRealm.id
        // An existing cart row keeps its own flag, where 1 means edited. A new row counts as
        // edited only when a global custom price was applied.
        val priceModified = if (shopcartSku != null) shopcartSku.priceChange == 1 else price?.priceType == PriceType.CustomPrice
        val unitModified = shopcartSku?.unitChange == 1
        val remark = shopcartSku?.remark ?: ""
        val skuTag = shopcartSku?.let { AppServiceManager.getOrderService().getSkuTagById(shopcartSku.docdetailtagId, realmShare) }
                ?: ItemMark.EMPTY
        // The price stored on the cart row wins over the sale price passed in.
        val displayPrice = shopcartSku?.sale?.toBigDecimal() ?: sale
        val finalPrice = price!!.value
        // Reusing the cart row id lets the result map back to the same persisted row. New rows get
        // a fresh UUID.
        val key = shopcartSku?.id ?: generateUUId()

        // Without a stock record, the cart's warehouse is used.
        val warehouseId = skuStock?.warehouse_id ?: shopcart.warehouseId

        val itemId = skuRealm.productId
        val skuAttributes = skuRealm.attributeIds.toList()

        val linkId = shopcartSku?.linkId ?: ""

        // Missing stock reads as zero for every stock figure.
        val skuOnWay = if (skuStock != null) skuStock.onway_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuStoreQuantity = if (skuStock != null) skuStock.store_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuSoldQuantity = if (skuStock != null) skuStock.sold_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuPrepurchaseQuantity = if (skuStock != null) skuStock.pre_buy_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuPreSale = if (skuStock != null) skuStock.pre_sale_quantity.toBigDecimal() else BigDecimal.ZERO
        val newItem = ShopcartSku(shopcartSkuId,
                priceModified,
                unitModified,
                skuName,
                remark,
                skuTag,
                displayPrice,
                finalPrice!!,
                key,
                warehouseId,
                itemId,
                skuAttributes,
                linkId,
                unitPacking,
                quantity,
                skuOnWay,
                skuStoreQuantity,
                skuSoldQuantity,
                skuPrepurchaseQuantity,
                skuPreSale,
                skuRealm.sort)

        return newItem
    }


    private fun getPriceByStrategy(priceDiscountCondition: PriceDiscountCondition,
                                   realmShare: RealmShare,
                                   precision: PrecisionAndStrategy,
                                   modifyParam: PriceStrategyParam,
                                   globalModify: GlobalModify,
                                   cartSku: PurchaseOrderShoppingCartSku? = null,
                                   globalPrice: BigDecimal? = null,
                                   originalPrice: BigDecimal? = null): Price {
        // Precedence is the cart row's locked price, then a global price, then the purchase price
        // type.
        val price = Price()
        if (cartSku?.price != null) {
            //如果当前属性sku颜色，专场单修改过锁定了，采购的持久化颜色的价格信息，不会受策略影响
            if (cartSku.priceChange == 1) {
                price.priceType = PriceType.CustomPrice
                // The locked price is re-rounded to the current precision each time it is read.
                price.value = BigDecimalUtil.updateByPrecisionAndStrategy((cartSku.price!!).toDouble().toBigDecimal(), precision)
                return price
            }
        }

        if (globalPrice != null) {
            //如果有全局设置价格，专场单修改过，颜色的价格信息，不会受策略影响
            price.priceType = PriceType.CustomPrice
            // The global price is used as given; this method does not round it.
            price.value = globalPrice
            return price
        }

        //采购,应用采购记录价格
        if (priceDiscountCondition.purchasePriceType == PurchasePriceType.PurchaseHistory) {
            val history = getHistoryPrice(realmShare, priceDiscountCondition, precision, modifyParam, globalModify)
            price.priceType = PriceType.HistoryPrice

            // Without a history price the type falls back to StandardPurchasePrice, with
            // BigDecimal.ZERO passed to then as the alternative to originalPrice.
            if (history == null) {
                price.priceType = PriceType.StandardPurchasePrice
                price.value = originalPrice.then(BigDecimal.ZERO)
            }
        } else {
            price.priceType = PriceType.StandardPurchasePrice
            price.value = originalPrice.then(BigDecimal.ZERO)
        }

        return price
    }

    // Only checks the ids the strategy needs; no history price is returned
    private fun getHistoryPrice(realmShare: RealmShare,
                                priceCondition: PriceDiscountCondition,
                                precision: PrecisionAndStrategy,
                                param: PriceStrategyParam,
                                globalModify: GlobalModify): BigDecimal? {
        val cardId = globalModify.cardId!!
        val productId = globalModify.productId
        val attributeId = globalModify.attributeId
        val modifyLevelSku = ModifyLevel.ModifyLevelSku.level
        val purchasePriceStrategy = priceCondition.priceStrategyType

        val historyApplyDimension = priceCondition.purchaseHistoryPriceApplyDimension
        purchasePriceStrategy?.let {
            when (purchasePriceStrategy) {
                ProductPriceStrategyType.COLOR -> {
                    val colorId =
                            if (historyApplyDimension == HistoryPriceApplyDimension.Product) {
                                0
                            } else {
                                param.colorId!!
                            }
                }

                ProductPriceStrategyType.UNIT -> {
                    val unitId: Long = param.unitId!!
                }

                ProductPriceStrategyType.SHOP -> {
                    val shopId: Long = param.shopId!!
                }

                else -> {

                }
            }

        }
        return null
    }


    override fun getShopcartColorDetail(cardId: String?, productId: Long?, colorId: Int?): ShopcartClothColorDetail? {
        // checkNotNull throws IllegalStateException, so a null id fails here rather than in a
        // query.
        checkNotNull(cardId)
        checkNotNull(productId)
        checkNotNull(colorId)

        val result = ShopcartClothColorDetail()
        // A missing product throws, whereas a missing cart or color yields an empty result.
        val item = AppServiceManager.getProductService().simpleProductOfId(productId) ?: throw IllegalStateException("can not find product!!")

        // The Realm instance closes when this block exits, so every query result and the
        // RealmShare are used only inside it.
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val cart = realm.where(getShopcartClass()).equalTo("userId", getUserId()).equalTo("id", cardId).findFirst()

            // With no cart for this user and id, or no matching color, the result comes back with
            // only defaults.
            cart?.let {
                //find color
                val color = realm.where(ColorRealmObject::class.java).equalTo("id", colorId).findFirst()
                color?.let {
                    result.colorId = colorId
                    result.name = color.name
                    //find color unit packing
                    val unitCalculator = CalculatorFactory.generateUnitCalculator(getOrderType())
                    // The color-level global unit is used if set. Otherwise the product's first
                    // packing id is used, and without one unitPacking stays unset.
                    val unitId = unitCalculator.getGlobalUnit(
                            cardId,
                            productId,
                            ModifyLevel.ModifyLevelColor,
                            colorId)
                                    .then(item.unitPackingIds.firstOrNull())

                    unitId?.let {
                        val realmObject = realm.where(UnitPackingRealmObject::class.java).equalTo("id", unitId).findFirst()
                        result.unitPacking = RealmCastHelper.unitPackingCast(realmObject)
                    }

                    //find shopcart colors
                    val shopcartSkus = realm.where(getShopcartSkuClass())
                            .equalTo(getShopcartSkuCardIdKey(), cardId)
                            .equalTo("itemId", productId)
                            .equalTo("skuAttributes.id", colorId)
                            .findAll()!!

                    val quantityPrecision = PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
                    result.quantity = BigDecimalUtil.updateByPrecisionAndStrategy(shopcartSkus.sum("quantity").toDouble().toString().toBigDecimal(), quantityPrecision)!!

                    //find shopcart Price
                    var globalSalePrice = CalculatorFactory.generatePriceCalculator(getOrderType()).getGlobalPrice(
                            cardId,
                            productId,
                            ModifyLevel.ModifyLevelColor,
                            colorId)
                    globalSalePrice = globalSalePrice?.let { BigDecimalUtil.updateByPrecisionAndStrategy(globalSalePrice, 10) }

                    //find skurealms
                    val skuRealms = realm.where(SkuRealmObject::class.java).equalTo("productId", productId).equalTo("color.id", colorId).sort("sort", Sort.ASCENDING).findAll()
                    // Stock counts only the cart's warehouse and only this color's SKUs.
                    val stocks = realm.where(SkuStockRealmObject::class.java)
                            .equalTo("warehouse_id", cart.warehouseId)
                            .equalTo("productId", productId)
                            .`in`("sku_id", skuRealms.map { it.id }.distinct().toTypedArray())
                            .findAll()!!
                    // Summing as doubles and converting through toString keeps the same short
                    // decimal form as the quantity.
                    val totalStore = stocks.toList().sumByDouble { it.store_quantity }

                    result.storeQuantity = totalStore.toString().toBigDecimal()
                    // Quantity is left null here; generateShopcartSku sets it per SKU before
                    // pricing.
                    val modifyParam = PriceStrategyParam(
                            customerId = cart.customerId,
                            supplierId = null,
                            productId = productId,
                            unitId = unitId,
                            shopId = cart.shopId,
                            colorId = colorId,
                            quantityRangeGroupId = item.quantityRangeGroupId,
                            quantity = null,
                            product = item)

                    // No attributeId is given, so the lookup is at product level under this cart.
                    val globalModify = GlobalModify(
                            cardId = cardId,
                            productId = productId)

                    result.shopcartSkus = getShopcartSkuList(
                            dimension = ProductDimension.TWO,
                            unitPacking = result.unitPacking,
                            displayRatio = BigDecimal.ONE,
                            globalPrice = globalSalePrice,
                            purchasePrice = item.purchasePrice,
                            skuRealms = skuRealms,
                            skuStocks = stocks,
                            shopcartSku = shopcartSkus,
                            modifyParam = modifyParam,
                            globalModify = globalModify,
                            realmShare = RealmShare(realm),
                            cart = cart
                    )

                    // Count is the number of returned rows, or zero when none were built.
                    result.count = result.shopcartSkus?.size ?: 0
                }
            }
        }
        return result
    }
}
