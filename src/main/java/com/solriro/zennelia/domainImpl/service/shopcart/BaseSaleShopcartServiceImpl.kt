/*
 * Ties the shared cart base to sales order carts by fixing the Realm cart class, order type and
 * the field on sku rows that links them to their cart. It also names the sku row and modify-record
 * classes, which subclasses read as methods or properties.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.BaseSaleShopcartService
import com.solriro.zennelia.domainImpl.db.SalesModifyInfo
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku

abstract class BaseSaleShopcartServiceImpl : BaseShopcartServiceImpl<SalesOrderShoppingCart>(), BaseSaleShopcartService<SalesOrderShoppingCart>{
    override fun getOrderType(): OrderType {
        return OrderType.Sale
    }

    fun getShopcartSkuClass() = SalesOrderShoppingCartSku::class.java

    fun getShopcartModifyClass() = SalesModifyInfo::class.java

    override fun getShopcartClass() =
        SalesOrderShoppingCart::class.java

    override fun getShopcartSkuCardIdKey() = "salesorderId"

    /**
     * The JvmName stops this property's getter from clashing on the JVM with getShopcartSkuClass.
     */
    val shopcartSkuClass @JvmName("shopcartSkuClassValue") get() = getShopcartSkuClass()

    val shopcartModifyClass @JvmName("shopcartModifyClassValue") get() = getShopcartModifyClass()
}
