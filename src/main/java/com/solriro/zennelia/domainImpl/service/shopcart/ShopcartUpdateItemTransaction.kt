/*
 * Applies one kind of edit, given by targetType and value, to a batch of cart lines inside one
 * Realm transaction and saves the resulting database rows. Tag edits are handled first. Tagging an
 * untagged line splits off a tagged copy. Clearing a tag folds the line's quantity back into its
 * linked root row, deletes the line and ends early. On every other path the service mutates each
 * line, may reprice it through the quantity-range purchase-history strategy, and maps it onto an
 * existing or new row, which are recalculated and written together at the end.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import io.realm.Realm
import io.realm.RealmList
import java.math.BigDecimal

class ShopcartUpdateItemTransaction(
    private val service: PurchaseClothingShopcartServiceImpl,
    private val shopcartSkuList: List<ShopcartSku> /* must not null */,
    private val targetType: ModifyTargetType,
    private val value: Any?,
    private val cardId: String,
    private val productId: Long? /* Product Id */
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        var list = shopcartSkuList
        if (targetType == ModifyTargetType.ModifyTypeTag) {
            // Only the first line is examined for tag edits, so an empty list throws here.
            val sku = list[0]
            if (sku.tag == null || sku.tag == ItemMark.EMPTY) {
                // The copy is taken before the original's quantity is zeroed; it gets a fresh id
                // and a linkId pointing at the original, which is how a later tag clear finds the
                // root to return quantity to.
                val splitSku = sku.copy()
                // value must be an ItemMark here, otherwise the cast throws ClassCastException and
                // execute stops before anything is written.
                splitSku.tag = value as ItemMark
                splitSku.cardSkuId = service.generateUUId()
                sku.quantity = BigDecimal.ZERO
                splitSku.linkId = sku.cardSkuId
                val newList = list.toMutableList()
                newList.add(splitSku)
                list = newList
            } else {
                // A null or non-ItemMark value is treated the same as an explicit EMPTY mark,
                // meaning clear the tag.
                val mark = value as? ItemMark
                if (mark == null || mark == ItemMark.EMPTY) {
                    val linkId = sku.linkId
                    // Quantity goes back only from a linked, non-zero line; for example, a root at
                    // 0 and a tagged line at 3 leave the root at 3. A zero line is simply deleted.
                    if (!linkId.isNullOrEmpty() && sku.quantity.compareTo(BigDecimal.ZERO) != 0) {
                        val rootSku =
                            realm.where(service.shopcartSkuClass).equalTo(service.shopcartSkuCardIdKey, cardId)
                                .equalTo("id", sku.linkId).findFirst()
                        rootSku?.let {
                            // The row stores quantity as a Double while the line holds a
                            // BigDecimal, so the amount is converted before adding.
                            it.quantity = it.quantity!! + sku.quantity.toDouble()
                            // The root's dependent values are recomputed after its quantity
                            // changes and before it is saved.
                            service.updateWhenRelativeElementChangedInternal(
                                listOf(it), ModifyTargetType.ModifyTypeUnKnown
                            )
                            realm.insertOrUpdate(it)
                        }
                    }
                    val deleteSkuObj =
                        realm.where(service.shopcartSkuClass).equalTo(service.shopcartSkuCardIdKey, cardId)
                            .equalTo("id", sku.cardSkuId).findFirst()
                    deleteSkuObj?.deleteFromRealm()
                    // Returning here skips the cart lookup and the loop below, so the deletion and
                    // root update are the only writes.
                    return
                } else {
                    // Swapping one real tag for another only changes the in-memory line, which
                    // then goes through the normal save path.
                    sku.tag = mark
                }
            }
        }
        // If no cart with this id belongs to service.userId, nothing is written, including any
        // split prepared above.
        val target =
            realm.where(service.shopcartClass).equalTo("userId", service.userId).equalTo("id", cardId)
                .findFirst() ?: return
        val shopCartSkuList = mutableListOf<PurchaseOrderShoppingCartSku>()

        // These are lazy so the product lookup, precision and global modify are fetched only when
        // a line actually needs repricing.
        val condition by lazy {
            PriceDiscountCondition()
        }
        val realmShare by lazy {
            RealmShare(realm)
        }
        val pricePrecision by lazy {
            PrecisionAndStrategyHelper.getPricePrecision()
        }
        val product by lazy {
            service.getProductById(productId)
        }
        val globalModify by lazy {
            service.getGlobalModify(cardId)
        }
        // The first repriced line builds this parameter; later lines reuse it, so customer, item,
        // quantity and product stay those of the first line.
        var param: PriceStrategyParam? = null

        list.forEach {
            // When this returns false, the line is neither repriced nor added to the rows saved
            // below.
            val changedSalePrice = service.updateShopcartSkuByModifyType(
                targetType,
                condition,
                it,
                value
            )
            L.e(it.quantity.toString())

            //避免单个添加，修改规格等其他修改时需要查询商品信息
            if (changedSalePrice) {
                // condition is read after the update call above received it, so the strategy and
                // price type checked here are whatever that call left in it.
                if (!it.priceChanged && targetType.target > 4 && condition.priceStrategyType == ProductPriceStrategyType.QUANTITY_RANGE && condition.purchasePriceType == PurchasePriceType.PurchaseHistory) {
                    var priceStrategyParam = param
                    if (priceStrategyParam == null) {
                        // itemId!! throws if the line has no item id.
                        priceStrategyParam = PriceStrategyParam(
                            target.customerId,
                            null,
                            it.itemId!!,
                            it.unitPacking?.id,
                            target.shopId,
                            it.attributeIds?.firstOrNull()?.toInt(),
                            product.quantityRangeGroupId,
                            it.quantity,
                            product
                        )
                        param = priceStrategyParam
                    } else {
                        //沿用已有参数，只更新单位和颜色
                        priceStrategyParam.unitId = it.unitPacking?.id
                        priceStrategyParam.colorId = it.attributeIds?.firstOrNull()?.toInt()
                    }
                    val strategyPriceResult = service.getPriceByStrategy(
                        condition,
                        realmShare,
                        pricePrecision,
                        priceStrategyParam,
                        globalModify
                    )
                    it.price = strategyPriceResult.value
                }
                //新建购物车sku时才设置主键和规格属性
                val origin = realm.where(service.shopcartSkuClass)
                    .equalTo(service.shopcartSkuCardIdKey, cardId).equalTo("itemId", it.itemId)
                    .equalTo("skuId", it.skuId).equalTo("id", it.cardSkuId)
                    .findFirst() ?: PurchaseOrderShoppingCartSku().also { sku ->
                    sku.id = it.cardSkuId
                    it.attributeIds?.let { attr ->
                        if (attr.isNotEmpty()) {
                            // Attribute rows are looked up by the line's attribute ids and copied
                            // into a new RealmList.
                            sku.skuAttributes =
                                realm.where(SkuAttributeRealmObject::class.java).`in`("id", it.attributeIds?.toTypedArray())
                                    .findAll()?.let { RealmList<SkuAttributeRealmObject>().apply { addAll(it) } }
                        }
                    }
                }
                // All fields from here are overwritten on both new and existing rows, so the
                // in-memory line decides the stored values.
                origin.warehouseId = target.warehouseId
                origin.purchaseorderId = cardId
                origin.linkId = it.linkId
                // Boolean flags are stored as 1 or 0.
                origin.priceChange = if (it.priceChanged) 1 else 0
                origin.unitChange = if (it.unitChanged) 1 else 0
                // The tag id is stored as an Int, with -1 when the line has no tag.
                origin.docdetailtagId = it.tag?.id?.toInt() ?: -1
                origin.remark = it.remark
                origin.itemId = it.itemId
                origin.skuId = it.skuId
                origin.unitId = it.unitPacking?.id
                origin.sort = it.sort
                origin.unitNumber = it.unitPacking?.number?.toDouble()
                origin.sale = it.sale.toDouble()
                origin.price = it.price.toDouble()
                origin.quantity = it.quantity.toDouble()
                origin.createdAt = System.currentTimeMillis()
                origin.updatedAt = System.currentTimeMillis()
                shopCartSkuList.add(origin)
            }
        }
        if (targetType != ModifyTargetType.ModifyTypeRemark || targetType != ModifyTargetType.ModifyTypeTag) {
            service.updateWhenRelativeElementChangedInternal(
                shopCartSkuList, ModifyTargetType.ModifyTypeUnKnown
            )
        }
        // Rows are written in one batch; lines skipped in the loop are never saved.
        realm.insertOrUpdate(shopCartSkuList)
        L.e("insert to cart", ">>>>>>>>${shopCartSkuList.size}")
    }
}
