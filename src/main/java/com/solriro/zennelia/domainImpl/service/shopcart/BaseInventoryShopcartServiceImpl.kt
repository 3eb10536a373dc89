/*
 * Ties the shared cart base to the inventory cart by fixing its Realm cart class, sku row class,
 * order type and the field on sku rows that links them to their cart.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.BaseInventoryShopcartService
import com.solriro.zennelia.domainImpl.db.InventoryCart
import com.solriro.zennelia.domainImpl.db.InventoryCartSku

abstract class BaseInventoryShopcartServiceImpl : BaseShopcartServiceImpl<InventoryCart>(), BaseInventoryShopcartService<InventoryCart> {

    fun getShopcartSkuClass() = InventoryCartSku::class.java

    override fun getShopcartClass() = InventoryCart::class.java

    override fun getOrderType() = OrderType.Inventory

    /**
     * Sku rows point to their cart through this field, and the update transaction matches it
     * against the cart's Id.
     */
    override fun getShopcartSkuCardIdKey() = "inventoryCartId"

    val shopcartSkuClass @JvmName("shopcartSkuClassValue") get() = getShopcartSkuClass()
}
