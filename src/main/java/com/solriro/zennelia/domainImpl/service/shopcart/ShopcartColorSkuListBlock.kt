/*
 * Realm callback that gathers the data for one product colour in a cart card and passes it to
 * impl.getShopcartSkuList. That data is the colour-level global unit, price and sale value, the
 * product's SKUs and warehouse stock, and the cart SKU rows. The result is appended to
 * shopcartSkuList, which is the block's only output, so the caller must read that list after the
 * block has run against a Realm. The calculators are chosen by impl.orderType, and every query
 * runs on the Realm passed to invoke.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.CalculatorFactory
import com.solriro.zennelia.utils.BigDecimalUtil

import io.realm.Realm
import io.realm.Sort

import java.math.BigDecimal

internal class ShopcartColorSkuListBlock(val impl: SaleClothingShopcartServiceImpl,
                                         val cardId: String,
                                         val productId: Long,
                                         val colorId: Int,
                                         val realmShare: RealmShare,
                                         val product: Product,
                                         val shopcart: SalesOrderShoppingCart,
                                         val shopcartSkuList: MutableList<Any>): (Realm) -> Unit {
  override fun invoke(it: Realm) {
    // The unit, price and sale calculators are all asked at ModifyLevelColor, with the colour id
    // widened to Long, so each lookup is keyed by card, product and this colour.
    val globalUnit = CalculatorFactory.generateUnitCalculator(impl.orderType).getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare)
    // firstOrNull yields null when the product has no unit packing ids.
    val unitId = globalUnit.then(product.unitPackingIds.firstOrNull())
    // No query runs when unitId is null, and unitPacking is then null.
    val unitPacking: UnitPacking? = unitId?.let { id ->
      RealmCastHelper.unitPackingCast(it.where(UnitPackingRealmObject::class.java).equalTo("id", id).findFirst())
    }
    // The cart SKU class and its card-id field name come from impl rather than being fixed here;
    // rows are matched to the colour through skuAttributes.id.
    val shopcartSkuRealmList = it.where(impl.shopcartSkuClass)
        .equalTo(impl.shopcartSkuCardIdKey, cardId)
        .equalTo("itemId", productId)
        .equalTo("skuAttributes.id", colorId)
        .findAll()
    // 填入全局变量的属性
    val globalPrice = CalculatorFactory.generatePriceCalculator(impl.orderType).getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare)
    // A global price, when present, is adjusted with the PRECISION_PRICE setting before use; with
    // no global price, price stays null.
    val price = globalPrice?.let { BigDecimalUtil.updateByPrecisionAndStrategy(globalPrice, PrecisionAndStrategy.PRECISION_PRICE) }
    val globalSale = CalculatorFactory.generateSaleCalculator(impl.orderType).getGlobalSale(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare)
    val tmpSale = BigDecimal.ONE
    // vip is null when getClientVipDiscount returns null; otherwise the BigDecimal is built from
    // the value's string form.
    val vip = impl.getClientVipDiscount(shopcart.clientLevel)?.let { BigDecimal(it.toString()) }
    // tmpSale of one is passed together with vip to safeAdd, and BigDecimal.ONE is the final
    // operand of the then chain after the global sale.
    val sale = globalSale.then(BigDecimalUtil.safeAdd(tmpSale, vip)).then(BigDecimal.ONE)
    // SKUs of this product and colour are fetched in ascending order of their sort field.
    val skuRealmList = it.where(SkuRealmObject::class.java)
        .equalTo("productId", productId)
        .equalTo("color.id", colorId)
        .sort("sort", Sort.ASCENDING)
        .findAll()
    // Stock is filtered by the cart's warehouse and the product but not by colour, so it holds the
    // stock rows of every colour of that product in that warehouse.
    val skuStockList = it.where(SkuStockRealmObject::class.java)
        .equalTo("warehouse_id", shopcart.warehouseId)
        .equalTo("productId", productId)
        .findAll()
    // Pricing parameters combine the cart's customer, client level and shop with this product,
    // unit and colour, plus the product's quantity range group; one slot is passed as null.
    val priceStrategyParam = PriceStrategyParam(
        shopcart.customerId, shopcart.clientLevel, productId, unitId, shopcart.shopId,
        colorId, product.quantityRangeGroupId, null, product
    )
    // The lazy delegate builds the GlobalModify through ShopcartColorGlobalModify; passing
    // globalModify as an argument below reads it, so the GlobalModify is created at that call.
    val globalModify by lazy(ShopcartColorGlobalModify(this))
    val dimension = ProductDimension.TWO
    // Rows are appended rather than assigned, so earlier entries in shopcartSkuList are kept, and
    // running the block twice adds the rows twice.
    shopcartSkuList.addAll(
        impl.getShopcartSkuList(
            dimension, unitPacking, sale, price,
            product.standardPrice, skuRealmList, skuStockList,
            shopcartSkuRealmList, priceStrategyParam, globalModify, realmShare, true, shopcart)
    )
  }

}
