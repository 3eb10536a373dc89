/*
 * Applies an auto-tag change to a list of cart SKUs inside one Realm transaction. Each SKU is
 * updated by the service, may be re-priced by the quantity-range strategy, and is copied onto a
 * new or existing cart SKU row. The rows then go to the service's related-element update and are
 * saved together.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.SalePriceType
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import io.realm.Realm
import io.realm.RealmList

/**
 * 按自动标签更新购物车 SKU 的事务类
 * 逐个更新 SKU 后写入购物车数据库
 *
 */
class SaleClothingShopcartServiceImplUpdateItemByAutoTagTransaction(val service: SaleClothingShopcartServiceImpl,
                                                                    val cardId: String,
                                                                    val shopcartSkuList: List<ShopcartSku>,
                                                                    val productId: Long?,
                                                                    val targetType: ModifyTargetType,
                                                                    val value: Any?): Realm.Transaction {
    override fun execute(realm: Realm) {
        // Looks up the cart by the service's userId and cardId. With no match, the transaction
        // ends without writing anything.
        val salesOrderShoppingCart = realm.where(service.shopcartClass)?.equalTo("userId", service?.userId)?.equalTo("id", cardId)?.findFirst() ?: return
        val assembleSkuList = mutableListOf<SalesOrderShoppingCartSku>()
        // Lazy values are built on first use, so product, global modify and precision are fetched
        // only if some SKU is re-priced. The single condition instance is shared by every SKU.
        val condition: PriceDiscountCondition by lazy { PriceDiscountCondition() }
        val realmShare: RealmShare by lazy { RealmShare(realm, false) }
        val pricePrecision: PrecisionAndStrategy by lazy { PrecisionAndStrategyHelper.getPricePrecision() }
        val product: Product by lazy { service.updateItemByAutoTagProduct(this) }
        val globalModify: GlobalModify by lazy { service.updateItemByAutoTagGlobalModify(this) }
        // Built from the first re-priced SKU and then reused. Later SKUs overwrite only unit and
        // colour, so item id, quantity and the other fields keep the first SKU's values.
        var param: PriceStrategyParam? = null
        for (item in shopcartSkuList) {
            val isAssemble =
                service.updateShopcartSkuByModifyTypeByAutoTag(cardId, productId, targetType, condition, salesOrderShoppingCart, item, value, RealmShare(realm, false))
            L.e(item.quantity.toString())
            // SKUs whose update returned false are skipped; they are neither re-priced nor saved.
            if (!isAssemble) {                continue            }
            // Re-prices only when all of these hold: the price was not changed by hand, the target
            // number is above 4, the sale price type is not standard, and the strategy is quantity
            // range.
            if(!item.priceChanged && (targetType.target>4) && condition.salePriceType!= SalePriceType.StandardSale && condition.priceStrategyType == ProductPriceStrategyType.QUANTITY_RANGE){
                if(null == param){
                    // The colour id is the first attribute id as an Int, or null when there are no
                    // attributes; a null itemId throws here.
                    param = PriceStrategyParam(salesOrderShoppingCart.customerId, salesOrderShoppingCart.clientLevel, item.itemId!!, item.unitPacking?.id, salesOrderShoppingCart.shopId, item.attributeIds?.getOrNull(0)?.toInt(), product.quantityRangeGroupId, item.quantity, product)
                }else{
                    param.apply {
                        unitId = item.unitPacking?.id
                        colorId = item.attributeIds?.getOrNull(0)?.toInt()
                    }
                }
                // Replaces the SKU price with the strategy result, which is stored on the row
                // below.
                item.price = service.getPriceByStrategy(condition,realmShare,pricePrecision,param,globalModify).value
            }
            // An existing row is reused only if cart, item, SKU and cart SKU id all match.
            var skuCart = realm.where(service.shopcartSkuClass)
                .equalTo(service.shopcartSkuCardIdKey, cardId)
                .equalTo("itemId", item.itemId)
                .equalTo("skuId", item.skuId)
                .equalTo("id", item.cardSkuId)
                .findFirst()
            // A new row gets the cart SKU id and its attributes; an existing row keeps the
            // attributes it already has.
            if (skuCart == null) {
                skuCart = SalesOrderShoppingCartSku()
                skuCart.id = item.cardSkuId
                if (item.attributeIds != null && !item.attributeIds.isNullOrEmpty()) {
                    // Copies the matching attribute objects into a plain RealmList; ids with no
                    // stored attribute are left out.
                    skuCart.skuAttributes = realm.where(SkuAttributeRealmObject::class.java).`in`("id", item.attributeIds?.toTypedArray()).findAll()?.let { results ->
                        RealmList<SkuAttributeRealmObject>().apply { results.forEach { add(it) } }
                    }
                }
            }
            skuCart.warehouseId = salesOrderShoppingCart.warehouseId
            skuCart.salesorderId = cardId
            skuCart.linkId = item.linkId
            // Boolean flags are stored as 1 or 0, and a missing tag becomes -1.
            skuCart.priceChange = if (item.priceChanged) 1 else 0
            skuCart.unitChange = if (item.unitChanged) 1 else 0
            skuCart.docdetailtagId = item.tag?.id?.toInt() ?: -1
            skuCart.remark = item.remark
            skuCart.itemId = item.itemId
            skuCart.skuId = item.skuId
            skuCart.unitId = item.unitPacking?.id
            skuCart.sort = item.sort
            skuCart.unitNumber = item.unitPacking?.number?.toDouble()
            skuCart.sale = item.sale.toDouble()
            skuCart.price = item.price.toDouble()
            skuCart.quantity = item.quantity.toDouble()
            // Both timestamps get the current time on every write, including rows that already
            // existed.
            skuCart.createdAt = System.currentTimeMillis()
            skuCart.updatedAt = System.currentTimeMillis()
            assembleSkuList.add(skuCart)
        }
        if (targetType != ModifyTargetType.ModifyTypeRemark || targetType != ModifyTargetType.ModifyTypeTag) {
            // Runs on the collected rows, with an unknown modify type, before they are saved.
            service?.updateWhenRelativeElementChangedInternal(assembleSkuList, ModifyTargetType.ModifyTypeUnKnown)
        }
        // Saves new and existing rows in one call within this transaction; an empty list writes
        // nothing.
        realm.insertOrUpdate(assembleSkuList)
        L.e("insert to cart",">>>>>>>>"+assembleSkuList.size)
    }
}
