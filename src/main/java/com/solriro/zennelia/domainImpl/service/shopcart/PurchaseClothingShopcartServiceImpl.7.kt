package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.utils.BigDecimalUtil
import io.realm.Realm
import java.math.BigDecimal

class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    /**
     * Value must be a BigDecimal for sale, price and set-number, or a UnitPacking for unit, or the
     * cast throws. Unlisted types change nothing, and the result is always true.
     */
    private inline fun updateShopcartSkuByModifyType(modifyTargetType: ModifyTargetType, priceDiscountCondition: PriceDiscountCondition, shopcartSku: ShopcartSku, value: Any?): Boolean {

        when (modifyTargetType) {
            ModifyTargetType.ModifyTypeRemark ->
                shopcartSku.remark = value.toString()
            ModifyTargetType.ModifyTypeSale -> {
                shopcartSku.sale = value as BigDecimal
            }
            ModifyTargetType.ModifyTypePrice -> {
                shopcartSku.price = value as BigDecimal
                // Marks the price as set by hand.
                shopcartSku.priceChanged = true
            }

            ModifyTargetType.ModifyTypeUnit -> {
                shopcartSku.unitPacking = value as UnitPacking
                shopcartSku.unitChanged = true
            }
            ModifyTargetType.ModifyTypeIncreaseNumber ->
                shopcartSku.quantity = shopcartSku.quantity.add(BigDecimal.ONE)
            ModifyTargetType.ModifyTypeDecreaseNumber ->
                shopcartSku.quantity = shopcartSku.quantity.subtract(BigDecimal.ONE)

            ModifyTargetType.ModifyTypeSetNumber ->
                shopcartSku.quantity = value as BigDecimal

            else -> {
            }
        }
        return true
    }

    override fun deleteAllShopcartSkuByCardId(cardId: String, realmShare: RealmShare?) {

        val f: (Realm) -> Unit = { It: Realm ->
            val skuList = It.where(shopcartSkuClass)
                    .equalTo(shopcartSkuCardIdKey, cardId)
                    .findAll()
            skuList.deleteAllFromRealm()
        }
        if (realmShare == null) {
            // Uses a fresh instance that `use` closes. executeTransaction commits, or cancels if
            // the block throws.
            RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> f(realm) } }
        } else {
            // Joins the caller's open transaction and commits only a transaction it began itself.
            if (realmShare.realm.isInTransaction)
                f(realmShare.realm)
            else {
                realmShare.realm.beginTransaction()
                f(realmShare.realm)
                realmShare.realm.commitTransaction()
            }
            // The shared realm is closed only when the caller asks for it.
            if (realmShare.closeAfterAction)
                realmShare.realm.close()
        }
    }


    override fun getShopcartSkuIds(cardId: String?): List<Long>? {
        RealmDBManager.getInstance().realmInstance.use {
            val list = arrayListOf<Long>()
            val skuList = it.where(shopcartSkuClass)
                    .equalTo(shopcartSkuCardIdKey, cardId)
                    .findAll()

            skuList?.forEach {
                // A row with a null skuId throws.
                val skuId = it.skuId!!
                // Several cart rows can share one skuId. Each id is returned once, in first-seen
                // order.
                if (!list.contains(skuId))//同一个skuId只加入一次
                    list.add(skuId)
            }
            return list
        }
    }

    /**
     *<h1>相关的元素改变之后将相关的sku更新</h1>
     */
    override fun updateWhenRelativeElementChanged(realmShare: RealmShare?, cardId: String?, productId: Long?, attributeId: Int?, level: ModifyLevel, modifyTargetType: ModifyTargetType) {
        // Without a card id there is nothing to update.
        if (cardId == null) return

        val f = {It: Realm ->
            val shopcart = It.where(shopcartClass)
                    .equalTo("id", cardId)
                    .equalTo("userId", userId)
                    .findFirst()
            var skuQuerySearch = It.where(shopcartSkuClass)
                    .equalTo(shopcartSkuCardIdKey, cardId)
            if (productId != null)//具体到某个款
                skuQuerySearch = skuQuerySearch.equalTo("itemId", productId)
            if (attributeId != null)
                if (attributeId != 0)
                    skuQuerySearch = skuQuerySearch.equalTo("skuAttributes.id", attributeId)
            val skuList = skuQuerySearch.findAll()
            L.e("updateWhenRelativeElementChanged" + skuList.size)
            updateWhenRelativeElementChangedInternal(skuList, modifyTargetType)

            It.insertOrUpdate(skuList)


        }
        if (realmShare == null) {
            RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> f(realm) } }
        } else {
            if (realmShare.realm.isInTransaction)
                f(realmShare.realm)
            else {
                realmShare.realm.beginTransaction()
                f(realmShare.realm)
                realmShare.realm.commitTransaction()
            }
            if (realmShare.closeAfterAction)
                realmShare.realm.close()
        }
    }


    /**
     * 全量更新的时候封装以下操作,可能是全部更新也可能具体到具体的几个属性
     */
    private fun updateWhenRelativeElementChangedInternal(shopcartSkuList: List<PurchaseOrderShoppingCartSku>, modifyTargetType: ModifyTargetType) {
        // The precisions are lazy, so none is loaded when the list is empty.
        val salePricePrecision: PrecisionAndStrategy by lazy { salePricePrecisionInit() }
        val pricePrecision: PrecisionAndStrategy by lazy { pricePrecisionInit() }
        val subTotalQuantityPrecision: PrecisionAndStrategy by lazy { subTotalQuantityPrecisionInit() }
        val subTotalPricePrecision: PrecisionAndStrategy by lazy { subTotalPricePrecisionInit() }

        shopcartSkuList.forEach { shopcartSku: PurchaseOrderShoppingCartSku ->

            val unitNumber = BigDecimal.valueOf(shopcartSku.unitNumber!!)
            val q = BigDecimal.valueOf(shopcartSku.quantity!!)
            val sale = BigDecimal.valueOf(shopcartSku.sale!!)
            val skuPrice = BigDecimal.valueOf(shopcartSku.price!!)
            // Deal price is sale times the unrounded list price, rounded by the sale-price
            // precision. For example, sale 0.8 and price 50 give 40. The rounding to the price
            // precision below applies only to the stored price.
            val p = sale * skuPrice
            val price = BigDecimalUtil.updateByPrecisionAndStrategy(p, salePricePrecision)
            // Total quantity counts base units: quantity 3 with unitNumber 10 gives 30, rounded by
            // the subtotal-quantity precision.
            val q_ = BigDecimalUtil.updateByPrecisionAndStrategy(q * unitNumber, subTotalQuantityPrecision)
            // The total is built from the already rounded quantity and deal price, then rounded
            // again. For example, 30 × 40 gives 1200.
            var p_ = q_ * price
            p_ = BigDecimalUtil.updateByPrecisionAndStrategy(p_, subTotalPricePrecision)

            shopcartSku.price = BigDecimalUtil.updateByPrecisionAndStrategy(skuPrice, pricePrecision).toDouble()


            shopcartSku.totalQuantity = q_.toDouble()
            shopcartSku.totalPrice = p_.toDouble()
            shopcartSku.dealPrice = price.toDouble()

        }
    }


}
