/*
 * Recalculates the sale factor, deal price, quantity subtotal and price subtotal of every shopcart
 * SKU that belongs to one cart, and writes them back to Realm. The four precision settings are
 * lazy, so each is resolved at its first use and not at all when the cart has no SKUs. The work
 * joins a transaction that is already open on the Realm, or else opens and commits its own, and
 * afterwards closes the Realm when RealmShare asks for it.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.utils.BigDecimalUtil
import io.realm.Realm
import java.math.BigDecimal
import kotlin.Lazy

class ChooseClientDiscountTransaction(
        private val service: SaleClothingShopcartServiceImpl,
        private val cartId: String,
        private val customSale: Double?,
        private val salePricePrecision: Lazy<PrecisionAndStrategy>,
        private val subTotalQuantityPrecision: Lazy<PrecisionAndStrategy>,
        private val subTotalPricePrecision: Lazy<PrecisionAndStrategy>,
        private val pricePrecision: Lazy<PrecisionAndStrategy>
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // The recalculation is kept in a lambda so the same code runs in both transaction branches
        // below.
        val block: (Realm) -> Unit = { current ->
            current.where(service.shopcartSkuClass).equalTo(service.shopcartSkuCardIdKey, cartId).findAll().forEach {
                // The factor is one plus customSale, passed through safeAdd and the then
                // extension, and it scales the list price below.
                it.sale = BigDecimalUtil.safeAdd(BigDecimal.ONE, customSale?.toBigDecimal()).then(BigDecimal.ZERO).toDouble()
                L.e("devlog--->", "sale -> ${it.sale} --- customSale -> ${customSale?.toBigDecimal()}")
                // The !! calls require unitNumber, quantity, sale and price to be non-null, and a
                // null value throws NullPointerException.
                val unitNumberBigDecimal = it.unitNumber!!.toBigDecimal()
                val quantityBigDecimal = it.quantity!!.toBigDecimal()
                // Uses the stored price before it is rounded on the line that sets it.price. For
                // example, a factor of 0.8 and a price of 50 give 40.
                val price = it.sale!!.toBigDecimal() * it.price!!.toBigDecimal()
                val dealPrice = BigDecimalUtil.updateByPrecisionAndStrategy(price, salePricePrecision.value)
                // For example, 3 packs of 12 units give 36, which is then rounded to the quantity
                // subtotal precision.
                val totalQuantity = BigDecimalUtil.updateByPrecisionAndStrategy(quantityBigDecimal * unitNumberBigDecimal, subTotalQuantityPrecision.value)
                // Both inputs are already rounded, so with the numbers above 36 times 40 gives a
                // subtotal of 1440.
                val totalPrice = BigDecimalUtil.updateByPrecisionAndStrategy(totalQuantity * dealPrice, subTotalPricePrecision.value)
                // Only the stored price is rounded here; the deal price was computed from the
                // unrounded value.
                it.price = BigDecimalUtil.updateByPrecisionAndStrategy(it.price!!.toBigDecimal(), pricePrecision.value).toDouble()
                it.totalQuantity = totalQuantity.toDouble()
                it.totalPrice = totalPrice.toDouble()
                it.dealPrice = dealPrice.toDouble()
            }
        }
        // RealmShare's closeAfterAction decides whether this Realm is closed once the work is
        // done.
        val share = RealmShare(realm)
        // Run directly inside an open transaction, otherwise wrap the block in one
        if (share.realm.isInTransaction) {
            block(share.realm)
        } else {
            share.realm.beginTransaction()
            block(share.realm)
            share.realm.commitTransaction()
        }
        // The close happens only after the commit, or after the block when an outer transaction is
        // open.
        if (share.closeAfterAction) {
            share.realm.close()
        }
    }
}
