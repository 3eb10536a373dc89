/*
 * Applies one batch modification to the cart SKUs of a product across several colors inside a
 * Realm write transaction. execute finds the user's cart, takes the current color's SKUs from the
 * caller and fetches the other colors' SKUs through the service, then lets the service apply the
 * change to each. SKUs whose price was not changed may be repriced by the quantity-range strategy
 * using a shared PriceStrategyParam holder. Each kept SKU is copied onto an existing or new
 * PurchaseOrderShoppingCartSku, the service adjusts the collected rows, and all are written
 * together.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject

import io.realm.Realm
import io.realm.RealmList

import kotlin.jvm.internal.Ref

/**
 * Product, condition and precision are Lazy, so they are computed only if a SKU needs them;
 * priceStrategyParam is a mutable holder, so a param stored into it stays visible to whoever
 * passed the holder.
 */
internal class BatchUpdateItemTransaction(private val service: PurchaseClothingShopcartServiceImpl, private val cardId: String,
                                          private val currentColorSkuList: List<ShopcartSku>, private val productId: Long?,
                                          private val colorIds: List<Number>, private val currentColorId: Int,
                                          private val product: Lazy<Product>,
                                          private val targetType: ModifyTargetType,
                                          private val condition: Lazy<PriceDiscountCondition>, private val value: Any?,
                                          private val priceStrategyParam: Ref.ObjectRef<PriceStrategyParam?>,
                                          private val pricePrecision: Lazy<PrecisionAndStrategy>
) : Realm.Transaction {


    override fun execute(realm: Realm) {
        // Created only on the first repricing, so carts without quantity-range repricing never
        // build it.
        val realmShare = lazy { RealmShare(realm) }
        // If no cart matches both the user and cardId, the transaction writes nothing.
        val shopcart = realm.where(service.shopcartClass)
                .equalTo("userId", service.userId)
                .equalTo("id", cardId)
                .findFirst()
        if (shopcart != null) {

            // Copied so that appending other colors never changes the caller's list.
            val currentColorAllSkuList = arrayListOf<ShopcartSku>().apply { addAll(currentColorSkuList) }
            val realmList = arrayListOf<PurchaseOrderShoppingCartSku>()
            val globalModify = lazy { GlobalModify(cardId, productId) }
            colorIds.forEach {
                // The current color is skipped because its SKUs already came from
                // currentColorSkuList; with colorIds [3, 5] and currentColorId 3, only color 5 is
                // fetched.
                if (it.toInt() != currentColorId) {
                    val share = RealmShare(realm)
                    val oneColorSkuList = service.getShopcartColorSkuList(share, product.value, shopcart, it.toInt())
                    currentColorAllSkuList.addAll(oneColorSkuList)
                }
            }

            currentColorAllSkuList.forEach { sku ->
                val shouldContinue = service.updateShopcartSkuByModifyType(targetType, condition.value, sku, value)
                // Acts as continue: a SKU the service rejects is neither repriced nor saved.
                if (!shouldContinue) return@forEach
                // Repricing needs priceChanged to be false and targetType.target above 4.
                if (!sku.priceChanged && targetType.target > 4) {
                    // 按历史进价且为数量区间策略时，按价格策略重新计算价格
                    if (condition.value.purchasePriceType == PurchasePriceType.PurchaseHistory) {
                        when (condition.value.priceStrategyType) {
                            ProductPriceStrategyType.QUANTITY_RANGE -> {
                                // The first repriced SKU builds the param from its item, unit,
                                // color and quantity; later SKUs only replace unitId and colorId,
                                // so the other fields keep the values already in the holder.
                                if (priceStrategyParam.element == null) {
                                    priceStrategyParam.element = PriceStrategyParam(
                                            shopcart.customerId,
                                            null,
                                            sku.itemId!!,
                                            sku.unitPacking?.id,
                                            shopcart.shopId,
                                            sku.attributeIds?.firstOrNull()?.toInt(),
                                            product.value.quantityRangeGroupId,
                                            sku.quantity,
                                            product.value
                                    )
                                } else {
                                    priceStrategyParam.element?.apply {
                                        unitId = sku.unitPacking?.id
                                        colorId = sku.attributeIds?.firstOrNull()?.toInt()
                                    }
                                }
                                // The holder was filled just above, so the non-null assertion
                                // holds here.
                                sku.price = service.getPriceByStrategy(condition.value,
                                        realmShare.value,
                                        pricePrecision.value,
                                        priceStrategyParam.element!!,
                                        globalModify.value).value
                            }
                            else -> {
                            }
                        }
                    }
                }

                // Matches on cart id, itemId, skuId and cardSkuId; when nothing matches, an
                // unmanaged row is created with id set to cardSkuId.
                val purchaseOrderShoppingCartSku =
                        realm.where(service.shopcartSkuClass)
                                .equalTo(service.shopcartSkuCardIdKey, cardId)
                                .equalTo(PurchaseOrderShoppingCartSku::itemId.name, sku.itemId)
                                .equalTo(PurchaseOrderShoppingCartSku::skuId.name, sku.skuId)
                                .equalTo(PurchaseOrderShoppingCartSku::id.name, sku.cardSkuId)
                                .findFirst() ?: PurchaseOrderShoppingCartSku().apply {
                            id = sku.cardSkuId
                            // Attributes are linked only for new rows with at least one attribute
                            // id, using the stored SkuAttributeRealmObject rows whose ids are in
                            // that list.
                            if (sku.attributeIds != null && sku.attributeIds!!.isNotEmpty()) {
                                skuAttributes = realm.where(SkuAttributeRealmObject::class.java).`in`("id", sku.attributeIds?.toTypedArray()).findAll()?.let { results ->
                                    // 根据已有的属性ID查找属性
                                    RealmList<SkuAttributeRealmObject>().apply { results.forEach { add(it) } }
                                }
                            }
                        }
                // Every field below is overwritten for existing rows as well as new ones.
                purchaseOrderShoppingCartSku.warehouseId = shopcart.warehouseId
                purchaseOrderShoppingCartSku.purchaseorderId = cardId
                purchaseOrderShoppingCartSku.priceChange = if (sku.priceChanged) 1 else 0
                purchaseOrderShoppingCartSku.unitChange = if (sku.unitChanged) 1 else 0
                // A SKU without a tag is stored with -1.
                purchaseOrderShoppingCartSku.docdetailtagId = sku.tag?.id?.toInt() ?: -1
                purchaseOrderShoppingCartSku.remark = sku.remark
                purchaseOrderShoppingCartSku.itemId = sku.itemId
                purchaseOrderShoppingCartSku.skuId = sku.skuId
                purchaseOrderShoppingCartSku.unitId = sku.unitPacking?.id
                purchaseOrderShoppingCartSku.sort = sku.sort
                purchaseOrderShoppingCartSku.unitNumber = sku.unitPacking?.number?.toDouble()
                purchaseOrderShoppingCartSku.sale = sku.sale.toDouble()
                purchaseOrderShoppingCartSku.price = sku.price.toDouble()
                purchaseOrderShoppingCartSku.quantity = sku.quantity.toDouble()
                // createdAt is reset on every save, including for rows that already existed.
                purchaseOrderShoppingCartSku.createdAt = System.currentTimeMillis()
                purchaseOrderShoppingCartSku.updatedAt = System.currentTimeMillis()
                realmList.add(purchaseOrderShoppingCartSku)
            }
            // The service adjusts the collected rows before they are written, with an unknown
            // modify type.
            service.updateWhenRelativeElementChangedInternal(realmList, ModifyTargetType.ModifyTypeUnKnown)
            // insertOrUpdate adds new rows and updates existing ones; if every SKU was skipped the
            // list is empty and nothing is written.
            realm.insertOrUpdate(realmList)

        }


    }
}
