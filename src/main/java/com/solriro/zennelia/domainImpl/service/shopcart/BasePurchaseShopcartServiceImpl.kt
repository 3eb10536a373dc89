/*
 * Ties the shared cart base to purchase order carts by fixing the Realm cart class, order type and
 * the field on sku rows that links them to their cart. It also names the sku row and modify-record
 * classes, each reachable as a method or a property.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.BasePurchaseShopcartService
import com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku

abstract class BasePurchaseShopcartServiceImpl : BaseShopcartServiceImpl<PurchaseOrderShoppingCart>(),
    BasePurchaseShopcartService<PurchaseOrderShoppingCart> {

    fun getShopcartSkuClass() = PurchaseOrderShoppingCartSku::class.java

    fun getShopcartModifyClass() = PurchaseModifyInfo::class.java

    override fun getShopcartClass() =
        PurchaseOrderShoppingCart::class.java

    override fun getOrderType() = OrderType.Purchase

    override fun getShopcartSkuCardIdKey() = "purchaseorderId"

    /**
     * The JvmName keeps this getter's JVM name apart from the getShopcartSkuClass method above.
     */
    val shopcartSkuClass @JvmName("shopcartSkuClassValue") get() = getShopcartSkuClass()

    val shopcartModifyClass @JvmName("shopcartModifyClassValue") get() = getShopcartModifyClass()
}
