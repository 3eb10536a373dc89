package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.SalePriceType
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import io.realm.Realm
import io.realm.RealmList
import java.math.BigDecimal

/**
 * The sale cart's updateItem: applies one change to the given rows and writes them as lines of
 * cart cardId. Tagging an untagged line splits it (a copy with a new id takes the tag and the
 * quantity and links back to the line, which drops to zero); clearing a tag merges the quantity
 * back into the linked line and deletes the tagged one.
 */
class UpdateItemRealmTransaction(private val service: SaleClothingShopcartServiceImpl,
                                 private val shopcartSkuList: List<ShopcartSku>,
                                 private val targetType: ModifyTargetType,
                                 private val value: Any?,
                                 val cardId: String,
                                 val productId: Long?) : Realm.Transaction {

    override fun execute(realm: Realm) {
        var list = shopcartSkuList
        if (targetType == ModifyTargetType.ModifyTypeTag) {
            val sku = list[0]
            val mark = value as? ItemMark
            if (sku.tag == null || sku.tag!!.isEmpty) {
                if (mark != null && !mark.isEmpty) {
                    val splitSku = sku.copy(tag = mark, cardSkuId = service.generateUUId(), linkId = sku.cardSkuId)
                    sku.quantity = BigDecimal.ZERO
                    list = listOf(sku, splitSku)
                }
            } else if (mark == null || mark.isEmpty) {
                val rootSku = sku.linkId?.takeIf { it.isNotEmpty() }?.let {
                    realm.where(service.shopcartSkuClass).equalTo(service.shopcartSkuCardIdKey, cardId).equalTo("id", it).findFirst()
                }
                if (rootSku != null) {
                    rootSku.quantity = rootSku.quantity!! + sku.quantity.toDouble()
                    service.updateWhenRelativeElementChangedInternal(listOf(rootSku), ModifyTargetType.ModifyTypeUnKnown)
                    realm.insertOrUpdate(rootSku)
                    realm.where(service.shopcartSkuClass).equalTo(service.shopcartSkuCardIdKey, cardId)
                        .equalTo("id", sku.cardSkuId).findFirst()?.deleteFromRealm()
                    return
                }
                // A tagged line with no line to go back to keeps its quantity untagged.
                sku.tag = ItemMark.EMPTY
            } else {
                sku.tag = mark
            }
        }
        val shopcart = realm.where(service.shopcartClass).equalTo("userId", service.userId).equalTo("id", cardId).findFirst() ?: return
        val lines = mutableListOf<SalesOrderShoppingCartSku>()
        // Product, precision and the global modify are read only when a line is priced again.
        val condition: PriceDiscountCondition by lazy(UpdateItemCondition)
        val pricePrecision: PrecisionAndStrategy by lazy(UpdateItemPricePrecision)
        val product: Product by lazy(UpdateItemProductProvider(this))
        val globalModify: GlobalModify by lazy(UpdateItemGlobalModifyProvider(this))
        val realmShare by lazy(UpdateItemRealmShareProvider(realm))
        var param: PriceStrategyParam? = null
        list.forEach {
            if (!service.updateShopcartSkuByModifyType(targetType, condition, it, value)) return@forEach
            L.e(it.quantity.toString())
            // Under quantity-range pricing by level a quantity change can move a line into another
            // band, so its price is looked up again unless it was set by hand.
            if (!it.priceChanged && targetType.target > 4 && condition.salePriceType != SalePriceType.StandardSale &&
                condition.priceStrategyType == ProductPriceStrategyType.QUANTITY_RANGE) {
                val strategyParam = param?.apply {
                    unitId = it.unitPacking?.id
                    colorId = it.attributeIds?.firstOrNull()?.toInt()
                    quantity = it.quantity
                } ?: PriceStrategyParam(shopcart.customerId, shopcart.clientLevel, it.itemId!!, it.unitPacking?.id, shopcart.shopId,
                    it.attributeIds?.firstOrNull()?.toInt(), product.quantityRangeGroupId, it.quantity, product).also { p -> param = p }
                it.price = service.getPriceByStrategy(condition, realmShare, pricePrecision, strategyParam, globalModify).value
            }
            // Key and attributes are set only on a new line.
            val line = realm.where(service.shopcartSkuClass).equalTo(service.shopcartSkuCardIdKey, cardId)
                .equalTo("itemId", it.itemId).equalTo("skuId", it.skuId).equalTo("id", it.cardSkuId).findFirst()
                ?: SalesOrderShoppingCartSku().also { sku ->
                    sku.id = it.cardSkuId
                    sku.createdAt = System.currentTimeMillis()
                    if (!it.attributeIds.isNullOrEmpty()) {
                        sku.skuAttributes = RealmList<SkuAttributeRealmObject>().apply {
                            addAll(realm.where(SkuAttributeRealmObject::class.java).`in`("id", it.attributeIds!!.toTypedArray()).findAll())
                        }
                    }
                }
            line.warehouseId = shopcart.warehouseId
            line.salesorderId = cardId
            line.linkId = it.linkId
            line.priceChange = if (it.priceChanged) 1 else 0
            line.unitChange = if (it.unitChanged) 1 else 0
            line.docdetailtagId = it.tag?.id?.toInt() ?: ItemMark.EMPTY.id.toInt()
            line.remark = it.remark
            line.itemId = it.itemId
            line.skuId = it.skuId
            line.unitId = it.unitPacking?.id
            line.sort = it.sort
            line.unitNumber = it.unitPacking?.number?.toDouble()
            line.sale = it.sale.toDouble()
            line.price = it.price.toDouble()
            line.quantity = it.quantity.toDouble()
            line.updatedAt = System.currentTimeMillis()
            lines.add(line)
        }
        service.updateWhenRelativeElementChangedInternal(lines, ModifyTargetType.ModifyTypeUnKnown)
        realm.insertOrUpdate(lines)
        L.e("insert to cart", ">>>>>>>>${lines.size}")
    }
}
